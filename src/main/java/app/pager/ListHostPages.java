/*
 * Builds the themes-and-colours screen and applies what the user picks. Construction loads the
 * theme settings and then hands this pager to a PageAdapter, after which colorGrid must be set,
 * because the touch handler is attached to it next. Taps on a tile and on the reset row both end
 * in setAccentColor plus a grid redraw, so the grid shows the colour just chosen. Turning the page
 * also redraws the grid.
 */
package app.pager;

import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.pager.PageAdapter;
import app.scroll.TileGridView;

import com.lw.hitech.innovativelauncher.Launcher;
import com.lw.hitech.innovativelauncher.R;

import common.AppUtils;
import theme.ThemeCatalog;
import theme.ThemeConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The themes and colours screen: a pager with the themes list and a grid of colour tiles. */
public final class ListHostPages extends ViewPager {
    public final Launcher launcher;
    public final ArrayList pageList = new ArrayList();
    public final List themes = ThemeCatalog.createAll();
    /**
     * Sized by the theme count, so it must come after themes; field initialisers run in textual
     * order.
     */
    public final ThemeConfig themeDetails = new ThemeConfig(themes.size());
    /** The grid's colours, hex without '#': 3 rows of 4. */
    public final ArrayList<String> colors = new ArrayList<>(Arrays.asList(
            "00FFC1", "FFC107", "FF4081", "40C4FF", "7C4DFF", "69F0AE",
            "FF5252", "FFAB40", "E040FB", "536DFE", "EEFF41", "FFFFFF"));
    public final int pageWidth;
    public LinearLayout colorsContainer;
    public TileGridView colorGrid;

    public ListHostPages(Launcher launcher) {
        super(launcher);
        this.launcher = launcher;
        // Loaded before setAdapter, so the stored values are in place when this host is passed to
        // the adapter.
        themeDetails.loadValues();
        pageWidth = launcher.screenWidth;
        setAdapter(new PageAdapter(this, 0));
        // colorGrid is dereferenced here, so it must be non-null once setAdapter has returned, or
        // this line throws NullPointerException.
        colorGrid.setOnTouchListener((v, event) -> onGridTouch(event));
        // The grid draws the accent colour, which the themes page may have changed.
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                colorGrid.invalidate();
            }
        });
    }

    /** The row under the grid: a reset button that restores the default (first) theme. */
    public View buildColorControls() {
        TextView reset = new TextView(launcher);
        reset.setText(launcher.getString(R.string.reset));
        reset.setGravity(Gravity.CENTER);
        reset.setPadding(0, themeDetails.padding * 3, 0, themeDetails.padding * 3);
        AppUtils.applyTextStyle(reset, 18, themeDetails.fontSize, themeDetails.textColor, themeDetails.typeface, 0);
        reset.setOnClickListener(v -> {
            // The default is whichever theme createAll put first in the list.
            ThemeCatalog first = (ThemeCatalog) themes.get(0);
            // The theme key is stored before the colour is applied, the same order a tap in
            // ThemesAdapter uses.
            Launcher.settings.putString(R.string.pref_key__theme_name, first.key);
            applyColor(first.accent());
        });
        return reset;
    }

    /** A tap on a tile applies its colour. */
    private boolean onGridTouch(MotionEvent event) {
        // Only the finger lift is acted on, so a tap counts where it ends.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            for (int i = 0; i < colorGrid.tileRects.size(); i++) {
                // The tile index doubles as the colour index. A point inside several overlapping
                // tiles applies each of them in turn, and the last one wins.
                if (colorGrid.tileRects.get(i).contains(event.getX(), event.getY())) {
                    applyColor(colors.get(i));
                }
            }
        }
        // Returning true consumes every event, including the down, so the grid gets the whole
        // gesture and this handler later sees its ACTION_UP.
        return true;
    }

    /** Stores the accent colour, recolours the registered views and redraws the grid. */
    private void applyColor(String hex) {
        launcher.setAccentColor(hex);
        colorGrid.invalidate();
    }
}
