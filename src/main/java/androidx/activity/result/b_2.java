package androidx.activity.result;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The app's own static view and paint helpers (not part of androidx), one method per formula.
 * Colours are a prefix ("#", or "#" plus an alpha byte such as "#80") followed by six hex digits.
 */
public final class b_2 {

    private b_2() {
    }

    /** Sets the paint's colour to prefix + hex, e.g. ("#80", "ff8800") gives 0x80ff8800. */
    public static void w(CharSequence prefix, String hex, Paint paint) {
        paint.setColor(g(prefix, hex));
    }

    /** The colour prefix + hex as an int. */
    public static int g(CharSequence prefix, String hex) {
        return Color.parseColor(prefix + hex);
    }

    /** v − s·a/b in float arithmetic: the right/bottom inset of a ring rect (ArcGeometry.offset mirrors it). */
    public static float d(float s, float a, float b, float v) {
        return v - s * a / b;
    }

    /**
     * d + a·b/c in int arithmetic. The calendar's label baseline is f(unit, 5, 4, rowHeight):
     * 105 + 22·5/4 = 132 for a 918×316 widget, inside its day blocks.
     */
    public static int f(int a, int b, int c, int d) {
        return d + a * b / c;
    }

    /** Gives the view new RelativeLayout params of width × height, with no rules. */
    public static void m(int width, int height, View view) {
        view.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
    }

    /** Sets the text view's text to the string resource. */
    public static void r(Context context, int stringRes, TextView textView) {
        textView.setText(context.getResources().getString(stringRes));
    }
}
