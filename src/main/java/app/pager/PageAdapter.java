/*
 * Builds the page views for several ViewPagers and hands them to the pager on request. Each
 * constructor builds its pages up front, clears a target list and fills it, either a list on the
 * owner or the static ColorPickerState.pages, and records a pageType that the later PagerAdapter
 * callbacks switch on. instantiateItem() looks up the stored view for a position, attaches it to
 * the container and returns that view as the page key; destroyItem() detaches it and
 * isViewFromObject() compares by reference. The Launcher constructor builds each position through
 * buildListPage, which picks a dock, side, main-layout, quotes, empty or notes page by comparing
 * the position with indices held by homeBuilder.
 */
package app.pager;

import app.notes.NotesViews;
import app.widgets.ColorPalette;
import app.widgets.IconPaddingPicker;
import common.AppData;
import common.AppSettings;
import common.AppUtils;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.lw.hitech.innovativelauncher.Launcher;
import com.lw.hitech.innovativelauncher.R;
import com.lw.hitech.innovativelauncher.customkeyboard.CustomKeyboard;
import com.lw.hitech.innovativelauncher.utils.WrapContentGridLayoutManager;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import common.ViewHelpers;
import app.scroll.TileGridView;
import geometry.ArcGeometry;
import app.scroll.RoundedLayout;
import app.home.HomeScreenBuilder;
import app.quotes.Quote;
import app.quotes.QuoteActionListener;
import app.quotes.QuoteNavListener;
import app.quotes.QuoteViews;
import app.widgets.ChevronView;
import app.widgets.IconView;
import app.widgets.NoteTextView;
import app.widgets.QuoteView;
import app.copy.LoaderView;
import app.share.ArcIndicatorView;
import theme.ThemeCatalog;
import theme.ThemeConfig;

import java.util.ArrayList;

/**
 * The pager calls getCount(), then instantiateItem() and destroyItem() as pages enter and leave
 * its window. All of them work from the view list the constructor already filled, so no callback
 * builds a view itself.
 */
public final class PageAdapter extends PagerAdapter {

    /**
     * Set once by the constructor: 0 for Launcher, 1 and 4 for the two LauncherPages overloads, 5
     * for ColorPickerHost and 6 for ListHostPages. instantiateItem() casts owner according to this
     * value, so the two must agree; 6 is served by that method's default branch.
     */
    public final int pageType;
    /**
     * The object that the constructor received and whose page list backs this adapter. Its runtime
     * class follows pageType; for type 5 it is stored but the pages are read from the static
     * ColorPickerState.pages instead.
     */
    public final Object owner;

