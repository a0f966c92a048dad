/*
 * Holds the palette screen's data. The constructor builds a fixed list of 35 colours from HSV
 * values and keeps the icon padding, which IconPaddingListener overwrites as the picker changes.
 * The static pages list is shared by every instance.
 */
package app.pager;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/** The palette screen's data: its colours (7 a row) and the icon padding; pages holds that screen's two pages. */
public final class ColorPickerState {
    /** The current ColorPickerHost's pages, refilled by each new one. */
    public static final ArrayList pages = new ArrayList();

    /** Hex without '#': 5 rows of 7 hues, light to dark. */
    public final List<String> colors = new ArrayList<>();
    public int iconPadding;

    public ColorPickerState(int iconPadding) {
        this.iconPadding = iconPadding;
        // Each pair is saturation then value, so the rows run from pale (saturation 0.3) through
        // full colour to darker (value 0.5).
        float[][] shades = {{0.3f, 1f}, {0.6f, 1f}, {1f, 1f}, {1f, 0.75f}, {1f, 0.5f}};
        for (float[] shade : shades) {
            for (int hue = 0; hue < 7; hue++) {
                // Hues are spaced 360/7 degrees apart starting at 0, so index 1 is about 51.4 and
                // index 6 about 308.6.
                int color = Color.HSVToColor(new float[] {hue * 360f / 7, shade[0], shade[1]});
                // The mask drops the alpha byte, and %06X writes the rest as six upper-case hex
                // digits with leading zeros; hue 0 in the {1, 1} row, pure red, is stored as
                // "FF0000".
                colors.add(String.format("%06X", color & 0xFFFFFF));
            }
        }
    }
}
