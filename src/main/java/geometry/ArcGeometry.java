/*
 * Stateless static helpers for three jobs. Trigonometry places points on a circle, and int and
 * float scale-and-offset formulas give ring and label positions. The paint and text setters build
 * colour strings from a prefix plus hex, and the finished string must be a valid #RRGGBB or
 * #AARRGGBB for Color.parseColor.
 */
package geometry;

import android.graphics.Color;
import android.graphics.Paint;
import android.widget.TextView;

import common.ViewHelpers;

/**
 * The app's arc and paint helpers, one method per formula. Angles are radians measured the way
 * Canvas measures them: clockwise from three o'clock, because y grows downwards.
 */
public final class ArcGeometry {

    private ArcGeometry() {
    }

    /**
     * center + radius·cos(angle). Used for x with sinOffset for y (a point on a circle), and in a
     * few views for y with sinOffset for x. Example: angle 0, radius 50, center 100 gives 150.
     */
    public static double cosOffset(double angle, double radius, double center) {
        // Math.cos takes radians, so degrees must be converted first: Math.toRadians(270) is the
        // top of the circle.
        return center + radius * Math.cos(angle);
    }

    /**
     * center + radius·sin(angle), the partner of cosOffset. With Canvas angles 3π/2 is the top:
     * sinOffset(3π/2, 20, 240) is 220.
     */
    public static double sinOffset(double angle, double radius, double center) {
        return center + radius * Math.sin(angle);
    }

    /**
     * d − a·b/c in int arithmetic (product first, then the truncating division). Example:
     * scaledOffset(20, 2, 3, 200) is 200 − 40/3 = 187; scaledOffset(120, 3, 2, 240) is 60.
     */
    public static int scaledOffset(int a, int b, int c, int d) {
        // Truncation goes toward zero, so a negative product rounds up: scaledOffset(−20, 2, 3,
        // 200) is 200 − (−13) = 213. A c of 0 throws ArithmeticException.
        return d - a * b / c;
    }

    /**
     * d + a·b/c in int arithmetic, the mirror of scaledOffset. The calendar's label baseline is
     * addScaled(unit, 5, 4, rowHeight): 105 + 22·5/4 = 132 for a 918×316 widget, inside its day
     * blocks.
     */
    public static int addScaled(int a, int b, int c, int d) {
        return d + a * b / c;
    }

    /** v + s·a/b in float arithmetic: the left/top inset of a ring rect (insetEnd mirrors it). */
    public static float offset(float s, float a, float b, float v) {
        // Example: offset(40, 1, 8, 10) is 15 and insetEnd(40, 1, 8, 200) is 195, so the rect
        // shrinks by 5 on each side.
        return v + s * a / b;
    }

    /** v − s·a/b in float arithmetic: the right/bottom inset of a ring rect (offset mirrors it). */
    public static float insetEnd(float s, float a, float b, float v) {
        return v - s * a / b;
    }

    /**
     * Sets the paint's style and starts a colour string with the given prefix ("#" or "#" plus
     * an alpha byte); the caller appends the hex colour and hands it to ViewHelpers.setPaintColor.
     */
    public static StringBuilder setStyleAndPrefix(Paint paint, Paint.Style style, String prefix) {
        // The builder is new on every call. The paint's colour stays unchanged until the caller
        // passes the finished string on.
        paint.setStyle(style);
        return new StringBuilder(prefix);
    }

    /** Sets the style of the given paint and returns a new paint with the flags. */
    public static Paint setStyleAndNewPaint(Paint paint, Paint.Style style, int flags) {
        paint.setStyle(style);
        // The returned paint is a separate object from the one styled. It starts with the given
        // flags and the default colour and style.
        return new Paint(flags);
    }

    /** Sets the paint's style and its colour to prefix + hex, e.g. "#" + "ff8800". */
    public static void setStyleAndColor(Paint paint, Paint.Style style, String prefix, String hex) {
        paint.setStyle(style);
        // A malformed string makes parseColor throw after the style has already been set.
        paint.setColor(Color.parseColor(prefix + hex));
    }

    /** Sets the text colour to prefix + hex, the TextView counterpart of ViewHelpers.setPaintColor. */
    public static void applyTextColor(StringBuilder prefix, String hex, TextView textView) {
        // append changes the caller's builder. Reusing that builder for a second colour would
        // carry this hex along.
        textView.setTextColor(Color.parseColor(prefix.append(hex).toString()));
    }

    /** Appends the value and the suffix: (sb, 50, "%") gives "50%". */
    public static String buildPercent(StringBuilder sb, int value, String suffix) {
        // Like applyTextColor, this appends to the builder passed in.
        return sb.append(value).append(suffix).toString();
    }
}