    /**
     * Builds the text-size settings screen as type 1. The first page comes from
     * SimplePageFactory(0). The second is a root holding a header with a sample text and a
     * divider, and under it a scrollable group of three size choices. Context, colours, padding,
     * screen size, typeface and the current font size all come from one ThemeConfig(3).
     */
    public PageAdapter(LauncherPages launcherPages) {
        pageType = 1;
        owner = launcherPages;
        // Clearing first keeps getCount()'s fixed 2 correct when the same LauncherPages gets a new
        // adapter; without it the previous two pages would stay at positions 0 and 1 and the new
        // ones would sit beyond the count.
        launcherPages.pageList.clear();
        ArrayList list = launcherPages.pageList;
        list.add(new SimplePageFactory(0).createPage());
        ThemeConfig config = new ThemeConfig(3);
        // Runs before any config field is read below, since every view here takes its context,
        // sizes or colours from config.
        config.loadValues();
        RelativeLayout root = new RelativeLayout(config.launcher);
        root.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        LinearLayout content = new LinearLayout(config.launcher);
        content.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        content.setOrientation(LinearLayout.VERTICAL);
        // Stored colours have no leading hash, so one is prepended; Color.parseColor throws
        // IllegalArgumentException when the result is not a valid #RRGGBB or #AARRGGBB string.
        content.setBackgroundColor(Color.parseColor("#" + config.backgroundColor));
        // Setting a click listener also makes content clickable, so taps on empty parts of the
        // page are consumed by content.
        content.setOnClickListener(new NoOpClickListener());
        root.addView(content);
        Launcher launcher = config.launcher;
        RelativeLayout itemsListHeaderBar = new RelativeLayout(launcher);
        // The header is 15% of the screen height, for example 300 px on a 2000 px tall screen; the
        // integer division drops any fraction.
        RelativeLayout.LayoutParams itemsListHeaderBarLP =
                new RelativeLayout.LayoutParams(-1,
                        (config.screenHeight * 15) / 100);
            itemsListHeaderBar.setLayoutParams(itemsListHeaderBarLP);
        itemsListHeaderBar.setBackgroundColor(Color.TRANSPARENT);
        LinearLayout itemListHeaderLabel = new LinearLayout(launcher);
        LinearLayout.LayoutParams itemListHeaderLabelLLP =
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            itemListHeaderLabel.setLayoutParams(itemListHeaderLabelLLP);
        itemsListHeaderBar.addView(itemListHeaderLabel);
        // Padding on the bar insets both the label and the divider by config.padding on every
        // side.
        itemsListHeaderBar.setPadding(config.padding, config.padding, config.padding, config.padding);
            itemListHeaderLabel.setOrientation(LinearLayout.VERTICAL);
            config.sampleTextView = new TextView(launcher);
            config.sampleTextView.setLayoutParams(
                    new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            itemListHeaderLabel.addView(config.sampleTextView);
            // Vertical padding is uneven, three units above the text and two below, for example 90
            // and 60 px when config.padding is 30.
            config.sampleTextView.setPadding(config.padding * 2, config.padding * 3, config.padding * 2, config.padding * 2);
            ViewHelpers.setTextFromResource(launcher, R.string.sample_text, config.sampleTextView);
            // Adds 10 dp of extra line spacing, converted to pixels with the launcher's display
            // metrics, and scales each line height by 0.8.
            config.sampleTextView.setLineSpacing(
                    TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            10,
                            launcher.getResources().getDisplayMetrics()),
                    0.8f);
            config.sampleTextView.setGravity(Gravity.CENTER);
        AppUtils.applyTextStyle(
                config.sampleTextView,
                22,
                config.fontSize,
                config.textColor,
                config.typeface,
                0);
            // Removes any line limit so the whole sample text wraps onto as many lines as it
            // needs.
            config.sampleTextView.setMaxLines(Integer.MAX_VALUE);
            RelativeLayout divider = new RelativeLayout(launcher);
            // The divider spans the full screen width and is config.padding / 6 tall, so a padding
            // of 30 gives a 5 px line and a padding under 6 gives a 0 px line.
            RelativeLayout.LayoutParams dividerLP = new RelativeLayout.LayoutParams(config.screenWidth, config.padding / 6);
            divider.setLayoutParams(dividerLP);
            // The margin and, further down, the bottom rule are set on the same LayoutParams
            // object the divider already holds, so both take effect at the next layout even though
            // they come after setLayoutParams.
            dividerLP.setMargins(0, config.padding * 3, 0, 0);
        divider.setBackgroundColor(Color.parseColor("#" + config.dividerColor));
        itemsListHeaderBar.addView(divider);
            dividerLP.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // Index 0 puts the header at the top of the vertical content; the options panel is
        // inserted at index 1 beneath it.
        content.addView(itemsListHeaderBar, 0);
            RelativeLayout optionsPanel = new RelativeLayout(config.launcher);
        RelativeLayout.LayoutParams optionsPanelLP = new RelativeLayout.LayoutParams(config.screenWidth, RelativeLayout.LayoutParams.MATCH_PARENT);
            optionsPanel.setBackgroundColor(Color.TRANSPARENT);
            optionsPanel.setLayoutParams(optionsPanelLP);
            // The ScrollView lets the size choices scroll when they are taller than the space left
            // under the header.
            ScrollView scrollView = new ScrollView(config.launcher);
            scrollView.setLayoutParams(new LinearLayout.LayoutParams(config.screenWidth, RelativeLayout.LayoutParams.MATCH_PARENT));
            optionsPanel.addView(scrollView);
            RelativeLayout scrollContent = new RelativeLayout(config.launcher);
            scrollContent.setLayoutParams(new RelativeLayout.LayoutParams(config.screenWidth, RelativeLayout.LayoutParams.MATCH_PARENT));
            scrollContent.setBackgroundColor(Color.TRANSPARENT);
            scrollView.addView(scrollContent);
            RadioGroup sizeGroup = new RadioGroup(config.launcher);
            sizeGroup.setLayoutParams(
                    new RadioGroup.LayoutParams(
                            RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT));
            // setX shifts the group right by three padding units as a translation, which moves it
            // on screen without changing the space its parent lays out for it.
            sizeGroup.setX((3 * config.padding));
            scrollContent.addView(sizeGroup);
            AppCompatRadioButton smallButton = new AppCompatRadioButton(config.launcher);
            smallButton.setLayoutParams(
                    new RadioGroup.LayoutParams(
                            RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT));
            // Tints the radio circle with the text colour; the state-based tint list built at the
            // end is applied to the same three buttons afterwards.
            smallButton.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#" + config.textColor)));
            smallButton.setChecked(false);
        smallButton.setText(config.launcher.getResources().getString(R.string.small));
            smallButton.setPadding((config.padding), 0, 0, 0);
        // Each choice is styled at its own size, 12, 14 and 16 for small, medium and large, so the
        // three labels differ in size.
        AppUtils.applyTextStyle(
                smallButton,
                12,
                0,
                config.textColor,
                config.typeface,
                0);
            sizeGroup.addView(smallButton);
            AppCompatRadioButton mediumButton = new AppCompatRadioButton(config.launcher);
            ViewGroup.MarginLayoutParams mediumButtonLP =
                    new RadioGroup.LayoutParams(
                            RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
            // A fixed 50 px top margin separates medium from small, and the same margin separates
            // large from medium; unlike the other spacing it does not scale with config.padding.
            mediumButtonLP.setMargins(0, 50, 0, 0);
            mediumButton.setLayoutParams(mediumButtonLP);
            mediumButton.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#" + config.textColor)));
            mediumButton.setChecked(false);
        mediumButton.setText(config.launcher.getResources().getString(R.string.medium));
            mediumButton.setPadding((config.padding), 0, 0, 0);
        AppUtils.applyTextStyle(
                mediumButton,
                14,
                0,
                config.textColor,
                config.typeface,
                0);
            sizeGroup.addView(mediumButton);
            AppCompatRadioButton largeButton =
                    new AppCompatRadioButton(config.launcher);
            ViewGroup.MarginLayoutParams largeButtonLP =
                    new RadioGroup.LayoutParams(
                            RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
            largeButtonLP.setMargins(0, 50, 0, 0);
            largeButton.setLayoutParams(largeButtonLP);
            largeButton.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#" + config.textColor)));
            largeButton.setChecked(false);
        largeButton.setText(config.launcher.getResources().getString(R.string.large));
            largeButton.setPadding((config.padding), 0, 0, 0);
        AppUtils.applyTextStyle(
                largeButton,
                16,
                0,
                config.textColor,
                config.typeface,
                0);
            sizeGroup.addView(largeButton);
        // Selects the button for the stored font size: 0 checks small, 2 checks medium and any
        // other value checks large. This runs before the listeners are attached, so this first
        // check does not reach them.
        if (config.fontSize == 0) {
                smallButton.setChecked(true);
            } else if (config.fontSize == 2) {
                mediumButton.setChecked(true);
            } else {
                largeButton.setChecked(true);
            }
            // Each listener receives the config, the two other buttons and its own index 0, 1 or
            // 2.
            smallButton.setOnCheckedChangeListener(new TextSizeOptionListener(config, largeButton, mediumButton, 0));
            mediumButton.setOnCheckedChangeListener(new TextSizeOptionListener(config, smallButton, largeButton, 1));
            largeButton.setOnCheckedChangeListener(new TextSizeOptionListener(config, smallButton, mediumButton, 2));
            // ColorStateList uses the first entry whose states match, so a disabled button takes
            // the disabled colour and an enabled one the text colour.
            int[][] states =
                    new int[][] {
                    new int[] {-android.R.attr.state_enabled},
                    new int[] {android.R.attr.state_enabled}
                };
            int[] colors = new int[] {
                    ViewHelpers.parseColor("#", config.disabledColor),
                    ViewHelpers.parseColor("#", config.textColor)};
            ColorStateList tintList = new ColorStateList(states, colors);
            largeButton.setSupportButtonTintList(tintList);
            smallButton.setSupportButtonTintList(tintList);
            mediumButton.setSupportButtonTintList(tintList);
            content.addView(optionsPanel, 1);
            // root is the second and last page of this list, matching the 2 that getCount()
            // reports.
            list.add(root);
    }

    /**
     * Type 4 keeps two factory-built pages and builds no views of its own; instantiateItem() reads
     * them from owner.pageList just as it does for type 1.
     */
    public PageAdapter(LauncherPages owner, int tmp) {
        pageType = 4;
        this.owner = owner;

        // two pages: the simple page and the side panel
        owner.pageList.clear();
        ArrayList list = owner.pageList;
        list.add(new SimplePageFactory(1).createPage());
        list.add(new SidePanelFactory(0).createPage());
    }

    /**
     * Type 6 builds a themes list page and a colours page, both kept in owner.pageList. It also
     * stores owner.colorsContainer and owner.colorGrid on the owner, so code holding the owner can
     * reach those views after construction.
     */
    public PageAdapter(ListHostPages owner, int tmp) {
        pageType = 6;
        this.owner = owner;

        owner.pageList.clear();
        ArrayList list = owner.pageList;

        // ---- THEMES PAGE ----
        Launcher launcher = owner.launcher;
        RelativeLayout themesPage = new RelativeLayout(launcher);
        themesPage.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        // The list is created in code with no XML attributes; its size, padding, manager and
        // adapter are all set here.
        RecyclerView themesList = new RecyclerView(owner.launcher, null);
        LinearLayout.LayoutParams themesListLP = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        themesListLP.gravity = Gravity.CENTER_HORIZONTAL;
        themesList.setLayoutParams(themesListLP);
        themesList.setPadding(0, 0, 0, 0);
        // setHasFixedSize(true) tells RecyclerView that adapter changes do not change its own
        // size, so item updates need no full relayout of the list.
        themesList.setHasFixedSize(true);
        themesPage.addView(themesList);
        // One column in vertical orientation lays the themes out as a single vertical list.
        LinearLayoutManager manager = new WrapContentGridLayoutManager(1);
        manager.setOrientation(RecyclerView.VERTICAL);
        themesList.setLayoutManager(manager);
        themesList.setAdapter(new ThemesAdapter(owner.themes, owner.themeDetails, 1));
        list.add(themesPage);

        // ---- COLORS PAGE ----
        RelativeLayout colorsPage = new RelativeLayout(owner.launcher);
        // A 20 px top padding keeps the colour grid off the top edge of the page.
        colorsPage.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        colorsPage.setPadding(0, 20, 0, 0);
        owner.colorsContainer = new LinearLayout(owner.launcher);
        RelativeLayout.LayoutParams colorsContainerLP =
                new RelativeLayout.LayoutParams(owner.pageWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
        owner.colorsContainer.setLayoutParams(colorsContainerLP);
        owner.colorsContainer.setOrientation(LinearLayout.VERTICAL);
        owner.colorsContainer.setGravity(Gravity.CENTER_HORIZONTAL);
        ViewGroup colorsGroup = owner.colorsContainer;
        // The grid is 90% of the page width and four cells wide, and its height is three cells
        // plus a quarter cell. For pageWidth 1000: gridWidth 900, cellSize 225, gridHeight 56 +
        // 675 = 731, each division rounding down.
        int gridWidth = owner.pageWidth * 90 / 100;
        int cellSize = gridWidth / 4;
        int gridHeight = cellSize / 4 + cellSize * 3;
        Launcher gridLauncher = owner.launcher;
        ArrayList colors = owner.colors;
        // Reads the first theme, so owner.themes must hold at least one entry before this
        // constructor runs.
        ThemeCatalog firstTheme = (ThemeCatalog) owner.themes.get(0);
        owner.colorGrid = new TileGridView(gridLauncher, gridWidth, gridHeight, colors, firstTheme, 3);
        RelativeLayout.LayoutParams colorGridLP = new RelativeLayout.LayoutParams(gridWidth, gridHeight);
        owner.colorGrid.setLayoutParams(colorGridLP);
        colorGridLP.setMargins(0, 0, 0, 0);
        owner.colorGrid.setBackgroundColor(Color.TRANSPARENT);
        colorGridLP.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Index 0 keeps the grid above the controls inserted at index 1 of the vertical container;
        // horizontal centring there also follows from the container's CENTER_HORIZONTAL gravity.
        colorsGroup.addView(owner.colorGrid, 0);
        // buildColorControls() is called only after owner.colorGrid has been assigned above.
        owner.colorsContainer.addView(owner.buildColorControls(), 1);
        colorsPage.addView(owner.colorsContainer);
        list.add(colorsPage);
    }

    /**
     * This type's pages live in the static ColorPickerState.pages, not in owner. Any later
     * construction of this overload clears and refills the same shared list.
     */
    public PageAdapter(ColorPickerHost owner, int tmp) {
        pageType = 5;
        this.owner = owner;

        ArrayList list = ColorPickerState.pages;
        list.clear();

        // ---- COLORS PAGE ----
        RoundedLayout colorPickerRoot =
                new RoundedLayout(owner.launcher, owner.tintColor, 1);
        // Both pages of this type sit on a RoundedLayout built from owner.tintColor and filling
        // the pager in both directions.
        colorPickerRoot.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        colorPickerRoot.setBackgroundColor(Color.TRANSPARENT);

        ScrollView scrollView = new ScrollView(owner.launcher);
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        // fillViewport makes the inner container at least as tall as the ScrollView, so the top
        // padding below still positions the palette when the content is short.
        scrollView.setFillViewport(true);
        colorPickerRoot.addView(scrollView);
        scrollView.setBackgroundColor(Color.TRANSPARENT);

        LinearLayout spectrumContainer = new LinearLayout(owner.launcher);
        LinearLayout.LayoutParams spectrumContainerLP =
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
        spectrumContainer.setLayoutParams(spectrumContainerLP);
        spectrumContainer.setOrientation(LinearLayout.VERTICAL);
        spectrumContainer.setGravity(Gravity.CENTER_HORIZONTAL);

        // Top padding is half the height left over when a block paletteWidth tall sits in
        // pageHeight, for example (1200 − 900) / 2 = 150, which puts such a block in the vertical
        // middle.
        spectrumContainer.setPadding(0, (owner.pageHeight - owner.paletteWidth) / 2, 0, 0);
        spectrumContainer.setBackgroundColor(Color.TRANSPARENT);
        scrollView.addView(spectrumContainer);

        float paletteWidth = owner.paletteWidth;
        float cellSpacing = 0.02f * paletteWidth;
        // Integer division counts whole rows of seven colours: 35 colours give 5 rows and 36 still
        // give 5.
        int rows = owner.settings.colors.size() / 7;

        ColorPalette palette = new ColorPalette(owner.launcher, owner.settings, owner.paletteWidth);
        // seven cells per row with spacing around each cell
        RelativeLayout.LayoutParams chooserLP = new RelativeLayout.LayoutParams(
                owner.paletteWidth,
                (int) (cellSpacing * (rows + 2) +
                        (rows + 1) * ((paletteWidth - 8 * cellSpacing) / 7)));

        // Seven cells leave eight gaps, so each cell is (paletteWidth − 8 × spacing) / 7. For
        // paletteWidth 700: spacing 14, cell 84, and with 5 rows the height is 14 × 7 + 6 × 84 =
        // 602, which is room for rows + 1 rows of cells and rows + 2 gaps.
        palette.setLayoutParams(chooserLP);
        chooserLP.addRule(RelativeLayout.CENTER_HORIZONTAL);
        palette.setBackgroundColor(Color.TRANSPARENT);
        spectrumContainer.addView(palette);

        // Colour picks on the palette go to an AccentColorSelectListener that holds owner.
        palette.setOnColorSelectListener(new AccentColorSelectListener(owner, 14));

        // The colours page is the first of the two entries in the shared list.
        list.add(colorPickerRoot);

        // ---- ICON PADDING PAGE ----
        RoundedLayout iconPickerRoot =
                new RoundedLayout(owner.launcher, owner.tintColor, 1);
        iconPickerRoot.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));

        // paddingMargin is the result of AppUtils.dpToPx(20.0f). If that is 60 on a 1080 px wide
        // screen, pickerWidth is 1080 − 120 = 960 and the picker is 960 × 153, its height 16% of
        // its width with the fraction dropped.
        int paddingMargin = AppUtils.dpToPx(20.0f);
        // The width is read from the static Launcher.instance rather than from owner, so that
        // instance must already be set when this runs.
        int pickerWidth = Launcher.instance.screenWidth - paddingMargin * 2;

        IconPaddingPicker iconPicker = new IconPaddingPicker(owner.launcher);
        ViewGroup.MarginLayoutParams pickerLP = new RelativeLayout.LayoutParams(
                pickerWidth,
                pickerWidth * 16 / 100);
        // The left margin equals paddingMargin, and the width already leaves room for one more
        // margin, so the picker ends the same distance from the right edge of the screen.
        pickerLP.setMargins(paddingMargin, AppUtils.dpToPx(20), 0, 0);
        iconPicker.setLayoutParams(pickerLP);

        iconPickerRoot.addView(iconPicker);
        // The stored icon padding is shown before the change listener is attached, so setting this
        // starting value cannot reach the listener.
        iconPicker.setIconPaddingValue(owner.settings.iconPadding);

        iconPicker.setOnIconPaddingChange(new IconPaddingListener(owner, 5));

        // The icon padding page is the second entry, matching getCount()'s 2.
        list.add(iconPickerRoot);
    }

    /**
     * Builds pageCount pages through buildListPage. The count reported for this type reads the
     * same pageCount.
     */
    public PageAdapter(Launcher home) {
        // Type 0 makes instantiateItem() read from home.pages and add a touch listener to each
        // page it attaches.
        pageType = 0;
        owner = home;

        int position = 0;
        // Clearing keeps home.pages the same length as pageCount, the number that getCount()
        // reports and that instantiateItem() indexes into.
        home.pages.clear();
        // buildListPage reads owner, which is assigned above, so that assignment has to come
        // before this loop.
        while (position < home.homeBuilder.pageCount) {
            home.pages.add(buildListPage(position));
            // After the loop this is pageCount − 1. With a count of zero no page is built and the
            // field keeps its previous value.
            home.lastPageIndex = position;
            position++;
        }
    }

    /**
     * Left empty because instantiateItem() and destroyItem() add and remove views directly, which
     * leaves no batched work to finish.
     */
    @Override
    public final void finishUpdate(ViewGroup container) {}

    /**
     * Adds the page stored at position to the container and returns that same view, which is also
     * its key in isViewFromObject().
     */
    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // Each branch casts owner to the class its constructor stored; if pageType and owner did
        // not match, the cast would throw ClassCastException.
        switch (pageType) {
            case 0:
                // Entries come from buildListPage, which returns null at emptyPage.
                View pageView = (RelativeLayout) ((Launcher) owner).pages.get(position);
                // addView throws IllegalStateException while the view still has a parent, so a
                // page has to be removed through destroyItem() before the pager instantiates it
                // again.
                container.addView(pageView);
                // A new LauncherTouchListener is made on each instantiation; a view keeps a single
                // touch listener, so this replaces the one from the previous time.
                pageView.setOnTouchListener(new LauncherTouchListener(this, Launcher.instance, 1));
                return pageView;
            case 1:
                // Types 1 and 4 both read LauncherPages.pageList; they differ only in which pages
                // their constructors put into it.
                RelativeLayout relativeLayout = (RelativeLayout) ((LauncherPages) owner).pageList.get(position);
                container.addView(relativeLayout);
                return relativeLayout;
            case 2:
                // Types 2 and 5 read the static ColorPickerState.pages rather than a list on
                // owner.
                ArrayList items = ColorPickerState.pages;

                View view = (View) items.get(position);
                container.addView(view);
                return view;
            case 3:
                // Type 3 and the default branch, which serves type 6, both read
                // ListHostPages.pageList.
                RelativeLayout relativeLayout3 = (RelativeLayout) ((ListHostPages) owner).pageList.get(position);
                container.addView(relativeLayout3);
                return relativeLayout3;
            case 4:
                RelativeLayout relativeLayout4 = (RelativeLayout) ((LauncherPages) owner).pageList.get(position);
                container.addView(relativeLayout4);
                return relativeLayout4;
            case 5:
                items = ColorPickerState.pages;

                view = (View) items.get(position);
                container.addView(view);
                return view;
            default:
                RelativeLayout relativeLayout2 = (RelativeLayout) ((ListHostPages) owner).pageList.get(position);
                container.addView(relativeLayout2);
                return relativeLayout2;
        }
    }

