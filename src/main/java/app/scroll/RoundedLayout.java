/*
 * Gives a RelativeLayout its own painted background: a shape with the top two corners rounded and
 * the bottom corners square. The shape is filled twice on every draw, first black and then with a
 * color built from the stored hex string. The constructor stores that string and prepares the fill
 * paint and path. Both mode branches set the same fields and differ only in the starting paint
 * color, which onDraw always replaces before filling.
 */
package app.scroll;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.RelativeLayout;

import com.lw.hitech.innovativelauncher.Launcher;

import common.ViewHelpers;

public final class RoundedLayout extends RelativeLayout {
    public float radius;
    public final Paint paint;
    public final Path path;
    public int width;
    public int height;
    public final int mode;
    public final String colorHex;
    public RoundedLayout(
            Launcher ctx,String txt,int mode) {
        super(ctx);
        this.mode=mode;
        // Mode 1 seeds the paint from txt with a plain "#" prefix. Every other mode starts from a
        // fixed gray.
        if (mode!=1) {
            colorHex=txt;
            paint= new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.parseColor("#262626"));
            paint.setStyle(Paint.Style.FILL);
            path = new Path();
            // ViewGroups skip onDraw unless this flag is cleared. Without it the rounded
            // background would never be painted.
            setWillNotDraw(false);
        }else {
            colorHex=txt;
            paint= new Paint(Paint.ANTI_ALIAS_FLAG);
            ViewHelpers.setPaintColor("#", txt, paint);
            paint.setStyle(Paint.Style.FILL);
            path = new Path();
            setWillNotDraw(false);
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        width=getWidth();
        height=getHeight();
        // The radius is 9 percent of the current width, e.g. 36 px for a 400 px wide layout.
        radius=(getWidth()*0.09f);

        // The path is rebuilt on every draw so it follows size changes. reset drops the previous
        // frame's outline.
        path.reset();
        path.moveTo(radius, 0);                                              // top-left arc end
        path.lineTo(width - radius, 0);                         // top edge until right corner
        // Each rounded corner is a quadratic curve whose control point is the corner itself, so it
        // stays within the rectangle.
        path.quadTo(width, 0, width, radius);                    // arc top-right corner
        path.lineTo(width, height);                      // right edge
        path.lineTo(0, height);                                             // bottom edge
        path.lineTo(0, radius); // left edge
        path.quadTo(0, 0, radius, 0);                                  // arc top-left corner

        // Black is filled first. The second pass uses the same path with a color set from
        // colorHex.
        paint.setColor(Color.parseColor("#000000"));
        canvas.drawPath(path, paint);
        ViewHelpers.setPaintColor("#33", colorHex, paint);
        canvas.drawPath(path,paint);
    }
}
