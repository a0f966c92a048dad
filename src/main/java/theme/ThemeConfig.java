/*
 * Created with the page's option count, then filled by loadValues from Launcher.instance. Until
 * that call the fields stay null or 0, and they change only when it runs again.
 */
package theme;

import android.graphics.Typeface;
import android.widget.TextView;

import com.lw.hitech.innovativelauncher.Launcher;

/** The sizes, colours, typeface and font size a settings page is styled with, read by loadValues. */
public final class ThemeConfig {
    /** The theme stored under pref_key__theme_name until the user picks one. */
    public static final String defaultThemeKey = "turquoise";

    /** How many choices the page offers (3 on the text-size page). */
    public final int optionCount;
    public Launcher launcher;
    public int screenWidth;
    public int screenHeight;
    public int padding;
    /** Colours are six hex digits without '#'. */
    public String backgroundColor;
    public String textColor;
    public String dividerColor;
    public String disabledColor;
    public Typeface typeface;
    public int fontSize;
    /** The text-size page's sample line, restyled when a size is chosen. */
    public TextView sampleTextView;

    public ThemeConfig(int optionCount) {
        this.optionCount = optionCount;
    }

    public void loadValues() {
        launcher = Launcher.instance;
        screenWidth = launcher.screenWidth;
        screenHeight = launcher.screenHeight;
        // The padding is the launcher's unitSize.
        padding = launcher.unitSize;
        // Background and disabled colours are fixed values. The other values follow the launcher's
        // current settings, and the divider takes the accent colour.
        backgroundColor = "000000";
        textColor = launcher.textColor;
        dividerColor = launcher.getAccentColor();
        disabledColor = "808080";
        typeface = launcher.getTypeface();
        fontSize = launcher.getFontSize();
    }
}
