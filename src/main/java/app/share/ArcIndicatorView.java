/*
 * A view that draws a ring of arc segments around (centerX, centerY) in the colour held in
 * colorHex, over an optional black disk. setColorHex stores the colour and asks for a redraw only
 * while the attach callbacks have left attached set. onDraw shares one Paint and one RectF across
 * every group of arcs. Each group must set its own style, stroke width and bounds before it draws,
 * so the order of steps inside onDraw matters.
 */
package app.share;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import common.ViewHelpers;
import theming.LabelTarget;

public final class ArcIndicatorView extends RelativeLayout implements LabelTarget {

    /**
     * Set true in onAttachedToWindow and false in onDetachedFromWindow; setColorHex calls
     * invalidate only while it is true.
     */
    public boolean attached;
    public String colorHex;
    /**
     * When 0, onDraw paints the black disk behind the arcs; any other value skips the disk.
     */
    public int filled;

    public int centerX;
    public int centerY;
    public int strokeSize;
    public int radius;
    public int extraRadius;
    /**
     * Reused for every arc group in onDraw and reset before each group, so no bounds carry over
     * between draws.
     */
    public RectF arcBounds;
    public Paint paint;

    /**
     * Left empty: onDraw draws no text, so a typeface would have no effect.
     */
    @Override
    public void setTypeface(Typeface typeface) {
    }

    @Override
    public void refresh() {
    }

    @Override
    public void setColorHex(String s) {
        // While the view is detached no redraw is requested; the stored colorHex is used by the next
        // draw.
        colorHex = s;

        if (attached) {
            invalidate();
        }
    }

    public ArcIndicatorView(Context context) {
        super(context);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
    }

    @Override
    public void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Black fill for the disk. The stroke width uses integer division, so strokeSize 12 gives
        // width 2, and any strokeSize below 5 gives 0.
        paint.setColor(Color.parseColor("#" + "000000"));
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(strokeSize / 5);

        if (filled == 0) {
            // Disk radius is strokeSize/2 + extraRadius, for example 12/2 + 4 = 10.
            canvas.drawCircle(centerX, centerY, strokeSize / 2 + extraRadius, paint);
        }

        paint.setStyle(Paint.Style.STROKE);
        // The arcs below are outlines in colorHex; setting STROKE here keeps them from being
        // filled as wedges.
        ViewHelpers.setPaintColor("#", colorHex, paint);
        paint.setStrokeWidth(strokeSize * 2);

        // The box is the circle of radius + strokeSize. With centre 60, radius 40 and strokeSize
        // 12 it runs from 8 to 112, and the 24-wide stroke covers distances 40 to 64 from the
        // centre.
        arcBounds.set(
            centerX - radius - strokeSize,
            centerY - radius - strokeSize,
            centerX + radius + strokeSize,
            centerY + radius + strokeSize
        );
        // Angles are degrees clockwise from 3 o'clock, so these arcs cover -10 to 55 and 90 to
        // 135.
        canvas.drawArc(arcBounds,-10, 65, false, paint);
        canvas.drawArc(arcBounds,90, 45, false, paint);

        paint.setStrokeWidth(strokeSize);
        // Middle ring at radius + strokeSize/2, drawn with a stroke of strokeSize.
        arcBounds.set(
            centerX - radius - strokeSize / 2,
            centerY - radius - strokeSize / 2,
            centerX + radius + strokeSize / 2,
            centerY + radius + strokeSize / 2
        );
        canvas.drawArc(arcBounds,55, 45, false, paint);
        canvas.drawArc(arcBounds,60, 20, false, paint);
        canvas.drawArc(arcBounds,100, 20, false, paint);

        // Outer ring at radius + 1.5 strokeSize, where strokeSize/2 is rounded down; strokeSize 12
        // gives radius + 18.
        arcBounds.set(
            centerX - radius - strokeSize - strokeSize / 2,
            centerY - radius - strokeSize - strokeSize / 2,
            centerX + radius + strokeSize + strokeSize / 2,
            centerY + radius + strokeSize + strokeSize / 2
        );
        canvas.drawArc(arcBounds,120, 100, false, paint);

        // A thin line on the bare radius, covering the quarter from 180 to 270 degrees.
        paint.setStrokeWidth(strokeSize / 3);

        arcBounds.set(
            centerX - radius,
            centerY - radius,
            centerX + radius,
            centerY + radius
        );
        canvas.drawArc(arcBounds,180, 90, false, paint);

        // Width and bounds must be set again, because the previous group left the paint thin and
        // the box at the bare radius.
        paint.setStrokeWidth(strokeSize * 2);

        arcBounds.set(
            centerX - radius - strokeSize,
            centerY - radius - strokeSize,
            centerX + radius + strokeSize,
            centerY + radius + strokeSize
        );
        canvas.drawArc(arcBounds,250, 10, false, paint);
        canvas.drawArc(arcBounds,300, 30, false, paint);

        // The outer ring again, now covering 260 to 300 and 330 to 360 degrees.
        paint.setStrokeWidth(strokeSize);
        arcBounds.set(
            centerX - radius - strokeSize - strokeSize / 2,
            centerY - radius - strokeSize - strokeSize / 2,
            centerX + radius + strokeSize + strokeSize / 2,
            centerY + radius + strokeSize + strokeSize / 2
        );
        canvas.drawArc(arcBounds,260, 40, false, paint);
        canvas.drawArc(arcBounds,330, 30, false, paint);
    }
}
