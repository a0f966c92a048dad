/*
 * Setting this listener on a view also makes that view clickable, as setOnClickListener does on
 * Android.
 */
package app.pager;

import android.view.View;

/**
 * Makes a settings panel clickable, so that a tap on it is consumed there instead of reaching the
 * views behind the page. Consuming it is the whole action.
 */
public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        // The tap stops here.
    }
}
