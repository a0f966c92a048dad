/*
 * Builds the launcher's whole home screen in code from the screen size held by Launcher.instance,
 * and keeps the three switchable pages (home, music, weather) and their key widgets in public
 * fields. setupMainLayout is the entry point: it sizes the passed dock layout, creates mainLayout,
 * and adds the side panels, clock, corner buttons and arrows. It then fills the home, weather and
 * music pages through the create* helpers and ends with addDockIcons, which puts app icons on the
 * circle menu and the dock. Most created views are registered in Launcher.viewRegistry, either in
 * its color, animated or text lists or in a named slot. showMusicPage and showWeatherPage switch
 * pages with fades and replay the scale-in animations built in setupMainLayout, so they must run
 * only after it. Almost every size is a fraction of screenWidth, screenHeight or unitSize, and the
 * worked numbers in these comments assume a 1080×2340 screen.
 */
package app.home;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.actions.IndexedClickListener;
import app.copy.LoaderView;
import app.pager.PageBinding;
import common.AppConfigHolder;
import common.AppIconSpec;
import common.AppSettings;
import common.AppUtils;
import common.ViewHelpers;
import geometry.ArcGeometry;
import app.music.MusicViewHolder;
import app.spinner.LoadingSpinner;
import app.spinner.SpinnerView;
import app.spinner.WidgetTouchHandler;
import app.widgets.ArcGaugeView;
import app.widgets.ArcProgressView;
import app.widgets.BatteryGaugeView;
import app.widgets.BorderDecorView;
import app.widgets.CalendarWidget;
import app.widgets.ClockView;
import app.widgets.CurvedTextView;
import app.widgets.GaugeIconView;
import app.widgets.GaugeView;
import app.widgets.GestureTargetListener;
import app.widgets.IconView;
import app.widgets.QuickTilesView;
import app.widgets.TemperatureGauge;
import app.widgets.TemperatureGaugeView;
import app.widgets.TemperatureView;
import app.widgets.WeatherForecastView;
import theme.ThemeConfig;

import com.lw.hitech.innovativelauncher.Launcher;
import com.lw.hitech.innovativelauncher.R;
import com.lw.hitech.innovativelauncher.customkeyboard.CustomKeyboard;
import com.lw.hitech.innovativelauncher.customkeyboard.CustomKeyboardKeysView;
import com.lw.hitech.innovativelauncher.customkeyboard.CustomKeyboardPanel;

import java.util.Calendar;
import java.util.List;

/**
 * Holds the views it builds in public fields so the page switchers and other code can reach them.
 * The constructor creates no views, so every view field stays null until setupMainLayout has run.
 */
public final class HomeScreenBuilder
{
    /**
     * Root of the page area, created by setupMainLayout at full screen width and match-parent
     * height. Every page and both side panels are its children, and setupMainLayout returns it.
     */
    public RelativeLayout mainLayout;
    /**
     * Set by setupMainLayout to the layout the caller passes in. addDockIcons adds the four dock
     * icons and the centre tap area to it, so it must be set before that call.
     */
    public RelativeLayout dockLayout;
    /**
     * Arc panel of the weather page, created by createBottomDock. showWeatherPage scales it in
     * with bottomPanelScaleIn.
     */
    public ArcProgressView bottomPanel;
    /**
     * Battery gauge on the home page, set by createBatteryView. It is scaled in with
     * batteryScaleIn each time showMusicPage or showWeatherPage returns to the home page.
     */
    public BatteryGaugeView batteryView;
    /**
     * homePage, musicPage and weatherPage fill mainLayout on top of each other. Home starts
     * visible and the other two start GONE, and the show* methods switch which one is visible.
     */
    public RelativeLayout homePage;
    public RelativeLayout musicPage;
    public RelativeLayout weatherPage;
    /**
     * weatherIcon and musicIcon are the images inside the side-panel buttons. While a page is
     * open, its button shows the home drawable, and the page switchers restore the other button's
     * own icon.
     */
    public ImageView weatherIcon;
    public ImageView musicIcon;
    /**
     * The four scale-in animations are built once in setupMainLayout and restarted on every return
     * to a page, so they are null until then.
     */
    public ScaleAnimation circleMenuScaleIn;
    public ScaleAnimation batteryScaleIn;
    public ScaleAnimation bottomPanelScaleIn;
    public ScaleAnimation weatherViewScaleIn;
    public TemperatureGaugeView weatherView;
    /**
     * Set by createCircleMenu. addDockIcons adds five app icons to it, so it must run after
     * createCircleMenu.
     */
    public ArcGaugeView circleMenu;
    public CustomKeyboard keyboard;
    /**
     * Its data must be a MusicViewHolder, because createMusicPage casts it without a check; any
     * other type throws ClassCastException there.
     */
    public PageBinding viewBinding;

    public final String dockListType = "THEME_APP_LIST_TYPE_DOCK";

    public final int pageCount = 3;
    public final int mainLayoutPage = 1;
    public final int iconStyle = 1;
    public final int gap = 6;
    public final int notesPage = 2;

    public final String accentColor = "00FFC1";

    // Access the shared app configuration instance
    {
        // Instance initializers run in textual order with the field initializers, before the
        // constructor body. getClass() here throws NullPointerException when the shared holder's
        // prefs is null, so construction fails at this point in that case.
        AppConfigHolder.getInstance().prefs.getClass();
    }

    public final String fontPath = "fonts/Alata-Regular.ttf";
    public final String whiteColor = "FFFFFF";

    public final int iconSize = 88;
    public final int emptyPage = -1;
    public final int marginSmall = 15;
    public final int marginMedium = 20;
    public final int fullPercent = 100;
    public final int maxPercent = 100;
    public final int mediumSize = 55;
    public final int smallSize = 55;
    public final int largeSize = 100;
    public final int defaultPage = 1;

    public final String highlightColor = "00FFC1";
    /**
     * Evaluated while the object is being constructed, so Launcher.instance must already be set,
     * or construction throws NullPointerException.
     */
    public final String themeName = Launcher.instance.getThemeName();

    public final int dimPercent = 33;
    public final float ratio = 0.1f;

    /**
     * context is the first constructor argument and activity the second. Every view in this class
     * is created with context.
     */
    public final Context context;
    public final Activity activity;
    public final AppSettings prefs;


    /**
     * Stores the launcher and settings, then writes a fixed set of preferences: the app name from
     * resources, an empty icon-pack XML name, and white as the color, with the color flag turned
     * on, for both white and line icons.
     */
    public HomeScreenBuilder(Launcher launcherImpl, Launcher launcher, AppSettings prefs) {
        this.context = launcherImpl;
        this.activity = launcher;
        this.prefs = prefs;

        String themeListKey = ThemeConfig.defaultThemeKey;

        Launcher context = launcherImpl;

        AppSettings appSettings = prefs;

        appSettings.putString(R.string.pref_key__app_name, context.getString(R.string.app_name));
        appSettings.putString(R.string.pref_key__iconpack_xml_name, "");
        appSettings.putBoolean(R.string.pref_key__is_color_set_on_white_icon, true);
        appSettings.putColor(R.string.pref_key__white_icon_color, "ffffff");
        appSettings.putBoolean(R.string.pref_key__is_color_set_on_line_icon, true);
        appSettings.putColor(R.string.pref_key__line_icon_color, "ffffff");
    }

    /**
     * Places nine app icons. Entries 4 to 8 of Launcher.instance.appList go along the arc of
     * circleMenu and entries 0 to 3 go into dockLayout; a transparent tap area centred in the dock
     * is added as well. It needs circleMenu and dockLayout already set, which setupMainLayout
     * ensures by calling it last. Every icon is a square one ninth of the screen width, built
     * through createAppIcon, so padding, label and click settings match.
     */
    public final void addDockIcons() {

        Launcher launcherAD = Launcher.instance;
        List allApps = launcherAD.appList;
        int screenWidth = launcherAD.screenWidth;
        // For a width of 1080: iconSize is 120, size is 720 (the circle menu's width, see
        // createCircleMenu), size1 is 240 (its height), l is 24 and outerTop is 120.
        int iconSize = screenWidth / 9;

        int size = screenWidth * 2 / 3;
        int size1 = size / 3;
        int l = iconSize / 5;
        int outerTop = size1 - iconSize;

        // The outer left icon sits at (24, 120). The outer right one, added below, sits at 720 -
        // 24 - 120 = 576, so both keep 24 px from the menu edges.
        AppIconSpec params = createAppIcon(iconSize, iconSize, l, outerTop);
        circleMenu.addView(AppUtils.createIconView(allApps, 4, params));

        // third is 40 and cx is 160, so the inner pair sits at x 160 and at 720 - 160 - 120 = 440,
        // mirrored about the menu centre at 360.
        int third = iconSize / 3;
        int cx = iconSize + third;
        // k comes from ArcGeometry.scaledOffset. The inner pair is drawn iconSize/8 = 15 above k
        // and the middle icon third = 40 above it, so the middle icon is the highest of the three.
        int k = ArcGeometry.scaledOffset(iconSize, 3, 2, size1);
        int innerTop = k - iconSize / 8;

        AppIconSpec params1 = createAppIcon(iconSize, iconSize, cx, innerTop);
        circleMenu.addView(AppUtils.createIconView(allApps, 5, params1));

        // The middle icon's x is 360 - 60 = 300, which centres it on the menu.
        AppIconSpec params2 = createAppIcon(iconSize, iconSize, size / 2 - iconSize / 2, k - third);
        circleMenu.addView(AppUtils.createIconView(allApps, 6, params2));

        AppIconSpec params3 = createAppIcon(iconSize, iconSize, size - cx - iconSize, innerTop);
        circleMenu.addView(AppUtils.createIconView(allApps, 7, params3));

        AppIconSpec params4 = createAppIcon(iconSize, iconSize, size - l - iconSize, outerTop);
        circleMenu.addView(AppUtils.createIconView(allApps, 8, params4));


        Launcher launcherDL = Launcher.instance;

        // Dock buttons use the same 120 px width as the arc icons, plus a height unit of 2340/30 =
        // 78 that is used only for the vertical offset.
        int widthDockButton = launcherDL.screenWidth / 9;
        int heightDockButton = launcherDL.screenHeight / 30;

        // x1 = 80 + 24 = 104 and y1 = 39. The outer pair sits at x 104 and at 1080 - 104 - 120 =
        // 856, lowered by 39, while the inner pair below stays at y 0.
        int x1 = 2*widthDockButton/3 + widthDockButton/5;
        int y1 = heightDockButton /2 ;

        AppIconSpec pa1 = createAppIcon(widthDockButton, widthDockButton, x1, y1);
        dockLayout.addView(AppUtils.createIconView(allApps, 0, pa1));

        AppIconSpec pa2 = createAppIcon(widthDockButton,widthDockButton, Launcher.instance.screenWidth - x1 - widthDockButton,y1);
        dockLayout.addView(AppUtils.createIconView(allApps, 1, pa2));

        // The inner pair sits at 360 - 30 = 330 and at 1080 - 360 - 120 + 30 = 630. These mirror
        // each other, since 630 + 120 = 750 = 1080 - 330.
        AppIconSpec pa3 = createAppIcon(widthDockButton,widthDockButton, (Launcher.instance.screenWidth / 3) - widthDockButton/4, 0);
        dockLayout.addView(AppUtils.createIconView(allApps, 2, pa3));

        int dockWidth = Launcher.instance.screenWidth;
        AppIconSpec pa4 = createAppIcon(widthDockButton,widthDockButton, dockWidth - (dockWidth/3) - widthDockButton + widthDockButton/4, 0);
        dockLayout.addView(AppUtils.createIconView(allApps, 3, pa4));

        // A transparent 108×156 area (a tenth of the width by a fifteenth of the height), centred
        // in the dock between the inner icons at 486 to 594. It only carries the code-0 click
        // listener.
        RelativeLayout touchView = new RelativeLayout(context);
        Launcher launcherTC = Launcher.instance;
        RelativeLayout.LayoutParams paramsTouch = new RelativeLayout.LayoutParams(launcherTC.screenWidth/10, launcherTC.screenHeight/15);
        touchView.setLayoutParams(paramsTouch);
        touchView.setBackgroundColor(0x00000000);
        // The rule is added after setLayoutParams. This works because it changes the same params
        // object the view now holds, and the layout reads the rules when it next measures; the
        // same order appears throughout this class.
        paramsTouch.addRule(RelativeLayout.CENTER_HORIZONTAL);
        dockLayout.addView(touchView);

        touchView.setOnClickListener(new ActionClickListener(this, 0));
    }

