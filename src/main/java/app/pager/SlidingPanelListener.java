/*
 * Listens to the sliding-up panel and cross-fades two views by its slide offset. The app drawer's
 * alpha follows the offset and the dock seat's alpha is its complement. A change to the expanded
 * or collapsed state replays the slide at exactly 1 or 0.
 */
package app.pager;

import android.view.View;
import android.widget.RelativeLayout;

import com.lw.hitech.innovativelauncher.Launcher;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * Fades the app drawer in as the panel slides up and the dock seat out, and settles both when the
 * panel comes to rest.
 */
public final class SlidingPanelListener implements SlidingUpPanelLayout.PanelSlideListener {
    public final Launcher launcher;
    public final RelativeLayout dockSeat;

    public SlidingPanelListener(Launcher launcher, RelativeLayout dockSeat) {
        this.launcher = launcher;
        this.dockSeat = dockSeat;
    }

    @Override
    public void onPanelSlide(View panel, float slideOffset) {
        // The offset runs from 0 when collapsed to 1 when expanded; at 0.25 the drawer is at 0.25
        // alpha and the seat at 0.75.
        launcher.allAppsLayout.setAlpha(slideOffset);
        dockSeat.setAlpha(1 - slideOffset);
    }

    @Override
    public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState,
            SlidingUpPanelLayout.PanelState newState) {
        // Snapping here leaves the alphas at exactly 1 and 0, whatever offset the last slide call
        // reported. Other states, such as dragging or anchored, leave them as they are.
        if (newState == SlidingUpPanelLayout.PanelState.EXPANDED) {
            onPanelSlide(panel, 1);
        } else if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
            onPanelSlide(panel, 0);
        }
    }
}
