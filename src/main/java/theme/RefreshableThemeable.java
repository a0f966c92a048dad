/*
 * Lets the registry push changes into a view. The two setters restyle it, while the two callbacks
 * make it reload its strings or its settings.
 */
package theme;

import android.graphics.Typeface;

/**
 * A text view whose content comes from strings and settings. Launcher.viewRegistry calls
 * onLocaleChanged after a language change and onSettingsChanged after a reload.
 */
public interface RefreshableThemeable {
    /** hex is the accent colour as six hex digits without '#'. */
    void setColorHex(String hex);

    void setTypeface(Typeface typeface);

    void onLocaleChanged();

    void onSettingsChanged();
}