    /**
     * Builds the full screen into a new mainLayout and returns it, taking boatLayout as the dock
     * area. Order matters: the animations, side panels, clock and corner buttons come first, then
     * the dock bar, then the home, weather and music pages. addDockIcons runs last because it
     * needs circleMenu from the home page. A second call builds a fresh tree and replaces the view
     * fields; createMusicPage detaches the binding from its old parent so it can be reused.
     */
    public final RelativeLayout setupMainLayout(RelativeLayout boatLayout) {

        Launcher launcherML = Launcher.instance;
        // The dock is full width by a tenth of the height (234 px for 2340). That is the same
        // value passed to slidingLayout.setPanelHeight just below.
        RelativeLayout.LayoutParams dockParams = new RelativeLayout.LayoutParams(launcherML.screenWidth, 10 * launcherML.screenHeight/ 100);

        Launcher launcherML1 = Launcher.instance;
        launcherML1.slidingLayout.setPanelHeight(launcherML1.screenHeight*10/100);

        boatLayout.setLayoutParams(dockParams);

        Context context = this.context;
        this.mainLayout = new RelativeLayout(context);
        this.mainLayout.setLayoutParams(new RelativeLayout.LayoutParams(Launcher.instance.screenWidth, RelativeLayout.LayoutParams.MATCH_PARENT));

        dockLayout = boatLayout;

        // Both keyboard classes take the accent color through static setters, called before any
        // view of this layout is made.
        CustomKeyboardKeysView.setColor(Launcher.instance.getAccentColor());
        CustomKeyboardPanel.setColor(Launcher.instance.getAccentColor());

        Launcher launcherML2 = Launcher.instance;
        int x1 = launcherML2.screenWidth;
        int y1 = launcherML2.screenHeight;
        // For 1080×2340, cx = 720/2 = 360 and y2 = 1560 + 117 = 1677. y1*2/3 is integer maths,
        // while x1*2/3f is float. These are pivots in pixels of each animated view's own
        // coordinates, because the float-pivot ScaleAnimation constructor takes absolute values.
        float cx = (x1*2/3f)/2;
        float y2 = (y1*2/3)+y1/20;

        // All four animations grow from 0 to full size over 500 ms with linear timing.
        // circleMenuScaleIn runs on circleMenu and batteryScaleIn on batteryView when returning
        // home. weatherViewScaleIn runs on weatherView and bottomPanelScaleIn on bottomPanel when
        // the weather page opens.
        this.circleMenuScaleIn = new ScaleAnimation(
                0f, 1f, 0f, 1f,
                cx, y2
        );
        ScaleAnimation scale = circleMenuScaleIn;
        scale.setDuration(500);
        Interpolator interpolator = new LinearInterpolator();
        scale.setInterpolator(interpolator);
        // The 200 ms offset makes the circle menu start growing after the battery gauge; the page
        // switchers start both animations in the same step.
        scale.setStartOffset(200);

        // The pivot (360, 0) lies on the gauge's top edge, so the gauge grows downward from there.
        // The gauge is 655 px wide, so 360 is a little right of its centre.
        this.batteryScaleIn = new ScaleAnimation(
                0f, 1f, 0f, 1f,
                cx, 0f
        );
        ScaleAnimation scale1 = batteryScaleIn;
        scale1.setDuration(500);
        Interpolator interpolator1 = new LinearInterpolator();
        scale1.setInterpolator(interpolator1);


        this.bottomPanelScaleIn = new ScaleAnimation(
                0f, 1f, 0f, 1f,
                cx, y2
        );
        ScaleAnimation scale2 = bottomPanelScaleIn;
        scale2.setDuration(500);
        Interpolator interpolator2 = new LinearInterpolator();
        scale2.setInterpolator(interpolator2);
        // This gives the same 200 ms lag behind weatherViewScaleIn when the weather page opens.
        scale2.setStartOffset(200);


        this.weatherViewScaleIn = new ScaleAnimation(
                0f, 1f, 0f, 1f,
                cx, 0f
        );
        ScaleAnimation scale3 = weatherViewScaleIn;
        scale3.setDuration(500);
        Interpolator interpolator3 = new LinearInterpolator();
        scale3.setInterpolator(interpolator3);


        // Dock background view
        ViewGroup parent = mainLayout;
        Context context1 = this.context;

        // A 1080×120 border bar turned 180 degrees and added with no rules, so it sits along the
        // top edge of mainLayout.
        BorderDecorView dockView = createFlippedPanel(
                Launcher.instance.screenWidth,
                context1,
                Launcher.instance.getAccentColor()
        );
        parent.addView(dockView);

        //Music panel...
        ViewGroup parent4 = mainLayout;
        Context context4 = this.context;
        Launcher launcherBBV = Launcher.instance;
        // Left side panel of 180×1404 (a sixth of the width by three fifths of the height),
        // centred vertically and pushed down by 2340/30 = 78.
        int panelWidth = launcherBBV.screenWidth / 6;
        int panelHeight = launcherBBV.screenHeight * 3 / 5;

        BorderDecorView shapeView = new BorderDecorView(
                panelWidth,
                panelHeight,
                2,
                context4,
                launcherBBV.getAccentColor()
        );

        RelativeLayout.LayoutParams lp111 = new RelativeLayout.LayoutParams(panelWidth, panelHeight);
        shapeView.setLayoutParams(lp111);
        lp111.addRule(RelativeLayout.CENTER_VERTICAL);

        // The alpha byte is 00, so the background is fully transparent and only the panel's own
        // drawing shows.
        shapeView.setBackgroundColor(Color.parseColor("#00FF00FF"));
        // setY runs before layout, while the view's top is still 0, so it acts as a translation
        // added to wherever the layout rules place the view. The same holds for every setX and
        // setY in this class.
        shapeView.setY(Launcher.instance.screenHeight/30);
        Launcher.instance.getClass();
        // Registered in the registry's color views, as most accent-drawn views built here are.
        Launcher.viewRegistry.addColorView(shapeView);

        //music button
        int musicScreenWidth = Launcher.instance.screenWidth;
        // buttonX is 3 and buttonY is 156 (1404/9), so the music button sits a ninth of the panel
        // height below the panel top. The quotes button below uses -156 from the bottom.
        int buttonX = panelWidth / 50;
        int buttonY = panelHeight / 9;

        IconView button = new IconView(context);

        // The button is 120 px square, but the icon inside gets a 1080/7 = 154 px box centred in
        // it. The padding of one unit insets the drawn image.
        int buttonSize = musicScreenWidth / 9;

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                buttonSize, buttonSize
        );
        button.setLayoutParams(lp);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);

        button.setBackgroundColor(0x00000000);

        float panelButtonX = buttonX;
        button.setX(panelButtonX);
        button.setY(buttonY);
        button.configureHexagon(buttonSize, Launcher.instance.getAccentColor(), buttonSize);
        Launcher.instance.getClass();

        Launcher.viewRegistry.addColorView(button);

        // Inner icon
        int iconPadding = Launcher.instance.unitSize;

        this.musicIcon = new ImageView(context);

        RelativeLayout.LayoutParams lp11 = new RelativeLayout.LayoutParams(
                musicScreenWidth/7,
                musicScreenWidth/7
        );
        lp11.addRule(RelativeLayout.CENTER_IN_PARENT);
        musicIcon.setLayoutParams(lp11);
        musicIcon.setBackgroundColor(0x00000000);
        musicIcon.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);

        button.addView(musicIcon);

        musicIcon.setImageResource(R.drawable.music_node);

        // Each ActionClickListener here gets this builder and a code: 0 dock tap area, 1 back
        // arrow, 2 next arrow, 3 search, 4 weather, 5 notes, 6 quotes, 7 music, 8 circle gauge, 9
        // reload. Settings uses IndexedClickListener(8) instead.
        button.setOnClickListener(new ActionClickListener(this, 7));
        shapeView.addView(button);


        //Quotes button
        int quotesScreenWidth = Launcher.instance.screenWidth;
        // Negative because the button is aligned to the panel bottom, so it moves up by 156.
        int quotesY = -panelHeight / 9;

        IconView button1 = new IconView(context);

        int buttonSize1 = quotesScreenWidth / 9;

        RelativeLayout.LayoutParams lp1111 = new RelativeLayout.LayoutParams(
                buttonSize1, buttonSize1
        );
        button1.setLayoutParams(lp1111);
        lp1111.addRule(RelativeLayout.CENTER_HORIZONTAL);
        lp1111.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        button1.setBackgroundColor(0x00000000);

        button1.setX(panelButtonX);
        button1.setY(quotesY);
        button1.configureHexagon(buttonSize1, Launcher.instance.getAccentColor(), buttonSize1);
        Launcher.instance.getClass();

        Launcher.viewRegistry.addColorView(button1);

        // Inner icon
        int iconPadding1 = Launcher.instance.unitSize*2;

        ImageView image1 = new ImageView(
                context
        );

        RelativeLayout.LayoutParams lp112 = new RelativeLayout.LayoutParams(
                quotesScreenWidth/7,
                quotesScreenWidth/7
        );
        lp112.addRule(RelativeLayout.CENTER_IN_PARENT);
        image1.setLayoutParams(lp112);
        image1.setBackgroundColor(0x00000000);
        image1.setPadding(iconPadding1, iconPadding1, iconPadding1, iconPadding1);

        button1.addView(image1);

        image1.setImageResource(R.drawable.quotes);

        button1.setOnClickListener(new ActionClickListener(this, 6));
        shapeView.addView(button1);

        parent4.addView(shapeView);


        //Notes panel...
        ViewGroup parent44 = mainLayout;
        Context context44 = this.context;

        Launcher launcherNP = Launcher.instance;
        // The right side panel has the same 180×1404 size and is aligned to the right edge.
        int notesPanelWidth = launcherNP.screenWidth/6;
        int notesPanelHeight = launcherNP.screenHeight*3/5;
        BorderDecorView shapeView1 = new BorderDecorView(
                notesPanelWidth,
                notesPanelHeight,
                2,
                context44,
                launcherNP.getAccentColor()
        );

        RelativeLayout.LayoutParams lp44 = new RelativeLayout.LayoutParams(notesPanelWidth, notesPanelHeight);
        shapeView1.setLayoutParams(lp44);
        lp44.addRule(RelativeLayout.CENTER_VERTICAL);
        lp44.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        // Rotated 180 degrees about its centre, so its drawing mirrors the left panel and its
        // children's local top shows at the visual bottom. The notes button (156 below the local
        // top) therefore appears low on screen, and the weather button (aligned to the local
        // bottom) appears high.
        shapeView1.setRotation(180);
        shapeView1.setY(Launcher.instance.screenHeight/30);

        shapeView1.setBackgroundColor(Color.parseColor("#00FF00FF"));
        Launcher.instance.getClass();
        Launcher.viewRegistry.addColorView(shapeView1);


        // Notes button
        int notesScreenWidth = Launcher.instance.screenWidth;
        int notesX = notesPanelWidth / 50;
        int notesY = notesPanelHeight / 9;

        IconView button44 = new IconView(context);

        int buttonSize44 = notesScreenWidth / 9;

        RelativeLayout.LayoutParams lp4444 = new RelativeLayout.LayoutParams(
                buttonSize44, buttonSize44
        );
        button44.setLayoutParams(lp4444);
        lp4444.addRule(RelativeLayout.CENTER_HORIZONTAL);

        button44.setBackgroundColor(0x00000000);

        float notesButtonX = notesX;
        button44.setX(notesButtonX);
        button44.setY(notesY);
        // Counter-rotation: -180 on the button plus 180 from the panel gives 0, so the icon shows
        // upright.
        button44.setRotation(-180);
        button44.configureHexagon(buttonSize44, Launcher.instance.getAccentColor(), buttonSize44);
        Launcher.instance.getClass();

        Launcher.viewRegistry.addColorView(button44);

        // Inner icon
        int iconPadding44 = Launcher.instance.unitSize*2;

        ImageView image44 = new ImageView(
                context
        );

        RelativeLayout.LayoutParams lp11444 = new RelativeLayout.LayoutParams(
                notesScreenWidth/7,
                notesScreenWidth/7
        );
        lp11444.addRule(RelativeLayout.CENTER_IN_PARENT);
        image44.setLayoutParams(lp11444);
        image44.setBackgroundColor(0x00000000);
        image44.setPadding(iconPadding44, iconPadding44, iconPadding44, iconPadding44);

        button44.addView(image44);

        image44.setImageResource(R.drawable.notes);

        button44.setOnClickListener(new ActionClickListener(this, 5));
        shapeView1.addView(button44);


        //Weather button
        int weatherScreenWidth = Launcher.instance.screenWidth;
        // As with the quotes button, this lifts the button 156 from its parent's local bottom,
        // which the panel's rotation shows near the top of the screen.
        int weatherY = -notesPanelHeight / 9;

        IconView button44w = new IconView(context);

        int buttonSize44w = weatherScreenWidth / 9;

        RelativeLayout.LayoutParams lp44w = new RelativeLayout.LayoutParams(
                buttonSize44w, buttonSize44w
        );
        button44w.setLayoutParams(lp44w);
        lp44w.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lp44w.addRule(RelativeLayout.CENTER_HORIZONTAL);

        button44w.setBackgroundColor(0x00000000);

        button44w.setX(notesButtonX);
        button44w.setY(weatherY);
        button44w.setRotation(-180);
        button44w.configureHexagon(buttonSize44w, Launcher.instance.getAccentColor(), buttonSize44w);
        Launcher.instance.getClass();

        Launcher.viewRegistry.addColorView(button44w);

        // Inner icon
        int iconPadding44w = Launcher.instance.unitSize;

        this.weatherIcon = new ImageView(
                context
        );

        RelativeLayout.LayoutParams lp11444w = new RelativeLayout.LayoutParams(
                weatherScreenWidth/7,
                weatherScreenWidth/7
        );
        lp11444w.addRule(RelativeLayout.CENTER_IN_PARENT);
        weatherIcon.setLayoutParams(lp11444w);
        weatherIcon.setBackgroundColor(0x00000000);
        weatherIcon.setPadding(iconPadding44w, iconPadding44w, iconPadding44w, iconPadding44w);

        button44w.addView(weatherIcon);

        weatherIcon.setImageResource(R.drawable.weather_white);

        button44w.setOnClickListener(new ActionClickListener(this, 4));
        shapeView1.addView(button44w);

        parent44.addView(shapeView1);


        //Clock...
        ViewGroup containerC = mainLayout;
        Context clockContext = this.context;

        // For a width of 1080, c = 720 - 54 = 666 and cW1 = 135. These are the clock's width and
        // height.
        int launcherYC = Launcher.instance.screenWidth;
        int c = launcherYC * 2/3 - launcherYC/20;
        int cW1 = launcherYC/8;

        Typeface fontC = Launcher.instance.getTypeface();
        String colorC = Launcher.instance.getAccentColor();

        ClockView clockView = new ClockView(clockContext);
        clockView.hourText = "";
        clockView.minuteText = "";
        clockView.amPmText = "";
        clockView.attached = false;
        clockView.context = clockContext;
        clockView.colorHex = colorC;
        clockView.typeface = fontC;
        clockView.currentTime = Calendar.getInstance();
        clockView.setOnTouchListener(new GestureTargetListener(
                clockView, clockContext, c,
                cW1, clockContext));

        // Skipped only when both sizes are 0, as with a zero screen width; the paints and paths
        // are then left unset.
        if (c != 0 || cW1 != 0) {
            // offset = 666/40 = 16, textOffset is 8, paddingC is 33 and pathTopOffsetC is 24.
            int offsetC = c / 40;
            clockView.offset = offsetC;
            int textOffsetC = offsetC / 2;
            clockView.textOffset = textOffsetC;

            int paddingC = c / 20;

            int pathTopOffsetC = offsetC * 3 / 2;

            Paint fillC = new Paint(Paint.ANTI_ALIAS_FLAG);

            clockView.fillPaint = fillC;
            // The stroke width is 16/8 = 2 px, an integer division done before the float
            // conversion.
            fillC.setStrokeWidth(clockView.offset / 8);
            clockView.fillPaint.setStyle(Paint.Style.STROKE);

            Path path1 = new Path();
            clockView.outerPath = path1;
            path1.reset();
            int sideC = c / 5;
            // An open outline that is never closed: from (33, 24) down to (133, 119), across to
            // (533, 119) and up to (633, 24), a trapezoid without its top edge.
            clockView.outerPath.moveTo(paddingC, pathTopOffsetC);
            clockView.outerPath.lineTo(sideC, cW1 - clockView.offset);
            clockView.outerPath.lineTo(c - sideC, cW1 - clockView.offset);
            clockView.outerPath.lineTo(c - paddingC, pathTopOffsetC);

            Paint outerC = new Paint(Paint.ANTI_ALIAS_FLAG);
            clockView.shadowPaint = outerC;
            outerC.setStyle(Paint.Style.FILL);

            // A closed band: from (33, 24) to (166, 90) and (500, 90), up to (633, 24), then back
            // along (533, 111) and (133, 111) to the start. Two V-shaped runs enclose a strip
            // between y 90 and 111.
            clockView.innerPath = new Path();
            clockView.innerPath.reset();
            clockView.innerPath.moveTo(paddingC, pathTopOffsetC);
            int quarterC = c / 4;
            // cW1 / 3 is integer division, so the value is 135 - 45 = 90.
            float innerBottomC = cW1 - cW1 / 3;
            clockView.innerPath.lineTo(quarterC, innerBottomC);
            clockView.innerPath.lineTo(c - quarterC, innerBottomC);
            clockView.innerPath.lineTo(c - paddingC, pathTopOffsetC);
            clockView.innerPath.lineTo(c - sideC, cW1 - pathTopOffsetC);
            clockView.innerPath.lineTo(sideC, cW1 - pathTopOffsetC);
            clockView.innerPath.lineTo(paddingC, pathTopOffsetC);
            clockView.innerPath.close();


            clockView.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            clockView.textPaint.setStrokeWidth(textOffsetC);
            // The text size is 16*7/2 = 56 px.
            clockView.textPaint.setTextSize(clockView.offset * 7 / 2);
            clockView.textPath = new Path();

            // The text baseline path runs at y = 101 - 16 = 85 across the full 666 px width.
            int pathLineYC = cW1 * 3 / 4 - clockView.offset;

            clockView.textPath.moveTo(0, pathLineYC);
            clockView.textPath.lineTo(c, pathLineYC);

        }


        RelativeLayout.LayoutParams paramsC = new RelativeLayout.LayoutParams(c, cW1);
        clockView.setLayoutParams(paramsC);
        paramsC.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The top offset is 2340/50f = 46.8 px, a float division, unlike most offsets here.
        clockView.setY(Launcher.instance.screenHeight/50f);
        clockView.setBackgroundColor(0x00000000);
        Launcher.instance.getClass();
        // This is a named registry slot, not a list, so only the last clock built stays reachable
        // there.
        Launcher.viewRegistry.clockView = clockView;

        containerC.addView(clockView);


        //Settings button...
        ViewGroup settingsParent = mainLayout;
        Context settingsContext = this.context;
        Launcher launcherST = Launcher.instance;
        int settingsScreenWidth = launcherST.screenWidth;
        // The settings circle is 180 px (a sixth of the width), aligned bottom-left, moved right
        // by 72 and up by 58; (-2340)/40 truncates to -58.
        int settingsX = settingsScreenWidth / 15;
        int settingsY = -launcherST.screenHeight / 40;
        String settingsColor = launcherST.getAccentColor();
        int settingsUnit = Launcher.instance.unitSize;

        RelativeLayout settingsLayout = new RelativeLayout(settingsContext);
        int settingsSize = settingsScreenWidth / 6;
        RelativeLayout.LayoutParams settingsParams = new RelativeLayout.LayoutParams(settingsSize, settingsSize);
        settingsLayout.setLayoutParams(settingsParams);
        settingsParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        settingsLayout.setX(settingsX);
        settingsLayout.setY(settingsY);
        settingsLayout.setBackgroundColor(0x00000000);

        // The animation flag is read once here, and the ring receives it at construction.
        boolean settingsAnimated = prefs.isAnimationEnabled();
        // settingsSize / 2 is an integer division done before the float conversion, giving 90 for
        // 180.
        float settingsCenter = settingsSize / 2;
        // Fully qualified because the imported SpinnerView name refers to app.spinner.SpinnerView,
        // a different class used by the centre and music buttons.
        app.widgets.SpinnerView settingsRing = new app.widgets.SpinnerView(settingsContext, settingsSize, settingsSize, settingsColor, settingsAnimated, settingsCenter, settingsCenter);
        RelativeLayout.LayoutParams settingsRingParams = new RelativeLayout.LayoutParams(settingsSize, settingsSize);
        settingsRing.setLayoutParams(settingsRingParams);
        settingsRingParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        settingsRing.setBackgroundColor(0x00000000);
        Launcher.instance.getClass();
        Launcher.viewRegistry.addColorView(settingsRing);
        Launcher.instance.getClass();
        Launcher.viewRegistry.addAnimatedView(settingsRing);
        settingsLayout.addView(settingsRing);

        int settingsPadding = settingsUnit * 2;
        ImageView settingsImage = new ImageView(settingsContext);
        int settingsIconSize = settingsScreenWidth / 8;
        RelativeLayout.LayoutParams settingsImageParams = new RelativeLayout.LayoutParams(settingsIconSize, settingsIconSize);
        settingsImageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        settingsImage.setLayoutParams(settingsImageParams);
        settingsImage.setBackgroundColor(0x00000000);
        settingsImage.setPadding(settingsPadding, settingsPadding, settingsPadding, settingsPadding);
        settingsLayout.addView(settingsImage);
        settingsImage.setImageResource(R.drawable.settings);
        // The listener is on the ring, not on the image above it. The image has no listener, so it
        // does not consume taps, and they reach the ring beneath.
        settingsRing.setOnClickListener(new IndexedClickListener(8));
        settingsParent.addView(settingsLayout);


        //Search button...
        ViewGroup searchParent = mainLayout;
        Context searchContext = this.context;
        Launcher launcherSR = Launcher.instance;
        int searchScreenWidth = launcherSR.screenWidth;
        // Mirror of the settings button: aligned bottom-right and moved left by 72.
        int searchX = -(searchScreenWidth / 15);
        int searchY = -launcherSR.screenHeight / 40;
        String searchColor = launcherSR.getAccentColor();
        int searchUnit = Launcher.instance.unitSize;

        RelativeLayout searchLayout = new RelativeLayout(searchContext);
        int searchSize = searchScreenWidth / 6;
        RelativeLayout.LayoutParams searchParams = new RelativeLayout.LayoutParams(searchSize, searchSize);
        searchLayout.setLayoutParams(searchParams);
        searchParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        searchParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        searchLayout.setX(searchX);
        searchLayout.setY(searchY);
        searchLayout.setBackgroundColor(0x00000000);

        boolean searchAnimated = prefs.isAnimationEnabled();
        float searchCenter = searchSize / 2;
        app.widgets.SpinnerView searchRing = new app.widgets.SpinnerView(searchContext, searchSize, searchSize, searchColor, searchAnimated, searchCenter, searchCenter);
        RelativeLayout.LayoutParams searchRingParams = new RelativeLayout.LayoutParams(searchSize, searchSize);
        searchRing.setLayoutParams(searchRingParams);
        searchRingParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        searchRing.setBackgroundColor(0x00000000);
        Launcher.instance.getClass();
        Launcher.viewRegistry.addColorView(searchRing);
        Launcher.instance.getClass();
        Launcher.viewRegistry.addAnimatedView(searchRing);
        searchLayout.addView(searchRing);

        int searchPadding = searchUnit * 2;
        ImageView searchImage = new ImageView(searchContext);
        int searchIconSize = searchScreenWidth / 8;
        RelativeLayout.LayoutParams searchImageParams = new RelativeLayout.LayoutParams(searchIconSize, searchIconSize);
        searchImageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        searchImage.setLayoutParams(searchImageParams);
        searchImage.setBackgroundColor(0x00000000);
        searchImage.setPadding(searchPadding, searchPadding, searchPadding, searchPadding);
        searchLayout.addView(searchImage);
        searchImage.setImageResource(R.drawable.com_google_android_googlequicksearchbox);
        searchRing.setOnClickListener(new ActionClickListener(this, 3));
        searchParent.addView(searchLayout);


        //Arrow buttons...
        Launcher launcherAR = Launcher.instance;
        // The arrows are 135 px square. Next is aligned right and moved left by 90 (x 855); back
        // sits at x 90 with no rules. Both are 33 px down.
        int arrowSize = launcherAR.screenWidth / 8;
        ViewGroup arrowParent = mainLayout;
        int arrowX = -arrowSize * 2 / 3;
        int arrowY = arrowSize / 4;
        int arrowUnit = launcherAR.unitSize * 3 / 2;
        String arrowColor = launcherAR.getAccentColor();

        IconView nextArrow = new IconView(context);
        RelativeLayout.LayoutParams nextArrowParams = new RelativeLayout.LayoutParams(arrowSize, arrowSize);
        nextArrow.setLayoutParams(nextArrowParams);
        nextArrowParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        nextArrow.setBackgroundColor(0x00000000);
        nextArrow.setX(arrowX);
        float arrowTop = arrowY;
        nextArrow.setY(arrowTop);
        nextArrow.configureHexagon(arrowSize, arrowColor, arrowSize);
        Launcher.instance.getClass();
        Launcher.viewRegistry.addColorView(nextArrow);

        // arrowUnit is 1.5 units, and the padding adds a quarter of that, about 1.875 units after
        // integer rounding.
        int arrowPadding = arrowUnit / 4 + arrowUnit;
        ImageView nextArrowImage = new ImageView(context);
        RelativeLayout.LayoutParams nextArrowImageParams = new RelativeLayout.LayoutParams(arrowSize, arrowSize);
        nextArrowImageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        nextArrowImage.setLayoutParams(nextArrowImageParams);
        nextArrowImage.setBackgroundColor(0x00000000);
        nextArrowImage.setPadding(arrowPadding, arrowPadding, arrowPadding, arrowPadding);
        nextArrow.addView(nextArrowImage);
        // The next arrow reuses the back-arrow drawable turned 180 degrees.
        nextArrowImage.setRotation(180);
        nextArrowImage.setImageResource(R.drawable.arrow_back);
        nextArrow.setOnClickListener(new ActionClickListener(this, 2));
        arrowParent.addView(nextArrow);

        ViewGroup backParent = mainLayout;
        int backX = arrowSize * 2 / 3;
        String backColor = Launcher.instance.getAccentColor();
        int backUnit = Launcher.instance.unitSize * 3 / 2;

        IconView backArrow = new IconView(context);
        backArrow.setLayoutParams(new RelativeLayout.LayoutParams(arrowSize, arrowSize));
        backArrow.setBackgroundColor(0x00000000);
        backArrow.setX(backX);
        backArrow.setY(arrowTop);
        backArrow.configureHexagon(arrowSize, backColor, arrowSize);
        Launcher.instance.getClass();
        Launcher.viewRegistry.addColorView(backArrow);

        int backPadding = backUnit / 4 + backUnit;
        ImageView backArrowImage = new ImageView(context);
        RelativeLayout.LayoutParams backArrowImageParams = new RelativeLayout.LayoutParams(arrowSize, arrowSize);
        backArrowImageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        backArrowImage.setLayoutParams(backArrowImageParams);
        backArrowImage.setBackgroundColor(0x00000000);
        backArrowImage.setPadding(backPadding, backPadding, backPadding, backPadding);
        backArrow.addView(backArrowImage);
        backArrowImage.setImageResource(R.drawable.arrow_back_white);
        backArrow.setOnClickListener(new ActionClickListener(this, 1));
        backParent.addView(backArrow);


        //Dock bar...
        ViewGroup dockParent = dockLayout;
        Context dockContext = this.context;
        Launcher launcherDB = Launcher.instance;
        int dockBarWidth = launcherDB.screenWidth;
        // The dock bar height is 234 * 2 / 3 = 156 px, two thirds of the 234 px dock, and the bar
        // is aligned to the dock's bottom. addDockIcons adds its icons later, so they draw over
        // this bar.
        int dockBarHeight = launcherDB.screenHeight * 10 / 100 * 2 / 3;
        String dockColor = launcherDB.getAccentColor();
        BorderDecorView dockBar = new BorderDecorView(dockBarWidth, dockBarHeight, 0, dockContext, dockColor);
        RelativeLayout.LayoutParams dockBarParams = new RelativeLayout.LayoutParams(dockBarWidth, dockBarHeight);
        dockBar.setLayoutParams(dockBarParams);
        dockBarParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        dockBar.setBackgroundColor(0x00000000);
        Launcher.instance.getClass();
        Launcher.viewRegistry.addColorView(dockBar);
        dockParent.addView(dockBar);


