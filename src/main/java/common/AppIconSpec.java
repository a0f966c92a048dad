/*
 * Carries one icon's layout and style as public fields with no behaviour; ints start at 0, and
 * objects start at null until the filler sets them.
 */
package common;

import android.graphics.Typeface;

/**
 * How one app icon is drawn and placed: the home builder fills it per slot, AppUtils.createIconView
 * places a BadgeRingView by it. Colours are hex digits without '#'; sizes are pixels, the *Percent
 * fields percentages of the icon size.
 */
public final class AppIconSpec {
    public int width;
    public int height;
    public int size;
    public int padding;
    public int iconWidthPercent;
    public int iconHeightPercent;
    public int labelWidthPercent;
    public int labelHeightPercent;
    public int labelSizePercent;
    public int ringPercent;
    public int extraPercent;
    public int textScale;
    public String background;
    public String textColor;
    public String ringColor;
    public Typeface typeface;
    public String iconConfig;
    public boolean showLabel;
    public int x;
    public int y;
    public Object tag;
    public boolean clickable;
    public boolean longClickable;
}
