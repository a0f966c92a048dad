/*
 * Sets up a ViewPager for the launcher's settings. The one-argument constructor gives the plain
 * settings pages, and the two-argument form picks the side-panel pages when sidePanel is true. The
 * adapter chosen is all that differs, and it is always created with this pager.
 */
package app.pager;

import androidx.viewpager.widget.ViewPager;

import app.pager.PageAdapter;

import com.lw.hitech.innovativelauncher.Launcher;

import java.util.ArrayList;

/** A settings screen pager: the settings list and text size, or (sidePanel) the side panel's apps. */
public final class LauncherPages extends ViewPager {
    /** The pages, filled by the PageAdapter constructor. */
    public final ArrayList pageList = new ArrayList();

    public LauncherPages(Launcher launcher) {
        // Delegates with sidePanel false, which gives the settings list and the text size page.
        this(launcher, false);
    }

    public LauncherPages(Launcher launcher, boolean sidePanel) {
        super(launcher);
        setAdapter(sidePanel ? new PageAdapter(this, 0) : new PageAdapter(this));
    }
}
