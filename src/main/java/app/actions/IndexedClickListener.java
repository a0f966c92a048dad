/*
 * Handles taps on indexed home-screen items: each listener keeps the index it was built with and
 * acts only when that index is the settings index.
 */
package app.actions;

import android.view.View;

import com.lw.hitech.innovativelauncher.Launcher;

/** A click on the home screen's settings ring, index 8, opens the settings. */
public final class IndexedClickListener implements View.OnClickListener {
    public static final int SETTINGS = 8;

    public final int index;

    public IndexedClickListener(int index) {
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        // Any other index falls through, so the tap does nothing here.
        if (index == SETTINGS) {
            Launcher.showWidgetOptions();
        }
    }
}
