/*
 * Produces one full-screen page that holds the installed-apps list. createPage makes a
 * RelativeLayout that fills its parent and lets SlidingPanelHelper add the list to it.
 */
package app.pager;

import android.widget.RelativeLayout;

import com.lw.hitech.innovativelauncher.Launcher;

/** Builds the side panel's app page: the installed apps in a list, as in the app drawer. */
public final class SidePanelFactory {

    public SidePanelFactory(int type) {
    }

    public RelativeLayout createPage() {
        RelativeLayout page = new RelativeLayout(Launcher.instance);
        page.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        // The helper adds its ListView to page while it is being constructed, so the returned page
        // already holds the list; the helper object itself is not kept.
        new SlidingPanelHelper(page);
        return page;
    }
}
