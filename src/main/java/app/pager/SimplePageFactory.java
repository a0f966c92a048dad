/*
 * Builds the settings pager's text pages in code. createPage lays a padded vertical column across
 * a full-width page. Type 1 stops after its heading; any other type adds the settings heading and
 * six tappable rows. Most rows open their screen through showScreen. The text size row instead
 * turns the enclosing pager to its second page, and the two colour rows set the static page index
 * before building ColorPickerHost.
 */
package app.pager;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.language.LanguageAdapter;

import com.lw.hitech.innovativelauncher.Launcher;
import com.lw.hitech.innovativelauncher.R;

import common.AppUtils;

import java.util.ArrayList;

import locale.LanguageItem;

/** Plain settings pages: type 0 lists the settings screens as tappable rows, type 1 heads the side panel. */
public final class SimplePageFactory {
    public final int type;

    public SimplePageFactory(int type) {
        this.type = type;
    }

    public RelativeLayout createPage() {
        final Launcher launcher = Launcher.instance;
        final RelativeLayout page = new RelativeLayout(launcher);
        // -1 is MATCH_PARENT for both sides; the column below uses -1 by -2, which is full width
        // and wrapped height.
        page.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        LinearLayout column = new LinearLayout(launcher);
        column.setOrientation(LinearLayout.VERTICAL);
        // The same padding goes on all four sides: with a unitSize of 8 that is 24 pixels.
        int padding = launcher.unitSize * 3;
        column.setPadding(padding, padding, padding, padding);
        page.addView(column, new RelativeLayout.LayoutParams(-1, -2));
        // Type 1 gets only its heading; every other value falls through to the full list.
        if (type == 1) {
            column.addView(row(launcher, R.string.side_panel, 26, launcher.getAccentColor(), null));
            return page;
        }
        column.addView(row(launcher, R.string.settings, 26, launcher.getAccentColor(), null));
        // The text-size page is this pager's second page.
        column.addView(row(launcher, R.string.text_size, 18, launcher.textColor,
                v -> ((ViewPager) page.getParent()).setCurrentItem(1)));
        // Each tap builds a fresh screen, so nothing carries over from the last time that screen
        // was open.
        column.addView(row(launcher, R.string.themes, 18, launcher.textColor,
                v -> launcher.showScreen(new ListHostPages(launcher))));
        column.addView(row(launcher, R.string.accent_color, 18, launcher.textColor,
                v -> openColorPicker(launcher, 0)));
        column.addView(row(launcher, R.string.icon_padding, 18, launcher.textColor,
                v -> openColorPicker(launcher, 1)));
        column.addView(row(launcher, R.string.language, 18, launcher.textColor,
                v -> launcher.showScreen(languageList(launcher))));
        column.addView(row(launcher, R.string.side_panel, 18, launcher.textColor,
                v -> launcher.showScreen(new LauncherPages(launcher, true))));
        return page;
    }

    /** A text row; a null listener leaves it a plain heading. */
    private static TextView row(Launcher launcher, int text, int size, String color, View.OnClickListener listener) {
        TextView row = new TextView(launcher);
        row.setText(launcher.getString(text));
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(0, launcher.unitSize * 2, 0, launcher.unitSize * 2);
        AppUtils.applyTextStyle(row, size, launcher.getFontSize(), color, launcher.getTypeface(), 0);
        if (listener != null) {
            row.setOnClickListener(listener);
        }
        return row;
    }

    /** Opens the palette (page 0) or icon padding (page 1) screen. */
    private static void openColorPicker(Launcher launcher, int page) {
        // Set first, because the ColorPickerHost constructor reads currentPage to choose its
        // opening page.
        ColorPickerHost.currentPage = page;
        launcher.showScreen(new ColorPickerHost(launcher));
    }

    /** The language list: one row per entry of the language_names and language_codes arrays. */
    private static RecyclerView languageList(Launcher launcher) {
        String[] names = launcher.getResources().getStringArray(R.array.language_names);
        String[] codes = launcher.getResources().getStringArray(R.array.language_codes);
        ArrayList items = new ArrayList();
        // The two arrays are read in parallel by index, so language_codes must have at least as
        // many entries as language_names, or the loop throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < names.length; i++) {
            items.add(new LanguageItem(names[i], codes[i]));
        }
        RecyclerView list = new RecyclerView(launcher);
        // Left padding is two units and top padding three; right and bottom have none.
        list.setPadding(launcher.unitSize * 2, launcher.unitSize * 3, 0, 0);
        list.setLayoutManager(new LinearLayoutManager(launcher));
        list.setAdapter(new LanguageAdapter(launcher, launcher, launcher.screenWidth, launcher.getAccentColor(),
                launcher.getFontSize(), items, Launcher.settings, launcher.getTypeface(), 0));
        return list;
    }
}