    /**
     * Every type removes the view that instantiateItem() returned and used as the page object.
     */
    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        // All branches do the same thing, so removal does not depend on pageType; the view stays
        // in its list and is added again on the next instantiateItem().
        switch (pageType) {
            case 0:
                container.removeView((View) object);
                return;
            case 1:
                container.removeView((View) object);
                return;
            case 2:
                container.removeView((View) object);
                return;
            case 3:
                container.removeView((View) object);
                return;
            case 4:
                container.removeView((View) object);
                return;
            case 5:
                container.removeView((View) object);
                return;
            default:
                container.removeView((View) object);
        }
    }

    /**
     * Type 0 reports pageCount, the same number of pages its constructor built. Every other type
     * reports a fixed 2, which matches the two pages each of the other constructors adds.
     */
    @Override
    public final int getCount() {
        // For type 0 the count is read from homeBuilder on every call rather than stored when the
        // adapter was built.
        switch (pageType) {
            case 0:
                return ((Launcher) owner).homeBuilder.pageCount;
            default:
                return 2;
        }
    }

    /**
     * instantiateItem() returns the page view itself, so a reference comparison is enough for every type.
     */
    @Override
    public final boolean isViewFromObject(View view, Object object) {
        switch (pageType) {
            case 0:
                return view == object;
            case 1:
                return view == object;
            case 2:
                return view == object;
            case 3:
                return view == object;
            case 4:
                return view == object;
            case 5:
                return view == object;
            default:
                return view == object;
        }
    }

    /**
     * Branch order decides which page wins when several indices coincide. The default dock or side
     * page comes first, then mainLayoutPage, then position 0 (quotes), then emptyPage (null), then
     * notesPage (notes). Anything else is a blank white page. For example, if defaultPage is 0 in
     * dock mode, position 0 gets the dock and never the quotes page.
     */
    public final RelativeLayout buildListPage(int position) {
        // The inflater comes from the application context, so views inflated here use the
        // application's theme rather than the activity's.
        LayoutInflater inflater =
                (LayoutInflater)
                        ((Launcher) owner)
                                .getApplicationContext()
                                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RelativeLayout layout;

        // dockListType must be non-null for equals to be called, and only the exact constant text
        // selects the dock page.
        if (((Launcher) owner).homeBuilder.dockListType.equals("THEME_APP_LIST_TYPE_DOCK")
                && ((Launcher) owner).homeBuilder.defaultPage == position) {

            // Inflating with a null root returns the layout's top view with no parent, so its own
            // layout_ attributes are not applied at this point.
            layout = (RelativeLayout) inflater.inflate(R.layout.fragment_default_dock, null);

            RelativeLayout dockSeat = layout.findViewById(R.id.dockSeat);
            // The dock seat is full width and exactly dockHeight tall, the same height given to
            // the sliding panel below.
            dockSeat.setLayoutParams(
                    new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ((Launcher) owner).dockHeight));

            // The arrow is a square two units wide, placed three units from the top and centred;
            // the down-arrow drawable is turned 180 degrees so that it points up.
            ImageView actionUpArrow = new ImageView(Launcher.instance);
            RelativeLayout.LayoutParams actionUpArrowLP =
                    new RelativeLayout.LayoutParams(Launcher.instance.unitSize * 2, Launcher.instance.unitSize * 2);
            actionUpArrowLP.setMargins(0, Launcher.instance.unitSize * 3, 0, 0);
            actionUpArrowLP.addRule(RelativeLayout.CENTER_HORIZONTAL);
            actionUpArrowLP.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            actionUpArrow.setLayoutParams(actionUpArrowLP);
            actionUpArrow.setImageResource(R.drawable.arrow_down);
            actionUpArrow.setRotation(180.0f);
            dockSeat.addView(actionUpArrow);

            ((Launcher) owner).slidingLayout = (SlidingUpPanelLayout) layout.findViewById(R.id.sliding_layout_base);
            ((Launcher) owner).slidingLayout.setPanelHeight(((Launcher) owner).dockHeight);
            ((Launcher) owner).slidingLayout.setShadowHeight(0);

            // With the panel height set to dockHeight, the COLLAPSED state leaves only a dock-high
            // strip of the sliding panel showing.
            if (((Launcher) owner).slidingLayout != null) {
                ((Launcher) owner).slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }

            ((Launcher) owner).allAppsLayout = (RelativeLayout) layout.findViewById(R.id.slidingLayoutAllApps);
            ((Launcher) owner).allAppsLayout.setAlpha(0.0f);

            // fragmentHomeBase is the container that receives the main layout built a few lines
            // below.
            RelativeLayout baseLayout = (RelativeLayout) layout.findViewById(R.id.fragmentHomeBase);

            // The slide listener receives the launcher and the dock seat, and panelHelper wraps
            // allAppsLayout, whose alpha was just set to 0 so it starts invisible.
            SlidingUpPanelLayout slidingLayout = ((Launcher) owner).slidingLayout;
            SlidingPanelListener slideListener = new SlidingPanelListener((Launcher) owner, dockSeat);
            slidingLayout.addPanelSlideListener(slideListener);
            ((Launcher) owner).panelHelper = new SlidingPanelHelper(((Launcher) owner).allAppsLayout);

            // The dock page passes its dock seat to setupMainLayout, whereas the mainLayoutPage
            // branch further down passes null.
            View mainLayout = ((Launcher) owner).homeBuilder.setupMainLayout(dockSeat);
            baseLayout.addView(mainLayout);
            // The main layout gets a LauncherTouchListener with 0 as its last argument, while
            // instantiateItem() adds one with 1 on the page root.
            mainLayout.setOnTouchListener(new LauncherTouchListener(((Launcher) owner), Launcher.instance, 0));

            // Returns here directly instead of reaching the single return at the end of the
            // method.
            return layout;

        } else if (((Launcher) owner).homeBuilder.dockListType.equals("THEME_APP_LIST_TYPE_SIDE")
                && ((Launcher) owner).homeBuilder.defaultPage == position) {

            // Side mode gets an empty full-size page, and panelHelper is built around that page
            // instead of around an all-apps layout.
            RelativeLayout sideList = new RelativeLayout(Launcher.instance);
            ViewHelpers.setRelativeLayoutSize(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT, sideList);
            ((Launcher) owner).panelHelper = new SlidingPanelHelper(sideList);
            return sideList;

        } else if (((Launcher) owner).homeBuilder.mainLayoutPage == position) {
            // The page at mainLayoutPage reuses the builder's main layout without a dock seat.
            Launcher launcher = ((Launcher) owner);
            HomeScreenBuilder homeBuilder = launcher.homeBuilder;
            // The result of setupMainLayout is cast to RelativeLayout, so it must be one or the
            // cast throws ClassCastException.
            View mainLayout = homeBuilder.setupMainLayout(null);
            return (RelativeLayout) mainLayout;

        } else if (position == 0) {
            Launcher launcher = ((Launcher) owner);
            HomeScreenBuilder homeBuilder = launcher.homeBuilder;

            // unit is a tenth of the screen height, for example 200 px on a 2000 px screen; the
            // author image and the author name are sized from it.
            int unit = Launcher.instance.screenHeight / 10;

            Context context = homeBuilder.context;

            RelativeLayout quotesPage = new RelativeLayout(context);
            quotesPage.setLayoutParams(
                    new RelativeLayout.LayoutParams(Launcher.instance.screenWidth, Launcher.instance.screenHeight));

            // The quote views come from homeBuilder.viewBinding and outlive this page, so the same
            // view objects are reused each time the page is built.
            View quoteWidget = ((QuoteViews) homeBuilder.viewBinding.quoteViews).getQuotesFullScreenBV();
            quoteWidget.setLayoutParams(
                    new RelativeLayout.LayoutParams(Launcher.instance.screenWidth, Launcher.instance.screenHeight));

            // A view can have only one parent and addView throws IllegalStateException otherwise,
            // so the full-screen quote view is first detached from wherever an earlier build
            // placed it.
            if (((QuoteViews) homeBuilder.viewBinding.quoteViews).getQuotesFullScreenBV().getParent() != null) {
                ((ViewGroup) ((QuoteViews) homeBuilder.viewBinding.quoteViews).getQuotesFullScreenBV().getParent())
                        .removeView(((QuoteViews) homeBuilder.viewBinding.quoteViews).getQuotesFullScreenBV());
            }
            quotesPage.addView(quoteWidget);

            ((QuoteViews) homeBuilder.viewBinding.quoteViews).getQuoteHeadingBV().removeAllViews();
            // Each binding container is emptied before new children go in, so building the page
            // again does not stack a second copy of its contents.
            RelativeLayout headingLayout = ((QuoteViews) homeBuilder.viewBinding.quoteViews).getQuoteHeadingBV();
            RelativeLayout.LayoutParams headingLP =
                    new RelativeLayout.LayoutParams(Launcher.instance.screenWidth, Launcher.instance.screenHeight / 7);
            headingLayout.setLayoutParams(headingLP);
            headingLP.addRule(RelativeLayout.ALIGN_PARENT_TOP);

            TextView quoteHeading = new TextView(context);
            RelativeLayout.LayoutParams quoteHeadingLP =
                    new RelativeLayout.LayoutParams(Launcher.instance.screenWidth, Launcher.instance.screenHeight / 7);
            quoteHeadingLP.addRule(RelativeLayout.CENTER_HORIZONTAL);
            quoteHeading.setLayoutParams(quoteHeadingLP);
            quoteHeading.setGravity(Gravity.CENTER_HORIZONTAL);
            // setX and setY place a view relative to its current left or top edge, which is 0
            // before its first layout, so on a view not yet laid out these values act as offsets
            // from where the layout rules put it. Here screenWidth × 2 / 3 / 5 with integer steps
            // gives 720 / 5 = 144 px for a width of 1080.
            quoteHeading.setY(Launcher.instance.screenWidth * 2 / 3 / 5);
            // setTextSize(float) takes scaled pixels, so screenWidth / 14, which is 77 for a width
            // of 1080, is read as sp; applyTextStyle is called right after it.
            quoteHeading.setTextSize(Launcher.instance.screenWidth / 14);
            AppUtils.applyTextStyle(
                    quoteHeading,
                    20,
                    Launcher.instance.getFontSize(),
                    Launcher.instance.textColor,
                    Launcher.instance.getTypeface(),
                    1);
            headingLayout.addView(quoteHeading);

            ((QuoteViews) homeBuilder.viewBinding.quoteViews).getAuthorImageBV().removeAllViews();
            RelativeLayout authorImageLayout = ((QuoteViews) homeBuilder.viewBinding.quoteViews).getAuthorImageBV();
            // The author image is a square four thirds of unit wide, 266 px for unit 200, centred
            // and then moved up by 1.5 units, −300 px, with setY.
            RelativeLayout.LayoutParams authorImageLP =
                    new RelativeLayout.LayoutParams((unit * 4) / 3, (unit * 4) / 3);
            authorImageLayout.setLayoutParams(authorImageLP);
            authorImageLP.addRule(RelativeLayout.CENTER_IN_PARENT);
            authorImageLayout.setBackgroundColor(Color.TRANSPARENT);
            authorImageLayout.setY(-unit * 3 / 2);

            RelativeLayout authorContainer = new RelativeLayout(context);
            authorContainer.setLayoutParams(
                    new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            authorImageLayout.addView(authorContainer);

            ImageView authorImageView = new ImageView(context);
            RelativeLayout.LayoutParams authorImageLP1 =
                    new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            authorImageLP1.addRule(RelativeLayout.CENTER_IN_PARENT);
            authorImageView.setLayoutParams(authorImageLP1);
            authorImageView.setPadding(
                    Launcher.instance.unitSize, Launcher.instance.unitSize, Launcher.instance.unitSize, Launcher.instance.unitSize);
            authorContainer.addView(authorImageView);

            AppSettings settings = homeBuilder.prefs;
            // The page's buttons share this host: the settings holding the quote index, and the context.
            PageBinding quoteHost = new PageBinding(settings, context, null, null);
            // settings.getQuoteIndex() must be a valid index into AppData.quotes; the same quote
            // supplies this author and, below, the quote text and the author name.
            String author = ((Quote) AppData.quotes.get(settings.getQuoteIndex())).author;

            PageBinding.showAuthorImage(quoteHost, authorImageView, author);

            ((QuoteViews) homeBuilder.viewBinding.quoteViews).getQuoteDataBV().removeAllViews();
            RelativeLayout quoteDataLayout = ((QuoteViews) homeBuilder.viewBinding.quoteViews).getQuoteDataBV();
            RelativeLayout.LayoutParams quoteDataLP =
                    new RelativeLayout.LayoutParams(Launcher.instance.screenWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
            quoteDataLayout.setLayoutParams(quoteDataLP);
            quoteDataLP.addRule(RelativeLayout.CENTER_VERTICAL);
            quoteDataLayout.setY(0.0f);

            RelativeLayout quoteDataContainer = new RelativeLayout(context);
            quoteDataContainer.setLayoutParams(
                    new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            quoteDataLayout.addView(quoteDataContainer);

            TextView quoteText = new TextView(context);
            RelativeLayout.LayoutParams quoteTextLP =
                    new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            quoteTextLP.addRule(RelativeLayout.CENTER_IN_PARENT);
            quoteText.setGravity(Gravity.CENTER);
            // At most five lines of quote text are shown, so any further lines of a longer quote
            // are not displayed.
            quoteText.setMaxLines(5);
            quoteText.setLayoutParams(quoteTextLP);

            quoteText.setText(((Quote) AppData.quotes.get(settings.getQuoteIndex())).text);

            // Six units of side padding narrow the text column, for example 120 px on each side
            // when unitSize is 20.
            quoteText.setPadding(
                    Launcher.instance.unitSize * 6, 0, Launcher.instance.unitSize * 6, 0);
            ArcGeometry.applyTextColor(new StringBuilder("#"), Launcher.instance.textColor, quoteText);
            quoteText.setTypeface(Launcher.instance.getTypeface());
            // Size 15 is in sp, the unit setTextSize(float) uses; the spacing uses the same 10 dp
            // extra and 0.8 multiplier as the sample text on the settings page.
            quoteText.setTextSize(15);
            quoteText.setLineSpacing(
                    TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            10,
                            context.getResources().getDisplayMetrics()),
                    0.8f);
            quoteDataContainer.addView(quoteText);

            ((QuoteViews) homeBuilder.viewBinding.quoteViews).getAuthorNameBV().removeAllViews();
            RelativeLayout authorNameLayout = ((QuoteViews) homeBuilder.viewBinding.quoteViews).getAuthorNameBV();
            // The author name band is one unit tall and vertically centred, then moved two units
            // down, 400 px for unit 200, so it sits under the quote text.
            RelativeLayout.LayoutParams authorNameLP =
                    new RelativeLayout.LayoutParams(Launcher.instance.screenWidth, unit);
            authorNameLayout.setLayoutParams(authorNameLP);
            authorNameLP.addRule(RelativeLayout.CENTER_VERTICAL);
            authorNameLayout.setY(unit * 2.0f);

            RelativeLayout authorNameContainer = new RelativeLayout(context);
            authorNameContainer.setLayoutParams(
                    new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            authorNameLayout.addView(authorNameContainer);

            TextView authorNameText = new TextView(context);
            RelativeLayout.LayoutParams authorNameTextLP =
                    new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            authorNameTextLP.addRule(RelativeLayout.CENTER_IN_PARENT);
            // END gravity with seven units of right padding lines the name up at the right, inset
            // from the edge.
            authorNameText.setGravity(Gravity.END);
            authorNameText.setLayoutParams(authorNameTextLP);

            authorNameText.setText(((Quote) AppData.quotes.get(settings.getQuoteIndex())).author);
            AppUtils.applyTextStyle(
                    authorNameText,
                    16,
                    Launcher.instance.getFontSize(),
                    Launcher.instance.textColor,
                    Launcher.instance.getTypeface(),
                    0);

            authorNameContainer.addView(authorNameText);
            authorNameText.setPadding(
                    0, Launcher.instance.screenHeight / 40, Launcher.instance.unitSize * 7, 0);

            // The share and copy buttons are squares an eighth of the screen width, 135 px on a
            // 1080 px screen.
            int authorPhoto = Launcher.instance.screenWidth / 8;
            int arcHeight = Launcher.instance.screenHeight / 18;

            ArcIndicatorView arcShareView;

            ((QuoteViews) homeBuilder.viewBinding.quoteViews).getShareButtonBV().removeAllViews();
            RelativeLayout shareLayout = ((QuoteViews) homeBuilder.viewBinding.quoteViews).getShareButtonBV();
            RelativeLayout.LayoutParams shareLP =
                    new RelativeLayout.LayoutParams(authorPhoto, authorPhoto);
            shareLayout.setLayoutParams(shareLP);
            shareLP.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            shareLayout.setX(Launcher.instance.screenWidth / 10);
            shareLayout.setY(-Launcher.instance.screenHeight / 25);

            String textColr = Launcher.instance.getAccentColor();
            arcShareView = new ArcIndicatorView(context);
            arcShareView.attached = false;
            // width and height of the share button are both authorPhoto
            if (authorPhoto != 0 || authorPhoto != 0) {
                // When authorPhoto is 0, which happens on a screen under 8 px wide, both checks
                // fail and the colour, paint, bounds and geometry all stay unset.
                arcShareView.colorHex = textColr;
                arcShareView.filled = 0;
                arcShareView.arcBounds = new RectF();
                arcShareView.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                arcShareView.arcBounds = new RectF();
                if (authorPhoto != 0 && authorPhoto != 0) {
                    // For a 135 px square: stroke 135 / 30 = 4, centre 67, extraRadius 67 − 4 = 63
                    // and radius 63 − 8 = 55.
                    int strokeWidth = authorPhoto / 30;
                    arcShareView.strokeSize = strokeWidth;
                    int center = authorPhoto / 2;
                    arcShareView.centerX = center;
                    arcShareView.centerY = center;
                    arcShareView.radius = (arcShareView.extraRadius = center - strokeWidth) - strokeWidth * 2;
                }
            }
            arcShareView.setLayoutParams(new RelativeLayout.LayoutParams(authorPhoto, authorPhoto));
            arcShareView.setBackgroundColor(Color.TRANSPARENT);
            // Registered with Launcher.viewRegistry through addColorView, as are the chevrons,
            // loaders and icon views built further down.
            Launcher.viewRegistry.addColorView(arcShareView);
            shareLayout.addView(arcShareView);

            ImageView authorKeyImg = new ImageView(context);
            RelativeLayout.LayoutParams authorKeyImgLP =
                    new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            authorKeyImgLP.addRule(RelativeLayout.CENTER_IN_PARENT);
            authorKeyImg.setLayoutParams(authorKeyImgLP);
            authorKeyImg.setImageResource(R.drawable.set_share);
            authorKeyImg.setPadding(
                    Launcher.instance.unitSize * 2, Launcher.instance.unitSize * 2, Launcher.instance.unitSize * 2, Launcher.instance.unitSize * 2);
            arcShareView.addView(authorKeyImg);

            ((QuoteViews) homeBuilder.viewBinding.quoteViews).getPreviousButtonBV().removeAllViews();
            RelativeLayout previousLayout = ((QuoteViews) homeBuilder.viewBinding.quoteViews).getPreviousButtonBV();
            // Previous and next are squares a tenth of the screen width, both bottom-centred, then
            // moved apart by ∓screenWidth / 6 (∓180 px for 1080) and up by screenHeight / 10 (200
            // px for 2000).
            RelativeLayout.LayoutParams actionPreviousRLLP =
                    new RelativeLayout.LayoutParams(Launcher.instance.screenWidth / 10, Launcher.instance.screenWidth / 10);
            previousLayout.setLayoutParams(actionPreviousRLLP);
            actionPreviousRLLP.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            actionPreviousRLLP.addRule(RelativeLayout.CENTER_HORIZONTAL);
            previousLayout.setX(-Launcher.instance.screenWidth / 6);
            previousLayout.setY(-Launcher.instance.screenHeight / 10);

            textColr = Launcher.instance.getAccentColor();
            ChevronView previousLeftView =
                    new ChevronView(
                            Launcher.instance.screenWidth / 10, Launcher.instance.screenWidth / 10, context, textColr);
            previousLeftView.setLayoutParams(
                    new RelativeLayout.LayoutParams(Launcher.instance.screenWidth / 10, Launcher.instance.screenWidth / 10));
            previousLeftView.setBackgroundColor(Color.TRANSPARENT);
            // Turning the chevron by 180 degrees mirrors it, so the same ChevronView drawing
            // serves as the opposite arrow to the unrotated next chevron.
            previousLeftView.setRotation(180.0f);
            Launcher.viewRegistry.addColorView(previousLeftView);
            previousLayout.addView(previousLeftView);

            ((QuoteViews) homeBuilder.viewBinding.quoteViews).getNextButtonBV().removeAllViews();
            RelativeLayout nextLayout = ((QuoteViews) homeBuilder.viewBinding.quoteViews).getNextButtonBV();
            RelativeLayout.LayoutParams actionNextRLLP =
                    new RelativeLayout.LayoutParams(Launcher.instance.screenWidth / 10, Launcher.instance.screenWidth / 10);
            nextLayout.setLayoutParams(actionNextRLLP);
            actionNextRLLP.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            actionNextRLLP.addRule(RelativeLayout.CENTER_HORIZONTAL);
            nextLayout.setX(Launcher.instance.screenWidth / 6);
            nextLayout.setY(-Launcher.instance.screenHeight / 10);

            textColr = Launcher.instance.getAccentColor();
            ChevronView nextRightView =
                    new ChevronView(
                            Launcher.instance.screenWidth / 10, Launcher.instance.screenWidth / 10, context, textColr);
            nextRightView.setLayoutParams(
                    new RelativeLayout.LayoutParams(Launcher.instance.screenWidth / 10, Launcher.instance.screenWidth / 10));
            nextRightView.setBackgroundColor(Color.TRANSPARENT);
            Launcher.viewRegistry.addColorView(nextRightView);
            nextLayout.addView(nextRightView);

            ((QuoteViews) homeBuilder.viewBinding.quoteViews).getCopyButtonBV().removeAllViews();
            RelativeLayout copyLayout = ((QuoteViews) homeBuilder.viewBinding.quoteViews).getCopyButtonBV();
            RelativeLayout.LayoutParams copyRLLP =
                    new RelativeLayout.LayoutParams(authorPhoto, authorPhoto);
            copyLayout.setLayoutParams(copyRLLP);
            copyRLLP.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            copyRLLP.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            copyLayout.setX(-Launcher.instance.screenWidth / 10);
            copyLayout.setY(-Launcher.instance.screenHeight / 25);

            // The copy button uses LoaderView with 2 as its third argument; the large quote frame
            // further down passes 0.
            LoaderView copyLoader =
                    new LoaderView(
                            authorPhoto,
                            authorPhoto,
                            2,
                            homeBuilder.context,
                            Launcher.instance.getAccentColor());
            copyLoader.setLayoutParams(
                    new RelativeLayout.LayoutParams(authorPhoto, authorPhoto));
            copyLoader.setBackgroundColor(Color.TRANSPARENT);
            Launcher.viewRegistry.addColorView(copyLoader);
            copyLayout.addView(copyLoader);

            ImageView copyIcon = new ImageView(context);
            RelativeLayout.LayoutParams copyIconLP =
                    new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            copyIconLP.addRule(RelativeLayout.CENTER_IN_PARENT);
            copyIcon.setLayoutParams(copyIconLP);
            copyIcon.setImageResource(R.drawable.copy);
            copyIcon.setPadding(
                    Launcher.instance.unitSize * 2, Launcher.instance.unitSize * 2, Launcher.instance.unitSize * 2, Launcher.instance.unitSize * 2);
            copyLoader.addView(copyIcon);
            // The navigation listeners share quoteHost and the three layouts that show a quote,
            // with 0 for previous and 1 for next; the action listener gets 0 on the copy button
            // and 1 on the share button.
            previousLayout.setOnClickListener(new QuoteNavListener(quoteHost, authorImageLayout, quoteDataLayout, authorNameLayout, 0));
            nextLayout.setOnClickListener(new QuoteNavListener(quoteHost, authorImageLayout, quoteDataLayout, authorNameLayout, 1));
            copyLayout.setOnClickListener(new QuoteActionListener(quoteHost, 0));
            shareLayout.setOnClickListener(new QuoteActionListener(quoteHost, 1));

            Context flippedPanelContext = homeBuilder.context;
            int flippedPanelWidth = Launcher.instance.screenWidth;
            String flippedPanelColor = Launcher.instance.getAccentColor();
            int flippedPanelUnit = Launcher.instance.unitSize;
            // A RelativeLayout draws children in the order they were added, so these panels, added
            // after the quote widget, are drawn over it.
            View flippedPanel = HomeScreenBuilder.createFlippedPanel(flippedPanelWidth,
                    flippedPanelContext, flippedPanelColor);
            quotesPage.addView(flippedPanel);

            Context bottomPanelContext = homeBuilder.context;
            int bottomPanelWidth = Launcher.instance.screenWidth;
            String bottomPanelColor = Launcher.instance.getAccentColor();
            int bottomPanelUnit = Launcher.instance.unitSize;
            int bottomPanelSize = Launcher.instance.screenWidth / 6 * 2 / 3;
            View bottomPanel = HomeScreenBuilder.createBottomPanel(bottomPanelWidth,
                    bottomPanelContext, bottomPanelColor);
            quotesPage.addView(bottomPanel);

            // The title banner is nine tenths of the screen wide (1080 − 108 = 972) and a tenth of
            // its height tall; its unit is width / 40, which is 24, and setY puts it width / 8,
            // which is 121 px, down.
            final int unitApple = Launcher.instance.screenWidth - Launcher.instance.screenWidth / 10;

            final int unitAndroid = Launcher.instance.screenHeight / 10;

            final String unitPagper = Launcher.instance.getAccentColor();

            Typeface unitBig = Launcher.instance.getTypeface();

            // QuoteView's fields are assigned one by one instead of through a constructor;
            // quoteText is set to "" first and ends as the R.string.quotes text.
            QuoteView quoteProgress = new QuoteView(context);
            quoteProgress.quoteText = "";
            quoteProgress.attached = false;
            quoteProgress.colorHex = unitPagper;
            quoteProgress.context = context;
            quoteProgress.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            quoteProgress.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            quoteProgress.path = new Path();
            quoteProgress.width = unitApple;
            quoteProgress.height = unitAndroid;
            quoteProgress.unit = unitApple / 40;
            quoteProgress.typeface = unitBig;
            quoteProgress.quoteText = context.getResources().getString(R.string.quotes);

            RelativeLayout.LayoutParams quoteProgressLP =
                    new RelativeLayout.LayoutParams(unitApple, unitAndroid);
            quoteProgress.setLayoutParams(quoteProgressLP);
            quoteProgressLP.addRule(RelativeLayout.CENTER_HORIZONTAL);
            quoteProgress.setY(unitApple / 8);
            quoteProgress.setBackgroundColor(Color.TRANSPARENT);
            Launcher.viewRegistry.addColorView(quoteProgress);
            quotesPage.addView(quoteProgress);

            // The quote frame is screenWidth / 10 plus four fifths of the width (108 + 864 = 972
            // for 1080) and three fifths of the height less a sixtieth (1200 − 33 = 1167 for
            // 2000), centred in the page.
            int unitOrganise = Launcher.instance.screenWidth * 4 / 5;
            int unitPreAn = Launcher.instance.screenWidth / 10 + unitOrganise;
            int unitPreappe = Launcher.instance.screenHeight * 3 / 5;
            int unitPreAndroid = unitPreappe - Launcher.instance.screenHeight / 60;

            final String unitPagp = Launcher.instance.getAccentColor();

            LoaderView quoteLayout =
                    new LoaderView(
                            unitPreAn,
                            unitPreAndroid,
                            0,
                            homeBuilder.context,
                            unitPagp);

            RelativeLayout.LayoutParams quoteLayoutLP =
                    new RelativeLayout.LayoutParams(unitPreAn, unitPreAndroid);
            quoteLayout.setLayoutParams(quoteLayoutLP);
            quoteLayout.setBackgroundColor(Color.TRANSPARENT);
            quoteLayoutLP.addRule(RelativeLayout.CENTER_IN_PARENT);
            Launcher.viewRegistry.addColorView(quoteLayout);
            quotesPage.addView(quoteLayout);

            // The quotes page falls through to the single return at the end of the method rather
            // than returning here.
            layout = quotesPage;

        } else if (((Launcher) owner).homeBuilder.emptyPage == position) {
            // Returning null leaves a null entry in home.pages for this position.
            return null;

        } else if (((Launcher) owner).homeBuilder.notesPage == position) {
            Launcher launcher = ((Launcher) owner);
            HomeScreenBuilder homeBuilder = launcher.homeBuilder;

            String defaultText = "00000000";
            AppUtils.setDefaults(defaultText, defaultText);

            // The keyboard is created only when the custom keyboard is enabled; each
            // registerEditText call below is guarded by the same check.
            boolean keyboardEnabled = AppUtils.isCustomKeyboardEnabled();
            Context context2 = homeBuilder.context;

            if (keyboardEnabled) {
                Activity activity = homeBuilder.activity;
                homeBuilder.keyboard = new CustomKeyboard(activity, context2, R.xml.qwerty_layout);
            }

            RelativeLayout notesPage = new RelativeLayout(context2);
            notesPage.setLayoutParams(
                    new RelativeLayout.LayoutParams(Launcher.instance.screenWidth, Launcher.instance.screenHeight));

            Context flippedPanelContext = homeBuilder.context;
            int flippedPanelWidth = Launcher.instance.screenWidth;
            String flippedPanelColor = Launcher.instance.getAccentColor();
            int flippedPanelUnit = Launcher.instance.unitSize;
            View flippedPanel2 = HomeScreenBuilder.createFlippedPanel(flippedPanelWidth,
                    flippedPanelContext, flippedPanelColor);
            // Here the panels are added before the full-screen notes view, so the notes view is
            // drawn over them, the reverse of the order on the quotes page.
            notesPage.addView(flippedPanel2);

            Context bottomPanelContext = homeBuilder.context;
            int bottomPanelWidth = Launcher.instance.screenWidth;
            String bottomPanelColor = Launcher.instance.getAccentColor();
            int bottomPanelUnit = Launcher.instance.unitSize;
            int bottomPanelSize = Launcher.instance.screenWidth / 6 * 2 / 3;
            View bottomPanel2 = HomeScreenBuilder.createBottomPanel(bottomPanelWidth,
                    bottomPanelContext, bottomPanelColor);
            notesPage.addView(bottomPanel2);

            NotesViews notesViews = (NotesViews) homeBuilder.viewBinding.notesViews;

            View fullScreenView = notesViews.getNotesFullScreenBV();

            fullScreenView.setLayoutParams(
                    new RelativeLayout.LayoutParams(Launcher.instance.screenWidth, Launcher.instance.screenHeight));

            // The notes view is reused across builds like the quote view, so it is detached from
            // any earlier parent before being added here.
            if (((NotesViews) homeBuilder.viewBinding.notesViews).getNotesFullScreenBV().getParent() != null) {
                ((ViewGroup) ((NotesViews) homeBuilder.viewBinding.notesViews).getNotesFullScreenBV().getParent())
                        .removeView(((NotesViews) homeBuilder.viewBinding.notesViews).getNotesFullScreenBV());
            }
            notesPage.addView(fullScreenView);

            ((NotesViews) homeBuilder.viewBinding.notesViews).getAddNoteStartButtonBV().removeAllViews();
            RelativeLayout notesStartAddButtonLayout =
                    ((NotesViews) homeBuilder.viewBinding.notesViews).getAddNoteStartButtonBV();
            // The start button is a square a quarter of the screen wide, 270 px for 1080, centred
            // in its parent.
            RelativeLayout.LayoutParams buttonLayoutLP =
                    new RelativeLayout.LayoutParams(
                            Launcher.instance.screenWidth * 25 / 100,
                            Launcher.instance.screenWidth * 25 / 100);
            buttonLayoutLP.addRule(RelativeLayout.CENTER_IN_PARENT);
            notesStartAddButtonLayout.setLayoutParams(buttonLayoutLP);

            LinearLayout buttonLayout = new LinearLayout(context2);
            buttonLayout.setLayoutParams(
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            buttonLayout.setGravity(Gravity.CENTER);
            buttonLayout.setPadding(Launcher.instance.unitSize, Launcher.instance.unitSize, Launcher.instance.unitSize, Launcher.instance.unitSize);
            // Vertical orientation places the label above the icon that is added after it.
            buttonLayout.setOrientation(LinearLayout.VERTICAL);

            notesStartAddButtonLayout.addView(buttonLayout);

            TextView addNoteNotesLabel = new TextView(context2);
            RelativeLayout.LayoutParams addNoteLabelLP =
                    new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            addNoteLabelLP.addRule(RelativeLayout.CENTER_IN_PARENT);
            addNoteNotesLabel.setGravity(Gravity.CENTER);
            addNoteNotesLabel.setLayoutParams(addNoteLabelLP);
            addNoteNotesLabel.setPadding(5, Launcher.instance.unitSize, 5, 5);
            addNoteNotesLabel.setText(context2.getResources().getString(R.string.addnote));
            AppUtils.applyTextStyle(
                    addNoteNotesLabel,
                    20,
                    Launcher.instance.getFontSize(),
                    Launcher.instance.textColor,
                    Launcher.instance.getTypeface(),
                    1);
            buttonLayout.addView(addNoteNotesLabel);

            Context context3 = homeBuilder.context;
            String textColt = Launcher.instance.getAccentColor();
            // The icon and the image inside it are a tenth of the screen width, 108 px for 1080.
            int unitNote = Launcher.instance.screenWidth * 10 / 100;
            IconView addNoteIcon =
                    new IconView(
                            unitNote, unitNote, 0, context3, textColt);
            RelativeLayout.LayoutParams addNoteLP =
                    new RelativeLayout.LayoutParams(Launcher.instance.screenWidth * 10 / 100,
                            Launcher.instance.screenWidth * 10 / 100);
            addNoteIcon.setLayoutParams(addNoteLP);
            addNoteLP.addRule(RelativeLayout.CENTER_IN_PARENT);
            addNoteIcon.setBackgroundColor(Color.TRANSPARENT);
            Launcher.viewRegistry.addColorView(addNoteIcon);
            buttonLayout.addView(addNoteIcon);

            int linearPadding = Launcher.instance.unitSize;

            ImageView addNoteKeyImg = new ImageView(context2);
            RelativeLayout.LayoutParams addNoteKeyImgLP =
                    new RelativeLayout.LayoutParams(Launcher.instance.screenWidth * 10 / 100,
                            Launcher.instance.screenWidth * 10 / 100);
            addNoteKeyImgLP.addRule(RelativeLayout.CENTER_IN_PARENT);
            addNoteKeyImg.setLayoutParams(addNoteKeyImgLP);
            addNoteKeyImg.setImageResource(R.drawable.add);
            addNoteKeyImg.setPadding(linearPadding, linearPadding, linearPadding, linearPadding);
            addNoteIcon.addView(addNoteKeyImg);

            // unitTakeNote, a tenth of the screen height, is the height of each band of the
            // add-note dialog: the header, the title one band down and the description two bands
            // down.
            int unitTakeNote = Launcher.instance.screenHeight / 10;

            RelativeLayout addNotesContainer = ((NotesViews) homeBuilder.viewBinding.notesViews).getAddNotesDialogBV();
            addNotesContainer.setLayoutParams(
                    new RelativeLayout.LayoutParams(Launcher.instance.screenWidth, Launcher.instance.screenHeight));
            // The dialog container fills the screen with an opaque black background under its
            // full-screen IconView.
            addNotesContainer.setBackgroundColor(Color.BLACK);

            Context context4 = homeBuilder.context;
            String textColth = Launcher.instance.getAccentColor();

            IconView addNotesComp =
                    new IconView(
                            Launcher.instance.screenWidth,
                            Launcher.instance.screenHeight,
                            1,
                            context4,
                            textColth);
            RelativeLayout.LayoutParams addNotesCompLP =
                    new RelativeLayout.LayoutParams(Launcher.instance.screenWidth, Launcher.instance.screenHeight);
            addNotesComp.setLayoutParams(addNotesCompLP);
            addNotesComp.setBackgroundColor(Color.TRANSPARENT);
            Launcher.viewRegistry.addColorView(addNotesComp);
            addNotesContainer.addView(addNotesComp);

            // unitTakeText is the width left beside a unitTakeNote square, for example 1080 − 200
            // = 880, and the header text size is a sixtieth of it, 14.
            int unitTakeText = Launcher.instance.screenWidth - unitTakeNote;

            Typeface unitTakeBigText = Launcher.instance.getTypeface();

            NoteTextView addNoteTextComp = new NoteTextView(context2);
            addNoteTextComp.text = "";
            addNoteTextComp.attached = false;
            // When both sizes are 0 the height, text size, paint and text stay unset; the typeface
            // is set either way.
            if (unitTakeText != 0 || unitTakeNote != 0) {
                addNoteTextComp.viewHeight = unitTakeNote;
                addNoteTextComp.textSize = unitTakeText / 60;
                (addNoteTextComp.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG)).setStyle(Paint.Style.FILL);
                addNoteTextComp.text = addNoteTextComp.getContext().getResources().getString(R.string.addnote);
            }
            addNoteTextComp.typeface = unitTakeBigText;
            // The header text leaves a unitTakeNote-wide strip at its right, the same width as the
            // save button, which is a unitTakeNote square aligned to the right.
            RelativeLayout.LayoutParams addNoteTextCompLP =
                    new RelativeLayout.LayoutParams(Launcher.instance.screenWidth - unitTakeNote, unitTakeNote);
            addNoteTextComp.setLayoutParams(addNoteTextCompLP);
            addNoteTextComp.setBackgroundColor(Color.TRANSPARENT);
            Launcher.viewRegistry.addColorView(addNoteTextComp);
            addNotesComp.addView(addNoteTextComp);

            ((NotesViews) homeBuilder.viewBinding.notesViews).getSaveNoteButtonBV().removeAllViews();
            RelativeLayout saveNoteLayout = ((NotesViews) homeBuilder.viewBinding.notesViews).getSaveNoteButtonBV();
            RelativeLayout.LayoutParams saveNoteRLLP =
                    new RelativeLayout.LayoutParams(unitTakeNote, unitTakeNote);
            saveNoteLayout.setLayoutParams(saveNoteRLLP);
            saveNoteRLLP.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

            ImageView saveNoteImg = new ImageView(context2);
            RelativeLayout.LayoutParams saveNoteImgLP =
                    new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            saveNoteImgLP.addRule(RelativeLayout.CENTER_IN_PARENT);
            saveNoteImg.setLayoutParams(saveNoteImgLP);
            saveNoteImg.setImageResource(R.drawable.right_check);
            saveNoteImg.setPadding(
                    Launcher.instance.unitSize, Launcher.instance.unitSize, Launcher.instance.unitSize, Launcher.instance.unitSize);
            saveNoteLayout.addView(saveNoteImg);

            ((NotesViews) homeBuilder.viewBinding.notesViews).getTitleEditTextBV().removeAllViews();
            RelativeLayout titleEditTextLayout = ((NotesViews) homeBuilder.viewBinding.notesViews).getTitleEditTextBV();
            RelativeLayout.LayoutParams titleRLLP =
                    new RelativeLayout.LayoutParams(Launcher.instance.screenWidth, unitTakeNote);
            titleEditTextLayout.setLayoutParams(titleRLLP);
            // Moved down one band so the title sits under the dialog header.
            titleEditTextLayout.setY(unitTakeNote);

            RelativeLayout titleView = new RelativeLayout(context2);
            ViewHelpers.setRelativeLayoutSize(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT, titleView);
            // Index 0 puts the holder of the edit text first; addNoteTitle is added after it and
            // is therefore drawn on top of it.
            titleEditTextLayout.addView(titleView, 0);

            Context context5 = homeBuilder.context;
            String textColtitle = Launcher.instance.getAccentColor();
            IconView addNoteTitle =
                    new IconView(
                            Launcher.instance.screenWidth, unitTakeNote, 1, context5, textColtitle);
            RelativeLayout.LayoutParams addNoteTitleLP =
                    new RelativeLayout.LayoutParams(Launcher.instance.screenWidth, unitTakeNote);
            addNoteTitle.setLayoutParams(addNoteTitleLP);
            Launcher.viewRegistry.addColorView(addNoteTitle);
            addNoteTitle.setBackgroundColor(Color.TRANSPARENT);
            titleEditTextLayout.addView(addNoteTitle);

            EditText titleEditText = new EditText(context2);
            titleEditText.setLayoutParams(
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            titleEditText.setHint(context2.getResources().getString(R.string.title));
            titleEditText.setHintTextColor(Color.LTGRAY);
            // Moved down a quarter unit, with white text and a light grey hint on a transparent
            // background.
            titleEditText.setY(Launcher.instance.unitSize / 4f);
            titleEditText.setTypeface(Launcher.instance.getTypeface());
            titleEditText.setBackgroundColor(Color.TRANSPARENT);
            titleEditText.setGravity(Gravity.CENTER_VERTICAL);
        titleEditText.setPadding(Launcher.instance.unitSize * 2, Launcher.instance.unitSize * 2,
                Launcher.instance.unitSize * 2, Launcher.instance.unitSize * 2);
            titleEditText.setTextColor(Color.WHITE);
            titleView.addView(titleEditText, 0);

            if (AppUtils.isCustomKeyboardEnabled()) {
                homeBuilder.keyboard.registerEditText(titleEditText);
            }

            ((NotesViews) homeBuilder.viewBinding.notesViews).getDescriptionEditTextBV().removeAllViews();
            RelativeLayout descriptionEditTextLayout = ((NotesViews) homeBuilder.viewBinding.notesViews).getDescriptionEditTextBV();
            RelativeLayout.LayoutParams descriptionTextRLLP =
                    new RelativeLayout.LayoutParams(Launcher.instance.screenWidth, RelativeLayout.LayoutParams.MATCH_PARENT);
            descriptionEditTextLayout.setLayoutParams(descriptionTextRLLP);
            // The description starts two bands down, under the header and the title, and is never
            // shorter than two bands.
            descriptionEditTextLayout.setY(unitTakeNote + unitTakeNote);
            descriptionEditTextLayout.setMinimumHeight(unitTakeNote + unitTakeNote);

            int heightEditText = Launcher.instance.screenHeight * 71 / 100;

            // The description box height comes from 71% of the screen height and the screen width
            // through ArcGeometry.scaledOffset, less the status bar. The same value caps the field's
            // height.
            int responseEdit = ArcGeometry.scaledOffset(Launcher.instance.screenWidth, 55, 100, heightEditText)
                    - AppUtils.getStatusBarHeight();

            RelativeLayout descriptionEditView = new RelativeLayout(context2);
            ViewHelpers.setRelativeLayoutSize(RelativeLayout.LayoutParams.MATCH_PARENT, responseEdit, descriptionEditView);

            descriptionEditTextLayout.addView(descriptionEditView, 0);
            descriptionEditView.setBackgroundColor(Color.TRANSPARENT);

            EditText descriptionEditText = new EditText(context2);
            descriptionEditText.setLayoutParams(
                    new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            descriptionEditText.setHint(context2.getResources().getString(R.string.description));
            descriptionEditText.setTypeface(Launcher.instance.getTypeface());
            descriptionEditText.setHintTextColor(Color.LTGRAY);
            descriptionEditText.setBackgroundColor(Color.TRANSPARENT);
            descriptionEditText.setGravity(Gravity.START);
            descriptionEditText.setPadding(Launcher.instance.unitSize * 2, Launcher.instance.unitSize * 2,
                    Launcher.instance.unitSize * 2, Launcher.instance.unitSize * 2);
            descriptionEditText.setTextColor(Color.WHITE);
            // The field grows with its text between a floor of two bands and a cap of
            // responseEdit.
            descriptionEditText.setMinimumHeight(unitTakeNote + unitTakeNote);
            descriptionEditText.setMaxHeight(responseEdit);
            descriptionEditView.addView(descriptionEditText, 0);
            descriptionEditText.setBackgroundColor(Color.TRANSPARENT);

            if (AppUtils.isCustomKeyboardEnabled()) {
                homeBuilder.keyboard.registerEditText(descriptionEditText);
            }

            // requestResponse, an eighteenth of the screen height (111 for 2000), sizes the add
            // button in the notes list heading; unitDer, a twenty-fifth of the width (43 for
            // 1080), is the heading text's x position.
            int requestResponse = Launcher.instance.screenHeight / 18;

            int unitDer = Launcher.instance.screenWidth / 25;

            View showNotes = ((NotesViews) homeBuilder.viewBinding.notesViews).getShowNotesBV();
            showNotes.setLayoutParams(
                    new RelativeLayout.LayoutParams(Launcher.instance.screenWidth, Launcher.instance.screenHeight));

            // This reads AppData.viewBinding, the same binding as the builder's. Its first child must be a
            // TextView, or the cast throws ClassCastException.
            if (((NotesViews) AppData.viewBinding.notesViews).getShowNotesBV() != null) {
                View headingText = (TextView) ((NotesViews) AppData.viewBinding.notesViews).getShowNotesBV().getChildAt(0);
                headingText.setX(unitDer);
                // The heading text is placed a fifth of requestResponse down, 22 px for 111.
                headingText.setY(requestResponse / 5);
            }

            ((NotesViews) homeBuilder.viewBinding.notesViews).getAddNoteHeadingButtonBV().removeAllViews();
            RelativeLayout addNoteNotelayout = ((NotesViews) homeBuilder.viewBinding.notesViews).getAddNoteHeadingButtonBV();
            RelativeLayout.LayoutParams addNoteNoteRLLP =
                    new RelativeLayout.LayoutParams(requestResponse, requestResponse);
            addNoteNotelayout.setLayoutParams(addNoteNoteRLLP);
            addNoteNoteRLLP.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            // The add button is right-aligned, moved down three fifths of its size (66 for 111)
            // and moved left by three and a half units.
            addNoteNotelayout.setY(requestResponse * 3 / 5);
            addNoteNotelayout.setX(-Launcher.instance.unitSize * 7 / 2);

            Context context6 = homeBuilder.context;
            String textColNot = Launcher.instance.getAccentColor();
            IconView aNoteNotesIcon =
                    new IconView(
                            requestResponse,
                            requestResponse,
                            0,
                            context6,
                            textColNot);
            aNoteNotesIcon.setLayoutParams(
                    new RelativeLayout.LayoutParams(requestResponse, requestResponse));
            aNoteNotesIcon.setBackgroundColor(Color.TRANSPARENT);
            Launcher.viewRegistry.addColorView(aNoteNotesIcon);
            addNoteNotelayout.addView(aNoteNotesIcon);

            ImageView aNoteNotesKeyImg = new ImageView(context2);
            RelativeLayout.LayoutParams aNoteNotesKeyImgLP =
                    new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            aNoteNotesKeyImgLP.addRule(RelativeLayout.CENTER_VERTICAL);
            aNoteNotesKeyImgLP.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            aNoteNotesKeyImg.setLayoutParams(aNoteNotesKeyImgLP);
            aNoteNotesKeyImg.setImageResource(R.drawable.add);
            aNoteNotesKeyImg.setPadding(
                    Launcher.instance.unitSize, Launcher.instance.unitSize, Launcher.instance.unitSize, Launcher.instance.unitSize);
            aNoteNotesIcon.addView(aNoteNotesKeyImg, 0);

            ArrayList notes = AppData.notes;
            // A null notes list changes neither view; an empty list shows the start button and a
            // non-empty one shows the notes list. Nothing here hides the other view.
            if (notes != null) {
                if (notes.size() == 0) {
                    ((NotesViews) homeBuilder.viewBinding.notesViews).getAddNoteStartButtonBV().setVisibility(View.VISIBLE);
                } else {
                    ((NotesViews) homeBuilder.viewBinding.notesViews).getShowNotesBV().setVisibility(View.VISIBLE);
                }
            }

            layout = notesPage;

        } else {
            // Any position that no branch above claims gets a plain white page with no content.
            layout = new RelativeLayout(Launcher.instance);
            layout.setBackgroundColor(Color.WHITE);
        }
        return layout;
    }
}
