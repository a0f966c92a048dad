/*
 * A mutable holder whose public fields the icon and bind-view helpers read directly.
 */
package common;

import android.graphics.drawable.Drawable;

/** An installed app: its package name, label and icon. */
public final class InstalledApp {
    public String packageName;
    public CharSequence label;
    public Drawable icon;
}
