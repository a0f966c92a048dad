package common;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Static view and paint helpers, one method per formula.
 * Colours are a prefix ("#", or "#" plus an alpha byte such as "#80") followed by six hex digits.
 */
public final class ViewHelpers {

    private ViewHelpers() {
    }

    /** Sets the paint's colour to prefix + hex, e.g. ("#80", "ff8800") gives 0x80ff8800. */
    public static void setPaintColor(CharSequence prefix, String hex, Paint paint) {
        paint.setColor(parseColor(prefix, hex));
    }

    /** The colour prefix + hex as an int. */
    public static int parseColor(CharSequence prefix, String hex) {
        return Color.parseColor(prefix + hex);
    }

    /** v − s·a/b in float arithmetic: the right/bottom inset of a ring rect (ArcGeometry.offset mirrors it). */
    public static float insetEnd(float s, float a, float b, float v) {
        return v - s * a / b;
    }

    /**
     * d + a·b/c in int arithmetic. The calendar's label baseline is addScaled(unit, 5, 4, rowHeight):
     * 105 + 22·5/4 = 132 for a 918×316 widget, inside its day blocks.
     */
    public static int addScaled(int a, int b, int c, int d) {
        return d + a * b / c;
    }

    /** Gives the view new RelativeLayout params of width × height, with no rules. */
    public static void setRelativeLayoutSize(int width, int height, View view) {
        view.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
    }

    /** Sets the text view's text to the string resource. */
    public static void setTextFromResource(Context context, int stringRes, TextView textView) {
        textView.setText(context.getResources().getString(stringRes));
    }
}