//Home page...
        homePage = new RelativeLayout(context);
        // -1 is MATCH_PARENT.
        RelativeLayout.LayoutParams homeParams = new RelativeLayout.LayoutParams(-1, -1);
        homePage.setLayoutParams(homeParams);
        homeParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        homePage.setBackgroundColor(0x00000000);
        mainLayout.addView(homePage);

//Battery...
        homePage.addView(createBatteryView(context, Launcher.instance.getAccentColor()), 0);

//Calendar...
        ViewGroup calendarParent = homePage;
        Context calendarContext = this.context;
        Launcher launcherCW = Launcher.instance;
        int calendarScreenHeight = launcherCW.screenHeight;
        String calendarColor = launcherCW.getAccentColor();
        Launcher launcherCW1 = Launcher.instance;
        int calendarWidth = launcherCW1.screenWidth * 85 / 100;
        int calendarThird = calendarWidth / 3;
        // The calendar is 918 px wide (85 % of 1080) and a third of that (306) plus half a unit
        // high.
        int calendarHeight = launcherCW1.unitSize / 2 + calendarThird;
        Typeface calendarFont = Launcher.instance.getTypeface();

        CalendarWidget calendarWidget = new CalendarWidget(calendarContext);
        calendarWidget.dayOfMonth = "";
        calendarWidget.threeDaysAgoName = "";
        calendarWidget.twoDaysAgoName = "";
        calendarWidget.dayName = "";
        calendarWidget.prevDayName = "";
        calendarWidget.nextDayName = "";
        calendarWidget.twoDaysAheadName = "";
        calendarWidget.threeDaysAheadName = "";
        calendarWidget.attached = false;
        calendarWidget.accentHex = calendarColor;
        calendarWidget.setOnTouchListener(new WidgetTouchHandler(calendarWidget, calendarContext, calendarWidth, calendarHeight, 1));

        // For 918×316: unit=22, tickWidth=5, centre (459, 52+158=210), radius=459-22=437,
        // arcInset=33, row=105, bottomY=138. onDraw sizes its text from unit.
        if (calendarWidth != 0 || calendarHeight != 0) {
            calendarWidget.widgetWidth = calendarWidth;
            calendarWidget.labelTypeface = calendarFont;
            int calendarUnit = calendarWidth / 40;
            calendarWidget.unit = calendarUnit;
            calendarWidget.tickWidth = calendarUnit / 4;
            int calendarHalf = calendarWidth / 2;
            calendarWidget.centerX = calendarHalf;
            int halfHeight = calendarHeight / 2;
            calendarWidget.baselineY = calendarHeight / 6 + halfHeight;
            // lineSpacing is 210/6 = 35.
            calendarWidget.lineSpacing = calendarWidget.baselineY / 6;
            int calendarRadius = calendarHalf - calendarUnit;
            int calendarMargin = calendarUnit * 3 / 2;
            calendarWidget.arcInset = calendarMargin;
            // ringInset is 918/20 = 45.
            calendarWidget.ringInset = calendarWidth / 20;
            int rowHeight = calendarHeight / 3;
            calendarWidget.bottomY = calendarMargin + rowHeight;
            // The blocks start 3 units down, below the month name (baseline 2.5 units): 66.
            calendarWidget.topY = calendarUnit * 3;

            calendarWidget.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            calendarWidget.strokePaint.setStrokeWidth(calendarWidget.unit / 8);
            calendarWidget.strokePaint.setStyle(Paint.Style.STROKE);
            calendarWidget.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            calendarWidget.dialPath = new Path();

            // dotSize is 437/6 = 72, so ringBounds spans (387, 138) to (531, 282), a 144 px square
            // around the centre (459, 210).
            int dotSize = calendarRadius / 6;
            calendarWidget.ringBounds = new RectF();
            int dotCenterX = calendarWidget.centerX;
            int dotCenterY = calendarWidget.baselineY;
            calendarWidget.ringBounds.set(dotCenterX - dotSize, dotCenterY - dotSize, dotCenterX + dotSize, dotCenterY + dotSize);

            int eighthWidth = calendarWidth / 8;
            int quarterUnit = calendarWidget.tickWidth;
            // dayLabelX and nextDayLabelX sit an eighth of the width past the left edge and past
            // the centre, nudged by quarterUnit: 114-5=109 and 459+114+5=578.
            calendarWidget.dayLabelX = eighthWidth - quarterUnit;
            calendarWidget.nextDayLabelX = calendarHalf + eighthWidth + quarterUnit;
            // The day names' baseline: 105 + 22*5/4 = 132, inside the blocks (y 66 to 138).
            calendarWidget.labelBaselineY = ArcGeometry.addScaled(calendarWidget.unit, 5, 4, rowHeight);
            // Blocks and labels step by an eighth of the width (labels at 109, 223, 337 and 578,
            // 692, 806). Each block is an eighth less quarterUnit wide, from width/18: 51 to 160.
            calendarWidget.gap = eighthWidth;
            // columnGap is two eighths of the width, 228.
            calendarWidget.columnGap = eighthWidth * 2;
            calendarWidget.blockLeftX = calendarWidth / 18;
            calendarWidget.blockRightX = calendarWidget.blockLeftX + eighthWidth - quarterUnit;
        }

        RelativeLayout.LayoutParams calendarParams = new RelativeLayout.LayoutParams(calendarWidth, calendarHeight);
        calendarWidget.setLayoutParams(calendarParams);
        calendarParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Lowered by 2340/11 = 212 px.
        calendarWidget.setY(calendarScreenHeight / 11);
        calendarWidget.setBackgroundColor(0x00FF0000);
        Launcher.instance.getClass();
        Launcher.viewRegistry.calendarView = calendarWidget;
        calendarParent.addView(calendarWidget);

