/*
 * Builds the accent-colour and icon-padding settings screen as a two-page ViewPager. The
 * constructor snapshots the accent colour, the screen height, 90% of the screen width and the
 * stored icon padding into fields. It then passes itself to a PageAdapter and moves to the page
 * named by the static currentPage, which callers set before constructing.
 */
package app.pager;

import androidx.viewpager.widget.ViewPager;

import app.pager.PageAdapter;

import com.lw.hitech.innovativelauncher.Launcher;

/** The accent colour and icon padding screen: a pager with the colour palette and the padding picker. */
public final class ColorPickerHost extends ViewPager {
    /** The page the next screen opens on: 0 the palette, 1 the icon padding. */
    public static int currentPage;
    public final Launcher launcher;
    /** The pages' tint colour, hex without '#' (RoundedLayout reads it as a colour). */
    public final String tintColor;
    public final int pageHeight;
    public final int paletteWidth;
    public final ColorPickerState settings;

    public ColorPickerHost(Launcher launcher) {
        super(launcher);
        this.launcher = launcher;
        tintColor = launcher.getAccentColor();
        pageHeight = launcher.screenHeight;
        // Multiplying before dividing keeps the integer result exact to the pixel: a 1080-pixel
        // screen gives 1080 * 90 / 100 = 972.
        paletteWidth = launcher.screenWidth * 90 / 100;
        settings = new ColorPickerState(Launcher.settings.getIconPadding());
        // Every field is assigned above this line, so all of them are set by the time this host is
        // handed to the adapter.
        setAdapter(new PageAdapter(this, 0));
        // Must follow setAdapter: before that the pager has no pages, and the request would have
        // nothing to move to.
        setCurrentItem(currentPage);
    }
}
