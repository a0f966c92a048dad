/*
 * Pairs each Path call with the arithmetic for the caller's next coordinate, so a drawing routine
 * can add one segment and compute the following point in a single expression.
 */
package drawing;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * Path steps that also return the next coordinate, one method per formula. The int arithmetic
 * truncates like the callers' own expressions. Worked example (WeatherForecastView, size 720,
 * height 320, strokeUnit 12): the top bracket runs (3,12) (36,12) (60,80) (660,80) (684,12)
 * (717,12), mirrored about 360.
 */
public final class PathHelper {

    private PathHelper() {
    }

    /** lineTo(x, y), then returns c − a/b: lineToAndOffset(p, 60, 80, 720, 12, 720) returns 660. */
    public static float lineToAndOffset(Path path, float x, int y, int a, int b, int c) {
        path.lineTo(x, y);
        // a / b is integer division done before the subtraction: for a 725 and b 12 it is 60, not
        // 60.42.
        return c - a / b;
    }

    /** lineTo(x, y), then returns c − a·b: lineToAndSubtractProduct(p, 660, 80, 12, 3, 720) returns 684. */
    public static float lineToAndSubtractProduct(Path path, float x, int y, int a, int b, int c) {
        path.lineTo(x, y);
        // a · b is an int product, and it overflows for large operands before the subtraction.
        return c - a * b;
    }

    /** moveTo(x, y), then returns c − a·b: moveToAndOffset(p, 360, 36, 12, 4, 720) returns 672. */
    public static float moveToAndOffset(Path path, float x, int y, int a, int b, int c) {
        path.moveTo(x, y);
        return c - a * b;
    }

    /** moveTo(x, y), then returns a·b/c: moveToAndScale(p, 504, 80, 720, 3, 4) returns 540. */
    public static float moveToAndScale(Path path, float x, int y, int a, int b, int c) {
        path.moveTo(x, y);
        // The product comes first, which keeps precision that a · (b / c) would lose: with b 3 and
        // c 4, b / c alone is 0.
        return a * b / c;
    }

    /** Clears the path, then returns a·b/c: resetAndScale(p, 720, 3, 4) returns 540. */
    public static int resetAndScale(Path path, int a, int b, int c) {
        path.reset();
        // Returns an int, unlike the float-returning path helpers, so the result can serve
        // directly as an integer size.
        return a * b / c;
    }

    /**
     * Closes the shape, draws it with the paint as it is, and starts the next colour string with
     * the prefix (the caller appends the hex colour).
     */
    public static StringBuilder drawAndPrefix(Path shape, Canvas canvas, Path drawn, Paint paint, String prefix) {
        // Closing shape adds the segment back to its start. When drawn is the same Path, the
        // outline is therefore drawn closed.
        shape.close();
        canvas.drawPath(drawn, paint);
        return new StringBuilder(prefix);
    }
}