//Player button...
        Launcher launcherPB = Launcher.instance;
        // A 538 px square (23 % of 2340). Index 2 is the end of homePage's children at this point,
        // after the battery gauge and the calendar.
        int playerButtonSize = launcherPB.screenHeight * 23 / 100;
        homePage.addView(createPlayerButton(context, launcherPB.getAccentColor(), playerButtonSize), 2);

//Header...
        homePage.addView(createHeader(context));

        //Circle Menu
        Launcher launcherCM = Launcher.instance;
        // Builds circleMenu, which addDockIcons needs at the end of this method.
        homePage.addView(createCircleMenu(launcherCM.screenWidth, launcherCM.screenHeight, context));

// Weather Page...
        ViewGroup views = mainLayout;
        Context context66 = this.context;

        this.weatherPage = new RelativeLayout(context66);

        weatherPage.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));

        ((RelativeLayout.LayoutParams) weatherPage.getLayoutParams()).addRule(RelativeLayout.CENTER_IN_PARENT);

        weatherPage.setBackgroundColor(0x00000000);

        // The weather page starts hidden; showWeatherPage makes it visible.
        weatherPage.setVisibility(View.GONE);

        views.addView(weatherPage);


//Weather...
        ViewGroup weatherV = weatherPage;
        // Passes -(2340*33/100) = -772 as dockHeight, which createWeatherView adds to the gauge's
        // y offset to lift it.
        weatherV.addView(createWeatherView(context, Launcher.instance.screenWidth, -Launcher.instance.screenHeight*33/100));

// Bottom home dock...

        ViewGroup parentW = weatherPage;
        Context contextW = this.context;

        parentW.addView(createBottomDock(Launcher.instance.screenWidth, Launcher.instance.screenHeight, contextW));

//Music button...
        ViewGroup weatherContainer = weatherPage;
        Context context52 = this.context;

        Launcher launcherMB = Launcher.instance;
        int musicButtonSize = launcherMB.screenHeight*23/100;
        // The same 538 px size as the home page's player button.
        weatherContainer.addView(createMusicButton(context52, launcherMB.getAccentColor(), musicButtonSize));

//Volume...

        ViewGroup parent7 = weatherPage;
        Context context7 = this.context;

        // The arguments are 90 % of the width (972) and -41 % of the height (-959), not the raw
        // screen size. createVolumeView divides and offsets these values.
        parent7.addView(createVolumeView(Launcher.instance.screenWidth*90/100,-Launcher.instance.screenHeight*41/100,context7));


//Ranges...

        ViewGroup parent8 = weatherPage;
        Context context8 = this.context;

        RelativeLayout rangView = createRangeSlider(Launcher.instance.screenWidth, Launcher.instance.screenHeight,context8);

        parent8.addView(rangView);

//Circle Gauge

        ViewGroup parent9 = weatherPage;
        Context context9 = this.context;

        Launcher launcherHB1 = Launcher.instance;

        // size is 540 (half the width), height is 2340/7 = 334 and top is 2340*25/100 = 585.
        CurvedTextView bView = createCircleGauge(context9,launcherHB1.screenWidth/2,launcherHB1.screenHeight/7, launcherHB1.screenHeight*25/100);
        parent9.addView(bView);

//Music page...
        ViewGroup views1 = mainLayout;
        Context context1tr = this.context;

        musicPage = new RelativeLayout(context1tr);

        this.musicPage.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));

        ((RelativeLayout.LayoutParams) musicPage.getLayoutParams()).addRule(RelativeLayout.CENTER_IN_PARENT);

        musicPage.setBackgroundColor(0x00000000);

        // Starts hidden, like the weather page.
        musicPage.setVisibility(View.GONE);

        views1.addView(musicPage);

//Clock gauge...
        ViewGroup NV = musicPage;

        // clockContext comes from the clock section and is the same this.context.
        GaugeIconView clockEngine = createClockGauge(clockContext,Launcher.instance.getAccentColor());

        // Index 0 puts the clock gauge under the music page's other children.
        NV.addView(clockEngine, 0);

// Center button...

        ViewGroup parentW1 = musicPage;
        Context contextW1 = this.context;

        Launcher launcherCB = Launcher.instance;
        int centerButtonSize = launcherCB.screenHeight*23/100;
        parentW1.addView(createCenterButton(contextW1, launcherCB.getAccentColor(), centerButtonSize));

//Music progress...
        ViewGroup parentme4 = musicPage;
        Context contextme4 = this.context;

        RelativeLayout progressPanel = createProgressPanel(Launcher.instance.screenWidth, Launcher.instance.screenHeight, contextme4);
        parentme4.addView(progressPanel);

//Progress View...
        ViewGroup vr4 = musicPage;
        Context contextar4 = this.context;
        ArcProgressView halfCircle = createDialView(contextar4);
        vr4.addView(halfCircle);


