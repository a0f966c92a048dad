/*
 * Wraps common view and paint calls in static methods that take their target last. Colour parsing
 * goes through Color.parseColor, which throws IllegalArgumentException on malformed text.
 */
package common;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Static view and paint helpers. Colours are a prefix ("#", or "#" plus an alpha byte such as
 * "#80") followed by six hex digits.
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
        // Example: ("#", "00FFC1") gives the opaque 0xff00ffc1. A prefix without '#' or a hex of
        // the wrong length makes parseColor throw.
        return Color.parseColor(prefix + hex);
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
