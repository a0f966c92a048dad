/*
 * Keeps style pushes apart from content: the two setters restyle the view, and refresh makes it
 * reload its text.
 */
package theming;

import android.graphics.Typeface;

/**
 * A view drawn in the accent colour. Launcher.viewRegistry pushes colour and typeface changes to
 * it, and refresh() makes it re-read its localized text.
 */
public interface LabelTarget {
    /** hex is the accent colour as six hex digits without '#'. */
    void setColorHex(String hex);

    void setTypeface(Typeface typeface);

    void refresh();
}