//Music player...
        ViewGroup NVH = musicPage;

        Launcher launcherMP = Launcher.instance;
        int musicPageSize = launcherMP.screenWidth;
        int musicPageHeight = launcherMP.screenHeight;
        String musicPageAccent = launcherMP.getAccentColor();
        Launcher.instance.getClass();

        // context1tr is this.context. viewBinding must be set by this point; see createMusicPage.
        NVH.addView(createMusicPage(musicPageSize, musicPageHeight, context1tr, musicPageAccent));

        // Runs last because it needs circleMenu from createCircleMenu and dockLayout as set above.
        addDockIcons();

        return mainLayout;

    }


    /**
     * Builds the quick-tiles header for the home page: its width is the screen minus 18 units and
     * its height is 15 % of the screen (351 px for 2340). It is centred, then raised by 2340/8 =
     * 292 px. It is static, using only Launcher.instance and the given context. It is stored in
     * viewRegistry.headerView, so that slot holds only the latest header.
     */
    public static QuickTilesView createHeader(Context context){

        Launcher launcherHB = Launcher.instance;


        // Create screen header
        int headerWidth =  launcherHB.screenWidth-launcherHB.unitSize*18;                         // total width
        Launcher launcherHB1 = Launcher.instance;
        QuickTilesView newView666 = new QuickTilesView(context, headerWidth, launcherHB1.screenHeight*15/100, launcherHB1.getAccentColor(), Launcher.instance.getTypeface());
        RelativeLayout.LayoutParams params70 = new RelativeLayout.LayoutParams(headerWidth, Launcher.instance.screenHeight*15/100);
        newView666.setLayoutParams(params70);
        newView666.setBackgroundColor(0x00000000);

        params70.addRule(RelativeLayout.CENTER_IN_PARENT);

        newView666.setY(-Launcher.instance.screenHeight/8);

        Launcher.instance.getClass();

        Launcher.viewRegistry.headerView = newView666;

        return newView666;
 }


    /**
     * Makes a full-width border bar (drawing style 0) whose height is two thirds of a sixth of the
     * width (120 for 1080), turned 180 degrees. It has no layout rules and y 0, so it sits at the
     * top left of its parent, the top-edge counterpart of createBottomPanel's bar.
     */
    public static BorderDecorView createFlippedPanel(int screenWidth, Context context, String accentColor) {

        int pathHeight = (screenWidth / 6) * 2 / 3;
        int panelHeight = pathHeight;

        BorderDecorView barView = new BorderDecorView(screenWidth, panelHeight,0, context, accentColor);

        RelativeLayout.LayoutParams barParams = new RelativeLayout.LayoutParams(screenWidth, pathHeight);

        barView.setRotation(180);
        barView.setY(0);

        barView.setLayoutParams(barParams);
        barView.setBackgroundColor(Color.parseColor("#00FF00FF"));

        Launcher.instance.getClass();

        Launcher.viewRegistry.addColorView(barView);

        return barView;
    }

    /**
     * Same size and drawing style 0 as createFlippedPanel, but unrotated and aligned to the
     * parent's bottom. The last argument is the accent color string handed to the bar.
     */
    public static BorderDecorView createBottomPanel(int screenWidth, Context context, String ctx) {
        int pathHeight = (screenWidth / 6) * 2 / 3;
        int panelHeight = pathHeight;

        BorderDecorView dockBar = new BorderDecorView(screenWidth, panelHeight,0, context,ctx);

        RelativeLayout.LayoutParams barParams = new RelativeLayout.LayoutParams(screenWidth, pathHeight);

        dockBar.setRotation(0);

        barParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        dockBar.setLayoutParams(barParams);
        dockBar.setBackgroundColor(Color.parseColor("#00FF00FF"));


        Launcher.instance.getClass();

        Launcher.viewRegistry.addColorView(dockBar);

        return dockBar;
    }

    /**
     * A square app.spinner.SpinnerView of the given size, bottom-centred and registered as a color
     * view. On the music page it gets 538 px, the same size createMusicPage gives the binding's
     * album button.
     */
    public static SpinnerView createCenterButton(Context context, String ctx1, int size) {

        int size1 = size;

        SpinnerView boatButton = new SpinnerView(size1, size1, context, ctx1);
        RelativeLayout.LayoutParams bParams = new RelativeLayout.LayoutParams(size1, size1);

        boatButton.setLayoutParams(bParams);
        bParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

        boatButton.setBackgroundColor(0x00000000);

        Launcher.instance.getClass();

        Launcher.viewRegistry.addColorView(boatButton);

        return boatButton;
    }



    /**
     * Half-circle progress view of 720×240 (two thirds of the width by a third of that), centred
     * and pushed down by its own height, 240 px. The size goes both to the constructor and to the
     * layout params.
     */
    public static ArcProgressView createDialView(Context context){

        int screenWidth = Launcher.instance.screenWidth;

        int dialLength = screenWidth * 2 / 3;
        int dialHeight = dialLength/3;

        ArcProgressView dock = new ArcProgressView(dialLength, dialHeight,context, Launcher.instance.getAccentColor());
        RelativeLayout.LayoutParams params5 = new RelativeLayout.LayoutParams(dialLength, dialHeight);


        params5.addRule(RelativeLayout.CENTER_IN_PARENT);
        dock.setLayoutParams(params5);

        dock.setY(dialHeight);

        dock.setBackgroundColor(0x00000000);


        Launcher.instance.getClass();

        Launcher.viewRegistry.addColorView(dock);
        return dock;

    }
    /**
     * A transparent 926×135 container (the width minus a seventh, by an eighth of the width),
     * lowered by 2340/9f = 260 px. It holds a 926×67 border panel of style 1 at its top, centred
     * horizontally.
     */
    public static RelativeLayout createProgressPanel(int screenWidth, int screenHeight, Context context54) {


        int dpWidth = screenWidth;
        int dpMargin = dpWidth / 7;
        int dpMargin1 = screenWidth / 5;
        int width = dpWidth - dpMargin;
        int height = dpWidth / 8;

        RelativeLayout dock5 = new RelativeLayout(context54);

        RelativeLayout.LayoutParams params51 = new RelativeLayout.LayoutParams(width, height);
        dock5.setLayoutParams(params51);
        params51.addRule(RelativeLayout.CENTER_HORIZONTAL);


        dock5.setY(screenHeight / 9f);


        dock5.setBackgroundColor(0x00FF0000);


        int panelHeight = screenWidth / 16;

        BorderDecorView panel5 = new BorderDecorView(width, panelHeight,1, context54, Launcher.instance.getAccentColor());
        RelativeLayout.LayoutParams panelParams5 = new RelativeLayout.LayoutParams(width, panelHeight);
        panel5.setLayoutParams(panelParams5);
        panelParams5.addRule(RelativeLayout.CENTER_HORIZONTAL);

        panel5.setY(0);
        panel5.setBackgroundColor(Color.parseColor("#00FF00FF"));

        Launcher.instance.getClass();

        Launcher.viewRegistry.addColorView(panel5);

        dock5.addView(panel5);


        return dock5;
    }

    /**
     * Gauge for the music page, 720×240 and centred in its parent, with its geometry set through
     * fields rather than a constructor.
     */
    public static GaugeIconView createClockGauge(Context context, String color){

        Launcher launcher = Launcher.instance;

        int length = launcher.screenWidth * 2/3;
        int height = length/3;
        GaugeIconView dock5 = new GaugeIconView(context);
        dock5.attached = false;
        dock5.colorHex = color;
        dock5.oval = new RectF();
        dock5.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dock5.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        dock5.path = new Path();
        dock5.viewSize = length;
        // strokeBase is 720/40 = 18.
        dock5.strokeBase = length / 40;
        dock5.centerX = length / 2;
        // centerY = 360 + 240 = 600, below the 240 px view.
        dock5.centerY = dock5.centerX + height;
        // diameter = 240/2 + 720 = 840.
        dock5.diameter = height / 2 + length;

        RelativeLayout.LayoutParams params5 = new RelativeLayout.LayoutParams(length, height);


        dock5.setLayoutParams(params5);
        params5.addRule(RelativeLayout.CENTER_IN_PARENT);

        dock5.setY(0);

        dock5.setBackgroundColor(0x00000000);


        Launcher.instance.getClass();

        Launcher.viewRegistry.addColorView(dock5);
        return dock5;
    }


    /**
     * Fills an AppIconSpec with one shared style: one unit of padding, 95 % icon size, 70 % label
     * sizes, white text, the launcher font, icon background and icon config, label hidden, click
     * and long click enabled, and no tag. Only size and position vary between calls, which keeps
     * all nine icons from addDockIcons alike.
     */
    public final AppIconSpec createAppIcon(int width, int height, int x, int y) {
        AppIconSpec params1 = new AppIconSpec();

        params1.width = width;
        params1.height = height;

        AppSettings prefs = this.prefs;

        Launcher launcher = Launcher.instance;
        params1.padding = launcher.unitSize;
        params1.iconWidthPercent = 95;
        params1.iconHeightPercent = 95;
        params1.labelWidthPercent = 70;
        params1.labelHeightPercent = 70;
        params1.background = launcher.getIconBackground();
        params1.textColor = "FFFFFF";
        Typeface fontTypeface = Launcher.instance.getTypeface();
        params1.typeface = fontTypeface;
        params1.iconConfig = Launcher.instance.iconConfig;
        params1.labelSizePercent = 70;
        params1.showLabel = false;
        params1.x = x;
        params1.y = y;
        params1.tag = null;
        params1.clickable = true;
        params1.longClickable = true;

        return params1;
    }


    /**
     * Curved text gauge for the weather page, of size by height and placed at y top, reading
     * settings from prefs. For 540×334, the stroke and baselineOffset are 13.5, the text size is
     * 50.1, the upper path runs at y 66.8 and the lower path runs along y 334. It is registered as
     * a text view, and a tap fires code 8.
     */
    public final CurvedTextView createCircleGauge(Context context, int size, int height, int top) {

        Launcher.instance.getAccentColor();
        Typeface fontCT = Launcher.instance.getTypeface();


        CurvedTextView gaugeView = new CurvedTextView(context);

        gaugeView.upperText = "";
        gaugeView.lowerText = "";
        gaugeView.attached = false;

        gaugeView.settings = prefs;

        float circleRadius1 = size;
        float circleRadius2 = height;


        // Skipped only when both sizes are 0, which leaves the paint and paths null.
        if(circleRadius1 != 0 || circleRadius2 != 0) {

            gaugeView.lineHeight = circleRadius2;
            gaugeView.baselineOffset = circleRadius1 / 40f;

            gaugeView.typeface =fontCT;

            TextPaint textPaint1 = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            gaugeView.textPaint = textPaint1;
            textPaint1.setStrokeWidth(gaugeView.baselineOffset);
            gaugeView.textPaint.setStyle(Paint.Style.FILL);
            gaugeView.textPaint.setColor(Color.WHITE);
            gaugeView.textPaint.setTextAlign(Paint.Align.CENTER);
            gaugeView.textPaint.setTextSize(15f * circleRadius2 / 100f);

            gaugeView.upperPath = new Path();
            float upperY = circleRadius2 / 5f;
            gaugeView.upperPath.moveTo(0, upperY);
            gaugeView.upperPath.lineTo(circleRadius1, upperY);

            gaugeView.lowerPath = new Path();
            // The lower line lies on the bottom edge (y = height), so text along it has its
            // baseline there.
            gaugeView.lowerPath.moveTo(0, circleRadius2);
            gaugeView.lowerPath.lineTo(circleRadius1, circleRadius2);

        }

        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(size, height);
        gaugeView.setLayoutParams(params1);
        gaugeView.setBackgroundColor(0x00000000);

        gaugeView.setY(top);

        params1.addRule(RelativeLayout.CENTER_HORIZONTAL);


        Launcher.instance.getClass();

        Launcher.viewRegistry.addTextView(gaugeView);

        gaugeView.setOnClickListener(new ActionClickListener(this, 8));

        return gaugeView;

    }


    /**
     * Lays out the views owned by viewBinding inside a new full-screen container. The width and
     * height arguments drive the control positions. The container itself always uses
     * Launcher.instance's screen size.
     */
    public final RelativeLayout createMusicPage(
            int width,
            int height,
            Context context1, String ctx1
    ) {

        Context context = this.context;

        // main container
        RelativeLayout musicPage = new RelativeLayout(context);

        // The container is sized from Launcher.instance, not from the width and height arguments.
        Launcher launcherPG = Launcher.instance;
        RelativeLayout.LayoutParams gp = new RelativeLayout.LayoutParams(
                launcherPG.screenWidth,
                launcherPG.screenHeight
        );
        musicPage.setLayoutParams(gp);
        musicPage.setBackgroundColor(0x00000000);

        // viewBinding must be assigned before setupMainLayout runs. It is dereferenced here with
        // no null check.
        MusicViewHolder binding = (MusicViewHolder) viewBinding.data;

        // The binding root gets full screen width and match-parent height, centred.
        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(Launcher.instance.screenWidth, RelativeLayout.LayoutParams.MATCH_PARENT);
        lp1.addRule(RelativeLayout.CENTER_IN_PARENT);

        binding.setLayoutParams(lp1);
        binding.setBackgroundColor(0x00000000);

        // A View can have only one parent, and addView throws IllegalStateException if it already
        // has one. The binding root is detached first so setupMainLayout can run again with the
        // same viewBinding.
        if (binding.getParent() != null) {
            ((ViewGroup) binding.getParent()).removeView(binding);
        }

        musicPage.addView(binding);

        // Main layout content

        View musicBaseView = binding.getMusicBaseView();
        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        lp2.addRule(RelativeLayout.CENTER_IN_PARENT);

        musicBaseView.setLayoutParams(lp2);
        musicBaseView.setBackgroundColor(0x00000000);


        View songListBackView = binding.getMusicSongListBackView();
        RelativeLayout.LayoutParams params11 = new RelativeLayout.LayoutParams(

                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        );
        params11.addRule(RelativeLayout.CENTER_IN_PARENT);
        songListBackView.setLayoutParams(params11);

        // The album button size is 23 % of height, 538 for 2340, the same as createCenterButton's
        // button.
        int songPortraitSize = height * 23 / 100;

        // Cleared first so a repeat call does not stack a second icon. Each binding container
        // emptied below follows the same pattern.
        binding.getAlbumButtonView().removeAllViews();
        RelativeLayout btnLayout = binding.getAlbumButtonView();

        RelativeLayout.LayoutParams albumParams = new RelativeLayout.LayoutParams(songPortraitSize, songPortraitSize);
        btnLayout.setLayoutParams(albumParams);
        albumParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        albumParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

        // Inner circular icon
        RelativeLayout songPortraitIcon = new RelativeLayout(context1);
        RelativeLayout.LayoutParams portraitParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        songPortraitIcon.setLayoutParams(portraitParams);
        portraitParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        btnLayout.addView(songPortraitIcon);

        songPortraitIcon.setBackgroundColor(0x00000000);


        // Seven units of padding keep the music note small inside the 538 px square.
        int padding207 = Launcher.instance.unitSize * 7;

        ImageView iconImgView22 = new ImageView(context);
        RelativeLayout.LayoutParams iconParams22 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        iconImgView22.setLayoutParams(iconParams22);
        iconParams22.addRule(RelativeLayout.CENTER_IN_PARENT);

        iconImgView22.setImageResource(R.drawable.music_node);

        iconImgView22.setPadding(padding207, padding207, padding207, padding207);
        // CENTER_CROP scales the image to cover the space inside the padding and crops whatever
        // overflows.
        iconImgView22.setScaleType(ImageView.ScaleType.CENTER_CROP);
        iconImgView22.setAdjustViewBounds(true); // Keep aspect ratio

        songPortraitIcon.addView(iconImgView22);

//Song name...

        Launcher launcherSN = Launcher.instance;
        int songScreenWidth = launcherSN.screenWidth;
        int circleSongSize = songScreenWidth/2;
        int buttonSize = songScreenWidth / 9;
        // songNameY = 585 - 78 = 507. It mixes Launcher's screenHeight with the height argument.
        int songNameY = launcherSN.screenHeight/4 - height/30;

        TextView songNameView = binding.getSongNameView();

        // The name boxes are 432×54: 80 % of half the width, and a tenth of half the width.
        int textWidth = circleSongSize*80/100;
        int textHeight = circleSongSize/10;

        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(textWidth, textHeight);

        songNameView.setLayoutParams(params1);
        params1.addRule(RelativeLayout.CENTER_HORIZONTAL);
        int songMargin = Launcher.instance.unitSize;
        params1.setMargins(songMargin, 0, songMargin, 0);
        songNameView.setTextColor(Color.WHITE);
        int maxPadding = Launcher.instance.unitSize;
        // The left padding is about 1.2 units (u + u/5) and the right padding is one unit.
        int padding = maxPadding / 5 + maxPadding;
        songNameView.setPadding(padding, 0, maxPadding, 0);
        songNameView.setTypeface(Launcher.instance.getTypeface());
        songNameView.setY(songNameY);

//Singer name...

        int singerNameY = Launcher.instance.screenHeight/4 - height/17;

        // singerNameY = 585 - 137 = 448, so the singer line sits 59 px above the song name.
        TextView singerNameView = binding.getSingerNameView();

        RelativeLayout.LayoutParams paramsIC = new RelativeLayout.LayoutParams(textWidth, textHeight);

        singerNameView.setLayoutParams(paramsIC);
        paramsIC.addRule(RelativeLayout.CENTER_HORIZONTAL);
        int singerMargin = Launcher.instance.unitSize;
        paramsIC.setMargins(singerMargin, 0, singerMargin, 0);
        singerNameView.setTextColor(Color.WHITE);
        int maxPadding21 = Launcher.instance.unitSize;
        int padding21 = maxPadding21 / 5 + maxPadding21;
        singerNameView.setPadding(padding21, 0, maxPadding21, 0);
        singerNameView.setTypeface(Launcher.instance.getTypeface());
        singerNameView.setY(singerNameY);

// Playlist icon...

        int cx = width/3;
        // The playlist gauge box is 360×270 (a third and a quarter of the width), centred and
        // moved up by 1080*2/3/6 = 120.
        int cy = width/4;

        binding.getSongsListButtonView().removeAllViews();
        RelativeLayout songsListButtonView = binding.getSongsListButtonView();

        RelativeLayout.LayoutParams paramsLS = new RelativeLayout.LayoutParams(cx, cy);
        songsListButtonView.setLayoutParams(paramsLS);
        paramsLS.addRule(RelativeLayout.CENTER_IN_PARENT);
        int negativeWidth = -width;
        songsListButtonView.setY(negativeWidth*2/3f/6f);

        GaugeView p445 = new GaugeView(context);
        p445.attached = false;
        p445.colorHex = ctx1;
        p445.arcBounds = new RectF();
        p445.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        new Paint(Paint.ANTI_ALIAS_FLAG);
        new Path();
        p445.size = cx;
        // As in TemperatureView (the same gauge drawing), the height places the arcs (outer
        // centre 2·height, inner centre height/2) and a fortieth of the width is the stroke.
        p445.strokeBase = cy;
        p445.strokeWidth = cx / 40;

        RelativeLayout.LayoutParams gaugeParams = new RelativeLayout.LayoutParams(cx, cy);
        p445.setLayoutParams(gaugeParams);
        gaugeParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        p445.setBackgroundColor(0x00000000);

        Launcher.instance.getClass();

        Launcher.viewRegistry.addColorView(p445);
        songsListButtonView.addView(p445);

        // Five units of padding on each side of the playlist image.
        int iconPadding = Launcher.instance.unitSize * 5;

        ImageView image22song = new ImageView(
                context
        );

        image22song.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        image22song.setImageResource(R.drawable.playlist);
        image22song.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        p445.addView(image22song);

// Previous button...

        int playListSize = width*2/3;
        // For a width of 1080, playListSize is 720 and controlRow is 240. The side buttons go to y
        // 240 + 24 = 264 and x ±237.6 (33 % of 720); the play button goes to y 240 - 21.6 = 218.4
        // at x 0, so it sits 45.6 px higher than its neighbours.
        int controlRow = playListSize/3;

        binding.getPreviousButtonView().removeAllViews();
        RelativeLayout previousButtonView = binding.getPreviousButtonView();

        RelativeLayout.LayoutParams paramsLS22 = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
        previousButtonView.setLayoutParams(paramsLS22);
        paramsLS22.addRule(RelativeLayout.CENTER_IN_PARENT);

        float rowTop = controlRow;
        float sideRowY = controlRow*10/100f + rowTop;
        previousButtonView.setY(sideRowY);
        previousButtonView.setX(-playListSize*33/100f);

        // Each transport button is a 120 px LoaderView of style 2 holding its image. The image
        // goes in at index 0, ahead of any other child of the LoaderView.
        LoaderView p72 = new LoaderView(buttonSize,buttonSize, 2,this.context, Launcher.instance.getAccentColor());
        p72.setLayoutParams(new RelativeLayout.LayoutParams(buttonSize, buttonSize));
        p72.setBackgroundColor(0x00000000);

        Launcher.instance.getClass();

        Launcher.viewRegistry.addColorView(p72);
        previousButtonView.addView(p72);

        // 1080/40 = 27 px of padding for the previous, play and next images.
        int previousPadding =  Launcher.instance.screenWidth/40;

        ImageView image751 = new ImageView(
                context
        );

        RelativeLayout.LayoutParams params751 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );

        image751.setLayoutParams(params751);
        params751.addRule(RelativeLayout.CENTER_HORIZONTAL);

        image751.setImageResource(R.drawable.previous);

        image751.setPadding(previousPadding, previousPadding, previousPadding, previousPadding);

        p72.addView(image751, 0);

// Play button...

        binding.getPlayButtonView().removeAllViews();
        RelativeLayout playButtonView = binding.getPlayButtonView();

        RelativeLayout.LayoutParams paramsLS23 = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
        playButtonView.setLayoutParams(paramsLS23);
        paramsLS23.addRule(RelativeLayout.CENTER_IN_PARENT);

        playButtonView.setY(rowTop-controlRow*9/100f);
        playButtonView.setX(0);

        LoaderView iconView231 = new LoaderView(buttonSize,buttonSize, 1,this.context, Launcher.instance.getAccentColor());
        iconView231.setLayoutParams(new RelativeLayout.LayoutParams(buttonSize, buttonSize));
        iconView231.setBackgroundColor(0x00000000);

        LoaderView p723 = new LoaderView(buttonSize,buttonSize, 2,this.context, Launcher.instance.getAccentColor());
        p723.setLayoutParams(new RelativeLayout.LayoutParams(buttonSize, buttonSize));
        p723.setBackgroundColor(0x00000000);

        Launcher.instance.getClass();

        Launcher.viewRegistry.addColorView(p723);
        playButtonView.addView(p723);


        ImageView image22s = new ImageView(
                context
        );

        RelativeLayout.LayoutParams params772 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );

        image22s.setLayoutParams(params772);
        params772.addRule(RelativeLayout.CENTER_IN_PARENT);

        image22s.setImageResource(R.drawable.play);

        image22s.setPadding(previousPadding, previousPadding, previousPadding, previousPadding);

        p723.addView(image22s, 0);


// Next button

        binding.getNextButtonView().removeAllViews();
        RelativeLayout nextButtonView = binding.getNextButtonView();

        RelativeLayout.LayoutParams paramsLS25 = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
        nextButtonView.setLayoutParams(paramsLS25);
        paramsLS25.addRule(RelativeLayout.CENTER_IN_PARENT);

        nextButtonView.setY(sideRowY);
        nextButtonView.setX(playListSize*33/100f);

        LoaderView p724 = new LoaderView(buttonSize,buttonSize, 2,this.context, Launcher.instance.getAccentColor());
        p724.setLayoutParams(new RelativeLayout.LayoutParams(buttonSize, buttonSize));
        p724.setBackgroundColor(0x00000000);

        Launcher.instance.getClass();

        Launcher.viewRegistry.addColorView(p724);
        nextButtonView.addView(p724);


        ImageView image22f = new ImageView(
                context
        );

        RelativeLayout.LayoutParams params774 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );

        image22f.setLayoutParams(params774);
        params774.addRule(RelativeLayout.CENTER_IN_PARENT);

        image22f.setImageResource(R.drawable.next);

        image22f.setPadding(previousPadding, previousPadding, previousPadding, previousPadding);

        p724.addView(image22f, 0);


//Shuffle button...

        Launcher launcherSH = Launcher.instance;
        // Shuffle and repeat are 135 px, an eighth of the width, with one unit of image padding.
        int buttonSizee =  launcherSH.screenWidth/8;

        int padding72r = launcherSH.unitSize;

        binding.getShuffleButtonView().removeAllViews();
        RelativeLayout shuffleButtonView = binding.getShuffleButtonView();

        RelativeLayout.LayoutParams paramsLS26 = new RelativeLayout.LayoutParams(buttonSizee, buttonSizee);
        shuffleButtonView.setLayoutParams(paramsLS26);
        paramsLS26.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        // Shuffle is aligned right and moved left by 180, while repeat below has no rule and is
        // moved right by 180. Both sit at y = height/4 = 585.
        shuffleButtonView.setX(negativeWidth/6f);
        float sideButtonY = height/4f;
        shuffleButtonView.setY(sideButtonY);

        LoaderView p725 = new LoaderView(buttonSizee,buttonSizee, 2,this.context, Launcher.instance.getAccentColor());
        p725.setLayoutParams(new RelativeLayout.LayoutParams(buttonSizee, buttonSizee));
        p725.setBackgroundColor(0x00000000);

        Launcher.instance.getClass();

        Launcher.viewRegistry.addColorView(p725);
        shuffleButtonView.addView(p725);


        ImageView image725 = new ImageView(
                context
        );

        image725.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        image725.setImageResource(R.drawable.shuffel_image);

        image725.setPadding(padding72r, padding72r, padding72r, padding72r);
        image725.setAdjustViewBounds(true);

        // Added after its LoaderView, so the image draws on top, unlike the transport images
        // placed at index 0 inside their LoaderViews.
        shuffleButtonView.addView(image725);

// Repeat button

        binding.getRepeatButtonView().removeAllViews();
        RelativeLayout repeatButtonView = binding.getRepeatButtonView();

        ViewHelpers.setRelativeLayoutSize(buttonSizee,buttonSizee,repeatButtonView);
        repeatButtonView.setX(width/6f);
        repeatButtonView.setY(sideButtonY);

        LoaderView p727 = new LoaderView(buttonSizee,buttonSizee, 2,this.context, Launcher.instance.getAccentColor());
        p727.setLayoutParams(new RelativeLayout.LayoutParams(buttonSizee, buttonSizee));
        p727.setBackgroundColor(0x00000000);

        Launcher.instance.getClass();

        Launcher.viewRegistry.addColorView(p727);
        repeatButtonView.addView(p727);


        ImageView image727 = new ImageView(
                context
        );

        RelativeLayout.LayoutParams params777 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );

        image727.setLayoutParams(params777);
        params777.addRule(RelativeLayout.CENTER_IN_PARENT);

        image727.setImageResource(R.drawable.repeate_image);

        image727.setPadding(padding72r, padding72r, padding72r, padding72r);
        image727.setAdjustViewBounds(true);

        repeatButtonView.addView(image727);

        // The shuffle and repeat images show the accent color when their mode is on and white when
        // it is off. getAccentColor must return hex digits without '#', since the prefix is added
        // here and Color.parseColor throws IllegalArgumentException on a string it cannot parse.
        if (prefs.isShuffleOn()) {

            image725.setColorFilter(Color.parseColor("#" + Launcher.instance.getAccentColor()));
        }

        else {

            image725.setColorFilter(Color.WHITE);
        }

        // Repeat state is read straight from its preference key with a default of false, while
        // shuffle has its own accessor.
        if (prefs.getBoolean(R.string.pref_key__is_repeat_on, false)) {

            image727.setColorFilter(Color.parseColor("#" + Launcher.instance.getAccentColor()));
        }

        else {

            image727.setColorFilter(Color.WHITE);
        }


        // Music seek bar...
        Launcher launcherSB = Launcher.instance;
        int seekWidth = launcherSB.screenWidth;

        int marginSm1 = launcherSB.screenHeight/7;

        // The seek bar is 702 px wide (65 %) with content height, centred and lowered by 2340/7 =
        // 334.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(seekWidth*65/100, RelativeLayout.LayoutParams.WRAP_CONTENT);
        binding.getSeekBarView().setLayoutParams(params);

        params.addRule(RelativeLayout.CENTER_HORIZONTAL);

        View seekBarView = binding.getSeekBarView();
        float seekBarY = marginSm1;
        seekBarView.setY(seekBarY);


        // Music start time
        int timeTextHeight = 100;

        // The time labels are a fifth of the width (216) by a fixed 100 px, a height that does not
        // scale with the screen.
        int maxTextWidth = seekWidth/5;

        RelativeLayout.LayoutParams params1122 = new RelativeLayout.LayoutParams(maxTextWidth, timeTextHeight);
        binding.getSongStartTimeView().setLayoutParams(params1122);

        binding.getSongStartTimeView().setText("00:00");

        binding.getSongStartTimeView().setTextColor(Color.WHITE);
        binding.getSongStartTimeView().setMaxLines(1);
        TextUtils.TruncateAt ellipsis = TextUtils.TruncateAt.END;
        // One line, ellipsized at the end, so a long time string is cut rather than wrapped.
        binding.getSongStartTimeView().setEllipsize(ellipsis);
        binding.getSongStartTimeView().setX(Launcher.instance.unitSize * 12);
        // Both time labels sit 2340/20 = 117 px above the seek bar, at y 217. The start label is
        // at x 12 units and the end label at 71 % of the width (766.8).
        binding.getSongStartTimeView().setY(seekBarY - Launcher.instance.screenHeight/20f);

        // Texts...
        binding.getSongStartTimeView().setTypeface(Launcher.instance.getTypeface());


        // Music end time
        RelativeLayout.LayoutParams params1177 = new RelativeLayout.LayoutParams(maxTextWidth, timeTextHeight);
        binding.getSongEndTimeView().setLayoutParams(params1177);

        binding.getSongEndTimeView().setText("00:00");

        binding.getSongEndTimeView().setTextColor(Color.WHITE);
        binding.getSongEndTimeView().setMaxLines(1);
        binding.getSongEndTimeView().setEllipsize(ellipsis);
        float leftMargin1 = Launcher.instance.screenWidth*71/100f;
        binding.getSongEndTimeView().setX(leftMargin1);
        binding.getSongEndTimeView().setY(seekBarY - Launcher.instance.screenHeight/20f);

        // Texts...
        binding.getSongEndTimeView().setTypeface(Launcher.instance.getTypeface());


        return musicPage;
    }

    /**
     * Builds the arc view the circle-menu icons sit on and stores it in circleMenu. It is 720×240,
     * bottom-centred in its parent and raised by 585. centerY is twice the height (480) and the
     * radius is 480, so a circle of that radius around (360, 480) just reaches the view's top edge
     * at x 360.
     */
    public final ArcGaugeView createCircleMenu(int screenWidth, int screenHeight, Context context) {

        int width = screenWidth * 2 / 3;   // total width
        int height = width/3;

        String colorDrawabel = Launcher.instance.getAccentColor();

        ArcGaugeView circleView = new ArcGaugeView(context);
        circleView.attached = false;
        circleView.colorHex = colorDrawabel;
        circleView.arcBounds = new RectF();
        circleView.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // strokeWidth is 720/40 = 18.
        circleView.strokeWidth = width / 40;
        circleView.centerX = width / 2;
        circleView.centerY = height * 2;
        circleView.radius = width * 2 / 3;

        circleMenu = circleView;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        circleMenu.setLayoutParams(params);
        circleMenu.setY(-screenHeight * 25 / 100);

        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        circleMenu.setBackgroundColor(0x00FF0000);


        Launcher.instance.getClass();

        Launcher.viewRegistry.addColorView(circleMenu);
        return circleMenu;

    }

    /**
     * Builds the battery gauge, stores it in batteryView and viewRegistry.batteryView, and
     * precomputes its drawing geometry (arcs, needle end points, label paths and dot positions)
     * from batteryGaugeHeight, 28 % of the screen height. The view is batteryGaugeHeight wide by
     * panelHeight tall, centred and raised by a fifth of its height. For a height of 2340:
     * batteryGaugeHeight is 655, sizeBatteryGauge is 327 and panelHeight is 59 + 327 = 386.
     */
    public final BatteryGaugeView createBatteryView(Context context, String ctx1) {

        int batteryGaugeHeight = Launcher.instance.screenHeight*28/100;

        int sizeBatteryGauge = batteryGaugeHeight/2;
        int panelHeight = batteryGaugeHeight/11 + sizeBatteryGauge;

        Typeface fontBatteryGauge = Launcher.instance.getTypeface();

        BatteryGaugeView batteryGauge = new BatteryGaugeView(context);

        batteryGauge.percentText = "";
        batteryGauge.topLabel = "";

        batteryGauge.attached = false;

        batteryGauge.context = context;

        batteryGauge.colorHex = ctx1;
        batteryGauge.typeface = fontBatteryGauge;
        batteryGauge.setOnTouchListener(new GestureTargetListener(
                batteryGauge,
                context, panelHeight, context, batteryGaugeHeight)
        );

        // Skipped only when both sizes are 0; the paints, arcs and paths then stay unset.
        if(batteryGaugeHeight != 0 || panelHeight != 0) {

            batteryGauge.textScale = batteryGaugeHeight;
            // dotRadius = 655/40 = 16 is the base for the stroke widths and label offsets below.
            // The first stroke is 4 px.
            batteryGauge.dotRadius = batteryGaugeHeight / 40;

            batteryGauge.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            batteryGauge.strokePaint.setStyle(Paint.Style.STROKE);
            batteryGauge.strokePaint.setStrokeWidth(batteryGauge.dotRadius / 4f);

            // percentX = 327 is the horizontal centre for every arc, needle and dot.
            batteryGauge.percentX = sizeBatteryGauge;

            // The arcs are centred at y = 772 - 32 = 740, below the 386 px view. dialSize is 848,
            // halfDial is 424 and outerRadius is 42 + 424 = 466, giving an outerArc from (-139,
            // 274) to (793, 1206).
            int arcCenterY = panelHeight * 2 - panelHeight / 12;
            int dialSize = panelHeight / 2 + batteryGaugeHeight;
            int halfDial = dialSize / 2;
            int outerRadius = dialSize / 20 + halfDial;

            batteryGauge.outerArc = new RectF();
            batteryGauge.outerArc.set(
                    batteryGauge.percentX - outerRadius, // left
                    arcCenterY - outerRadius, // top
                    batteryGauge.percentX + outerRadius, // right
                    arcCenterY + outerRadius  // bottom
            );

            // innerStep is 84 and innerRadius is 424 + 84 = 508. The bottom is written as
            // innerRadius + arcCenterY, the same sum as the other edges use.
            int innerStep = dialSize / 10;
            int innerRadius = halfDial + innerStep;

            batteryGauge.innerArc = new RectF();
            batteryGauge.innerArc.set(
                    batteryGauge.percentX - innerRadius, // left
                    arcCenterY - innerRadius, // top
                    batteryGauge.percentX + innerRadius, // right
                    innerRadius + arcCenterY  // bottom
            );

            double outer = outerRadius;
            // tickRadius = 212 + 424 = 636. Both ends of each needle share one angle constant and
            // differ only in radius, 466 and 636, both measured around (327, 740).
            double tickRadius = dialSize / 4 + halfDial;

            batteryGauge.needleX1 = (float) ArcGeometry.cosOffset(4.101523742186674, outer, batteryGauge.percentX);
            batteryGauge.needleY1 = (float) ArcGeometry.sinOffset(4.101523742186674, outer, arcCenterY);

            batteryGauge.needleX2 = (float) ArcGeometry.cosOffset(4.101523742186674, tickRadius, batteryGauge.percentX);
            batteryGauge.needleY2 = (float) ArcGeometry.sinOffset(4.101523742186674, tickRadius, arcCenterY);

            batteryGauge.secondNeedleX1 = (float) ArcGeometry.cosOffset(5.323254218582705, outer, batteryGauge.percentX);
            batteryGauge.secondNeedleY1 = (float) ArcGeometry.sinOffset(5.323254218582705, outer, arcCenterY);

            batteryGauge.secondNeedleX2 = (float) ArcGeometry.cosOffset(5.323254218582705, tickRadius, batteryGauge.percentX);
            batteryGauge.secondNeedleY2 = (float) ArcGeometry.sinOffset(5.323254218582705, tickRadius, arcCenterY);

            batteryGauge.ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            batteryGauge.ringPaint.setStyle(Paint.Style.STROKE);
            // The stroke width is 24 + 16 - 4 = 36 px; fillPaint below gets the same width.
            batteryGauge.ringPaint.setStrokeWidth(batteryGauge.dotRadius *3/2f + batteryGauge.dotRadius - batteryGauge.dotRadius / 4.0f);

            // fillRadius = 65 + 424 - 2 = 487, which lies between the outer (466) and inner (508)
            // radii.
            int fillRadius = dialSize / 13 + halfDial - batteryGauge.dotRadius / 7;

            batteryGauge.fillArc = new RectF();
            batteryGauge.fillArc.set(
                    batteryGauge.percentX - fillRadius, // left
                    arcCenterY - fillRadius, // top
                    batteryGauge.percentX + fillRadius, // right
                    fillRadius + arcCenterY  // bottom
            );

            batteryGauge.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            batteryGauge.fillPaint.setStyle(Paint.Style.STROKE);
            batteryGauge.fillPaint.setStrokeWidth(batteryGauge.dotRadius *3/2f+ batteryGauge.dotRadius - batteryGauge.dotRadius / 4.0f);

            batteryGauge.labelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            batteryGauge.labelPaint.setStyle(Paint.Style.FILL);
            batteryGauge.labelPaint.setTextAlign(Paint.Align.CENTER);
            // Label text is 655/15 ≈ 43.7 px, white and centred.
            batteryGauge.labelPaint.setTextSize(batteryGaugeHeight/15f);
            batteryGauge.labelPaint.setColor(Color.WHITE);

            // labelRadius = 106 + 424 = 530, so ringArc spans (-203, 210) to (857, 1270).
            int labelRadius = dialSize / 8 + halfDial;

            batteryGauge.ringArc = new RectF();
            batteryGauge.ringArc.set(
                    batteryGauge.percentX - labelRadius, // left
                    arcCenterY - labelRadius, // top
                    batteryGauge.percentX + labelRadius, // right
                    arcCenterY + labelRadius  // bottom
            );

            batteryGauge.topLabelPath = new Path();
            batteryGauge.topLabelPath.reset();
            // Android measures arc angles clockwise from 3 o'clock, so 235 to 305 degrees is a 70
            // degree span centred on straight up (270) along ringArc.
            batteryGauge.topLabelPath.addArc(batteryGauge.ringArc, 235, 70);

            batteryGauge.minLabelPath = new Path();
            batteryGauge.minLabelPath.reset();
            // A short slanted path from (8, 386) up to (48, 362) at the bottom-left corner.
            batteryGauge.minLabelPath.moveTo(batteryGauge.dotRadius/2f, panelHeight);
            batteryGauge.minLabelPath.lineTo(batteryGauge.dotRadius * 3, panelHeight - batteryGauge.dotRadius*3/2f);

            batteryGauge.maxLabelPath = new Path();
            batteryGauge.maxLabelPath.reset();
            // The matching path at the bottom right runs from (623, 386) up to (655, 346), ending
            // on the view's right edge.
            batteryGauge.maxLabelPath.moveTo(batteryGaugeHeight-batteryGauge.dotRadius*2, panelHeight);
            batteryGauge.maxLabelPath.lineTo(batteryGaugeHeight, panelHeight - batteryGauge.dotRadius*5/2f);

            // needleCenterY = 579 - 8 = 571, so needleArc spans (-97, 147) to (751, 995).
            int needleCenterY = panelHeight * 3 / 2 - batteryGauge.dotRadius / 2;

            batteryGauge.needleArc = new RectF();
            batteryGauge.needleArc.set(
                    batteryGauge.percentX - halfDial, // left
                    needleCenterY - halfDial, // top
                    batteryGauge.percentX + halfDial, // right
                    needleCenterY + halfDial  // bottom
            );

            // percentY = 386/4+16 = 112. The two dots use the full dialSize (848) as their
            // distance from (percentX, percentY).
            batteryGauge.percentY = panelHeight / 4 + batteryGauge.dotRadius;

            batteryGauge.gaugeArc = new RectF();
            // gaugeArc is a 168 px square from (243, 28) to (411, 196) around (327, 112).
            batteryGauge.gaugeArc.set(
                    batteryGauge.percentX - innerStep, // left
                    batteryGauge.percentY - innerStep, // top
                    batteryGauge.percentX + innerStep, // right
                    batteryGauge.percentY + innerStep  // bottom
            );

            batteryGauge.trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            batteryGauge.dotPaint = ArcGeometry.setStyleAndNewPaint(batteryGauge.trackPaint, Paint.Style.FILL, Paint.ANTI_ALIAS_FLAG);
            batteryGauge.dotPaint.setStyle(Paint.Style.FILL);

            double needleLength = dialSize;
            batteryGauge.dot1X = (float) ArcGeometry.cosOffset(4.4505895925855405, needleLength, batteryGauge.percentX);
            batteryGauge.dot1Y = (float) ArcGeometry.sinOffset(4.4505895925855405, needleLength, batteryGauge.percentY);
            batteryGauge.dot2X = (float) ArcGeometry.cosOffset(4.97418836818384, needleLength, batteryGauge.percentX);
            batteryGauge.dot2Y = (float) ArcGeometry.sinOffset(4.97418836818384, needleLength, batteryGauge.percentY);

            // Replaces the empty placeholder with the localized title.
            batteryGauge.topLabel = context.getResources().getString(R.string.battery);

        }

        batteryView = batteryGauge;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(batteryGaugeHeight, panelHeight);
        batteryView.setLayoutParams(params);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        batteryView.setBackgroundColor(0x00000000);

        // Raised by 386/5 = 77.2 px from its centred position.
        batteryView.setY(-panelHeight/5f);
        batteryView.setX(0);


        Launcher.instance.getClass();
        BatteryGaugeView registered = batteryView;
        // A named registry slot, so only the latest battery gauge is held there.
        Launcher.viewRegistry.batteryView = registered;
        return registered;

    }
    /**
     * A bottom-centred SpinnerView of the given size with a LoadingSpinner filling it. The spinner
     * is registered as both a color view and an animated view, and its animation flag comes from
     * prefs at build time.
     */
    public final SpinnerView createMusicButton(Context context1, String ctx1, int size1) {

        Context context = context1;
        String accentColor = ctx1;
        int size = size1;

        SpinnerView buttons = new SpinnerView(size, size, context, accentColor);
        RelativeLayout.LayoutParams bParams = new RelativeLayout.LayoutParams(size, size);

        buttons.setLayoutParams(bParams);
        bParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        buttons.setBackgroundColor(0x00000000);


        Launcher.instance.getClass();

        Launcher.viewRegistry.addColorView(buttons);

        Context bContext = context;
        String accentColor1 = accentColor;
        boolean animated = prefs.isAnimationEnabled();
        // The spinner centre is size/2 in integer pixels, 269 for 538.
        int centerW = size /2;
        int centerH = size /2;

        LoadingSpinner boatBackgroundView = new LoadingSpinner(
                bContext,
                size,
                size,
                accentColor1,
                animated,
                centerW,
                centerH
        );
        boatBackgroundView.setLayoutParams(new RelativeLayout.LayoutParams(size, size));
        boatBackgroundView.setBackgroundColor(0x00000000);

        Launcher.instance.getClass();

        Launcher.viewRegistry.addColorView(boatBackgroundView);

        Launcher.instance.getClass();

        Launcher.viewRegistry.addAnimatedView(boatBackgroundView);


        buttons.addView(boatBackgroundView);


        return buttons;

    }


    /**
     * Builds the home page's copy of createMusicButton's structure: a bottom-centred SpinnerView
     * with a LoadingSpinner inside, registered for color and animation.
     */
    public final SpinnerView createPlayerButton( Context context1, String ctx1, int size1) {

        Context context = context1;
        String accentColor = ctx1;
        int size = size1;

        SpinnerView buttons = new SpinnerView(size, size, context, accentColor);
        RelativeLayout.LayoutParams bParams = new RelativeLayout.LayoutParams(size, size);

        buttons.setLayoutParams(bParams);
        bParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        bParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        buttons.setBackgroundColor(0x00000000);

        Launcher.instance.getClass();


        Launcher.viewRegistry.addColorView(buttons);
        Context bContext = context;
        String accentColor1 = accentColor;
        boolean animated = prefs.isAnimationEnabled();
        int centerW = size /2;
        int centerH = size /2;

        LoadingSpinner boatBackgroundView = new LoadingSpinner(
                bContext,
                size,
                size,
                accentColor1,
                animated,
                centerW,
                centerH
        );
        boatBackgroundView.setLayoutParams(new RelativeLayout.LayoutParams(size, size));
        boatBackgroundView.setBackgroundColor(0x00000000);

        Launcher.instance.getClass();

        Launcher.viewRegistry.addColorView(boatBackgroundView);

        Launcher.instance.getClass();

        Launcher.viewRegistry.addAnimatedView(boatBackgroundView);

        // Add background to button container
        buttons.addView(boatBackgroundView);


        return buttons;

    }
    /**
     * Builds the weather page's arc panel, stores it in bottomPanel, and fills it with two
     * temperature gauges and a reload button. For 1080×2340 the panel is 720 wide; its constructor
     * gets a height of 240 and its layout params get 240 - unitSize. It is bottom-centred and
     * raised by 21 % of the height, 491.4 px.
     */
    public final ArcProgressView createBottomDock(int screenWidth, int screenHeight, Context context) {
        int dplength2 = screenWidth * 2 / 3;
        int dpHeight2 = dplength2 / 3;

        // --- Bottom Panel ---
        bottomPanel = new ArcProgressView(dplength2, dpHeight2, context, Launcher.instance.getAccentColor());
        RelativeLayout.LayoutParams barParams2 = new RelativeLayout.LayoutParams(dplength2, dpHeight2 - Launcher.instance.unitSize);
        bottomPanel.setLayoutParams(barParams2);
        bottomPanel.setY(-21*screenHeight/100f);

        barParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        barParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bottomPanel.setBackgroundColor(0x00FF0000);

        Launcher.instance.getClass();
        Launcher.viewRegistry.addColorView(bottomPanel);

        // --- Temperature Gauges ---
        String accentColor = Launcher.instance.getAccentColor();
        // The gauges start at y 48 + 12 = 60 and are 120 px square.
        int gaugeRowTop = dpHeight2 / 5;
        int gaugeTop = dpHeight2 / 20 + gaugeRowTop;
        int gaugeSize = screenWidth / 9;

        TemperatureGauge tempGraph1 = new TemperatureGauge(context, gaugeSize, gaugeSize, accentColor, Launcher.instance.getTypeface(), prefs,0);
        tempGraph1.setLayoutParams(new RelativeLayout.LayoutParams(gaugeSize, gaugeSize));
        // The first gauge is at x 540 - 60 = 480 and the second at x 120. Their last constructor
        // argument, 0 or 1, is the only other difference.
        tempGraph1.setX(screenWidth / 2 - screenWidth / 18);
        float gaugeY = gaugeTop;
        tempGraph1.setY(gaugeY);
        tempGraph1.setBackgroundColor(0x00000000);

        Launcher.instance.getClass();
        // Registered as text views, like the weather gauge and range slider, rather than as color
        // views.
        Launcher.viewRegistry.addTextView(tempGraph1);

        bottomPanel.addView(tempGraph1);

        TemperatureGauge tempGraph2 = new TemperatureGauge(context, gaugeSize, gaugeSize, Launcher.instance.getAccentColor(), Launcher.instance.getTypeface(), prefs,1);
        tempGraph2.setLayoutParams(new RelativeLayout.LayoutParams(gaugeSize, gaugeSize));
        tempGraph2.setX(gaugeSize);
        tempGraph2.setY(gaugeY);
        tempGraph2.setBackgroundColor(0x00000000);

        Launcher.instance.getClass();
        Launcher.viewRegistry.addTextView(tempGraph2);

        bottomPanel.addView(tempGraph2);


        // --- Reload Button ---
        Launcher launcherRL = Launcher.instance;
        int size = launcherRL.unitSize;

        String colorHex1 = launcherRL.getAccentColor();

        // The reload button is 135 px, centred horizontally in the panel at y 24 - unitSize.
        int reloadY = dpHeight2 / 10 - Launcher.instance.unitSize;
        int width = screenWidth / 8; // square icon

        LoaderView buttons3 = new LoaderView(width, width,2, context, colorHex1);
        RelativeLayout.LayoutParams bParams3 = new RelativeLayout.LayoutParams(width, width);
        buttons3.setLayoutParams(bParams3);
        bParams3.addRule(RelativeLayout.CENTER_HORIZONTAL);
        buttons3.setY(reloadY);
        buttons3.setBackgroundColor(0x00000000);


        Launcher.instance.getClass();
        Launcher.viewRegistry.addColorView(buttons3);

        // 1.25 units of padding around the reload image.
        int padding3 = size/4 + size;
        ImageView iconImage3 = new ImageView(context);
        RelativeLayout.LayoutParams iconParams3 = new RelativeLayout.LayoutParams(width, width);
        iconImage3.setLayoutParams(iconParams3);
        iconParams3.addRule(RelativeLayout.CENTER_IN_PARENT);
        iconImage3.setPadding(padding3, padding3, padding3, padding3);
        iconImage3.setImageResource(R.drawable.ic_reload);

        iconImage3.setColorFilter(Color.WHITE);
        buttons3.addView(iconImage3);

        // The click goes on the image, which fills the button, with code 9.
        iconImage3.setOnClickListener(new ActionClickListener(this, 9));

        float pivot = width / 2;
        Animation startRotateAnimation3 = new RotateAnimation(0f, 360f, pivot, pivot);
        startRotateAnimation3.setDuration(500);
        startRotateAnimation3.setRepeatCount(Animation.INFINITE);

        Animation stopRotateAnimation3 = new RotateAnimation(0f, 360f, pivot, pivot);
        stopRotateAnimation3.setDuration(500);
        stopRotateAnimation3.setRepeatCount(3);


        bottomPanel.addView(buttons3);


        return bottomPanel;
    }


    /**
     * Called with 972 and -959 despite the parameter names. The view is 324×243 (a third and a
     * quarter of the first argument), bottom-centred, and moved by the second argument minus a
     * unit, so it rises by 959 + unitSize.
     */
    public final TemperatureView createVolumeView(int screenWidth, int screenHeight, Context context) {
        int width = screenWidth / 3;
        int height = screenWidth / 4;

        TemperatureView arcView = new TemperatureView(context, width, height, Launcher.instance.getAccentColor(), Launcher.instance.getTypeface(),prefs);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);

        arcView.setLayoutParams(params);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        arcView.setY(screenHeight- Launcher.instance.unitSize);

        arcView.setBackgroundColor(0x00FF0000);


        Launcher.instance.getClass();

        Launcher.viewRegistry.addTextView(arcView);
        return arcView;

    }

    /**
     * Wraps a WeatherForecastView in a transparent panel. Both are 926×216 for a width of 1080
     * (the width minus a seventh, by a fifth of the width), and the panel is top-centred and
     * lowered by 2340/9 = 260. The text fields start empty except the min and max labels, which
     * are loaded from resources; strokeUnit is 926/80 = 11.
     */
    public final RelativeLayout createRangeSlider(int screenWidth, int screenHeight, Context context) {
        int padding3 = screenWidth / 7; // padding value
        int panelWidth = screenWidth - padding3;
        int panelHeight = screenWidth / 5;

        // --- Outer Panel ---
        RelativeLayout dock3 = new RelativeLayout(context);
        RelativeLayout.LayoutParams panelParams1 = new RelativeLayout.LayoutParams(panelWidth, panelHeight);
        dock3.setLayoutParams(panelParams1);

        panelParams1.addRule(RelativeLayout.CENTER_HORIZONTAL);
        dock3.setY(screenHeight / 9); // dockMargin
        dock3.setBackgroundColor(0x00FF0000); // transparent

        Launcher launcherRS = Launcher.instance;
        String accentColor3 = Launcher.instance.getAccentColor(); // accentColor
        Typeface font3 = Launcher.instance.getTypeface();


        WeatherForecastView rangeSlider = new WeatherForecastView(context);
        rangeSlider.unit = "";
        rangeSlider.label1 = "";
        rangeSlider.label2 = "";
        rangeSlider.label3 = "";
        rangeSlider.label4 = "";
        rangeSlider.range1 = "";
        rangeSlider.range2 = "";
        rangeSlider.range3 = "";
        rangeSlider.range4 = "";
        rangeSlider.minText = "";
        rangeSlider.maxText = "";
        rangeSlider.minLabel = "";
        rangeSlider.maxLabel = "";
        rangeSlider.attached = false;
        rangeSlider.context = context;
        rangeSlider.colorHex = accentColor3;
        rangeSlider.typeface = font3;
        rangeSlider.prefs = prefs;
        rangeSlider.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rangeSlider.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        rangeSlider.path = new Path();
        rangeSlider.size = panelWidth;
        rangeSlider.height = panelHeight;
        rangeSlider.strokeUnit = panelWidth / 80;
        // The last WidgetTouchHandler argument differs per widget: 1 for the calendar, 5 here and
        // 6 for the weather gauge.
        rangeSlider.setOnTouchListener(new WidgetTouchHandler(
                rangeSlider,
                context, panelWidth, panelHeight, 5)
        );
        rangeSlider.minLabel = context.getResources().getString(R.string.min);
        rangeSlider.maxLabel = context.getResources().getString(R.string.max);


        RelativeLayout.LayoutParams barParams3 = new RelativeLayout.LayoutParams(panelWidth, panelHeight);
        rangeSlider.setLayoutParams(barParams3);
        barParams3.addRule(RelativeLayout.CENTER_HORIZONTAL);
        rangeSlider.setY(0);

        rangeSlider.setBackgroundColor(Color.parseColor("#00FF00FF"));
        dock3.addView(rangeSlider);


        Launcher.instance.getClass();

        Launcher.viewRegistry.addTextView(rangeSlider);

        return dock3;

    }



    /**
     * Builds the weather gauge, stores it in weatherView and adds it to the registry's text views.
     * It is 720×240 with a stroke base of 18, bottom-centred. Its y is 2340/60 + dockHeight -
     * unitSize, which is 39 - 772 - unitSize when setupMainLayout passes -772, lifting it about a
     * third of the screen.
     */
    public final TemperatureGaugeView createWeatherView(Context context, int screenWidth, int dockHeight) {
        int weatherLength = screenWidth * 2 / 3;
        int weatherHeight = weatherLength / 3;
        String accentColor = Launcher.instance.getAccentColor();
        Typeface font = Launcher.instance.getTypeface();

        // --- Weather View ---
        TemperatureGaugeView weatherGauge = new TemperatureGaugeView(context);
        weatherGauge.unit = "";
        // The temperature starts at 0, and the title is replaced by the localized string below.
        weatherGauge.temperature = 0;
        weatherGauge.title = "";

        weatherGauge.attached = false;
        weatherGauge.context = context;

        weatherGauge.colorHex = accentColor;
        weatherGauge.settings = prefs;

        weatherGauge.bounds = new RectF();
        weatherGauge.paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        weatherGauge.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

        weatherGauge.path = new Path();

        weatherGauge.typeface =font;

        weatherGauge.size = weatherLength;
        weatherGauge.margin = weatherHeight;
        weatherGauge.strokeBase = weatherLength / 40;

        weatherGauge.setOnTouchListener(new WidgetTouchHandler(
                weatherGauge,
                context, weatherLength, weatherHeight, 6)
        );

        weatherGauge.title = context.getResources().getString(R.string.weather);

        weatherView = weatherGauge;
        RelativeLayout.LayoutParams weatherParams = new RelativeLayout.LayoutParams(weatherLength, weatherHeight);
        weatherView.setLayoutParams(weatherParams);
        weatherParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        weatherParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        Launcher launcherWV = Launcher.instance;
        weatherView.setY(launcherWV.screenHeight/60 + dockHeight - launcherWV.unitSize);
        weatherView.setX(0);
        weatherView.setBackgroundColor(0x00FF0000);


        Launcher.instance.getClass();
        Launcher.viewRegistry.addTextView(weatherView);
        return weatherView;
    }


    /**
     * Toggles the music page. When it is hidden, home and weather fade out and go GONE, music
     * fades in, the music button shows the home icon and the weather button is reset. When music
     * is visible and home is not, music and weather fade out, home fades in, the battery gauge and
     * circle menu replay their scale-ins, and the music button gets its note icon back. It needs
     * setupMainLayout first, because every page, icon and animation it uses is null before then.
     */
    public final void showMusicPage() {
        Context ctx = this.context;
        if (musicPage.getVisibility() != View.VISIBLE) {
            if (homePage.getVisibility() == View.VISIBLE) {
                // Each page is checked before fading, so a page that is already GONE gets no
                // fade-out.
                homePage.startAnimation(AnimationUtils.loadAnimation(ctx, R.anim.fade_out));
                homePage.setVisibility(View.GONE);
            }
            if (weatherPage.getVisibility() == View.VISIBLE) {
                weatherPage.startAnimation(AnimationUtils.loadAnimation(ctx, R.anim.fade_out));
                weatherPage.setVisibility(View.GONE);
            }
            if (musicPage.getVisibility() != View.VISIBLE) {
                musicPage.startAnimation(AnimationUtils.loadAnimation(ctx, R.anim.fade_in));
                musicPage.setVisibility(View.VISIBLE);

                musicIcon.setImageResource(R.drawable.home);
                weatherIcon.setImageResource(R.drawable.weather_white);
            }
        } else {
            if (homePage.getVisibility() != View.VISIBLE) {
                if (musicPage.getVisibility() == View.VISIBLE) {
                    musicPage.startAnimation(AnimationUtils.loadAnimation(ctx, R.anim.fade_out));
                    musicPage.setVisibility(View.GONE);
                }
                if (weatherPage.getVisibility() == View.VISIBLE) {
                    weatherPage.startAnimation(AnimationUtils.loadAnimation(ctx, R.anim.fade_out));
                    weatherPage.setVisibility(View.GONE);
                }
                if (homePage.getVisibility() != View.VISIBLE) {
                    homePage.startAnimation(AnimationUtils.loadAnimation(ctx, R.anim.fade_in));
                    homePage.setVisibility(View.VISIBLE);

                    // The same animation objects are restarted each time, and the circle menu's
                    // 200 ms offset makes it follow the battery gauge.
                    batteryView.startAnimation(batteryScaleIn);
                    circleMenu.startAnimation(circleMenuScaleIn);

                    musicIcon.setImageResource(R.drawable.music_node);
                }
            }
        }
    }
    /**
     * The same toggle as showMusicPage, for the weather page. Opening it also scales in the
     * weather gauge and the bottom panel, and the weather button shows the home icon while the
     * page is open.
     */
    public final void showWeatherPage() {
        Context ctx = this.context;
        if (weatherPage.getVisibility() != View.VISIBLE) {
            if (homePage.getVisibility() == View.VISIBLE) {
                homePage.startAnimation(AnimationUtils.loadAnimation(ctx, R.anim.fade_out));
                homePage.setVisibility(View.GONE);
            }
            if (musicPage.getVisibility() == View.VISIBLE) {
                musicPage.startAnimation(AnimationUtils.loadAnimation(ctx, R.anim.fade_out));
                musicPage.setVisibility(View.GONE);
            }
            if (weatherPage.getVisibility() != View.VISIBLE) {
                weatherPage.startAnimation(AnimationUtils.loadAnimation(ctx, R.anim.fade_in));
                weatherPage.setVisibility(View.VISIBLE);

                // The bottom panel starts 200 ms after the weather gauge because of
                // bottomPanelScaleIn's offset.
                weatherView.startAnimation(weatherViewScaleIn);
                bottomPanel.startAnimation(bottomPanelScaleIn);

                weatherIcon.setImageResource(R.drawable.home);
                musicIcon.setImageResource(R.drawable.music_node);
            }
        } else {
            if (homePage.getVisibility() != View.VISIBLE) {
                if (musicPage.getVisibility() == View.VISIBLE) {
                    musicPage.startAnimation(AnimationUtils.loadAnimation(ctx, R.anim.fade_out));
                    musicPage.setVisibility(View.GONE);
                }
                if (weatherPage.getVisibility() == View.VISIBLE) {
                    weatherPage.startAnimation(AnimationUtils.loadAnimation(ctx, R.anim.fade_out));
                    weatherPage.setVisibility(View.GONE);
                }
                if (homePage.getVisibility() != View.VISIBLE) {
                    homePage.startAnimation(AnimationUtils.loadAnimation(ctx, R.anim.fade_in));
                    homePage.setVisibility(View.VISIBLE);

                    batteryView.startAnimation(batteryScaleIn);
                    circleMenu.startAnimation(circleMenuScaleIn);

                    // Only the weather icon is reset here; the music icon was already set to the
                    // note when this page opened.
                    weatherIcon.setImageResource(R.drawable.weather_white);
                }
            }
        }
    }
}
