/*
 * Paints a fixed circular dial whose every size comes from the two constructor arguments. The
 * constructor works out, once, a size unit, a centre, an outer radius, a blur filter and five dot
 * positions. onDraw then redraws every layer from those fields, reusing one Paint and one RectF
 * for all of them. Layers coloured from label follow that string, while the grey, black and white
 * parts never change. setColorHex swaps the label and redraws only while the view is attached; the
 * attach and detach callbacks keep that flag up to date.
 */
package app.spinner;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.widget.RelativeLayout;
import common.ViewHelpers;
import geometry.ArcGeometry;
import geometry.ArcGeometry;
import metrics.RingMetrics;
import theming.LabelTarget;

/**
 * Draws a fixed ring of arcs, ticks and dots whose sizes all scale from length; the label is
 * passed to ViewHelpers.setPaintColor with a prefix before each coloured stroke.
 */
public final class SpinnerView extends RelativeLayout implements LabelTarget {
    /**
     * Base size unit, one thirtieth of the first constructor argument; every stroke width, radius
     * offset and dot size in onDraw is a multiple or a fraction of it, so the whole drawing scales
     * together.
     */
    public int length;
    public int center_x;
    public int center_y;
    /**
     * Reused by every ring; each group calls set before it draws, so a group that skips set draws
     * on the previous group's circle.
     */
    public RectF arc_bounds;
    public Paint paint;
    /**
     * Half the smaller argument minus one length; for example 600 and 900 give length 20 and
     * radius 300 - 20 = 280.
     */
    public int radius;
    /**
     * Dot centres are computed once in the constructor and are not recomputed when onDraw runs.
     */
    public float l1_x;
    public float l1_y;
    public float l2_x;
    public float l2_y;
    public float l3_x;
    public float l3_y;
    public float l4_x;
    public float l4_y;
    public float l5_x;
    public float l5_y;
    /**
     * Built once because its radius depends only on length: 2 × length + length / 2 in integer
     * math, which is 50 for length 20.
     */
    public BlurMaskFilter blurMaskFilter;

    /**
     * Raised and cleared by the window callbacks; setColorHex reads it to decide whether to
     * invalidate.
     */
    public boolean attached = false;

    /**
     * onDraw reads this on every pass, so a value replaced through setColorHex shows on the next
     * draw.
     */
    public String label;

    public SpinnerView(int heightMeasureSpec, int widthMeasureSpec, Context context, String label) {
        super(context);
        this.label = label;

        // When both arguments are zero the constructor stops here, leaving the sizes, centre,
        // dots, paint, bounds and blur at their Java defaults.
        if (heightMeasureSpec == 0 && widthMeasureSpec == 0) {
            return;
        }
        // Both arguments are divided directly as pixel sizes with integer truncation; 600 gives
        // length 20 and center_x 300.
        length = heightMeasureSpec / 30;
        center_x = heightMeasureSpec / 2;
        center_y = widthMeasureSpec / 2;

        int radius;
        // Taking the smaller half keeps the outer ring inside both dimensions; equal arguments
        // fall to the else branch and use center_y.
        if (heightMeasureSpec < widthMeasureSpec) {
            radius = center_x - length;
        } else {
            radius = center_y - length;
        }

        this.radius = radius;
        arc_bounds = new RectF();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        blurMaskFilter = new BlurMaskFilter((length * 2) + (length / 2), BlurMaskFilter.Blur.NORMAL);

        // Angles are in radians: 110, 80, 28, 18 and 265 degrees.
        l1_x = (float) ArcGeometry.sinOffset(1.9198621771937625, RingMetrics.innerRadius(length, 2, radius - length * 3, length), center_x);
        l1_y = (float) ArcGeometry.cosOffset(1.9198621771937625, RingMetrics.innerRadius(length, 2, radius - length * 3, length), center_y);

        // All five points share one centre and one radius expression, and only the angle changes
        // between them.
        l2_x = (float) ArcGeometry.sinOffset(1.3962634015954636, RingMetrics.innerRadius(length, 2, radius - length * 3, length), center_x);
        l2_y = (float) ArcGeometry.cosOffset(1.3962634015954636, RingMetrics.innerRadius(length, 2, radius - length * 3, length), center_y);

        l3_x = (float) ArcGeometry.sinOffset(0.4886921905584123, RingMetrics.innerRadius(length, 2, radius - length * 3, length), center_x);
        l3_y = (float) ArcGeometry.cosOffset(0.4886921905584123, RingMetrics.innerRadius(length, 2, radius - length * 3, length), center_y);

        l4_x = (float) ArcGeometry.sinOffset(0.3141592653589793, RingMetrics.innerRadius(length, 2, radius - length * 3, length), center_x);
        l4_y = (float) ArcGeometry.cosOffset(0.3141592653589793, RingMetrics.innerRadius(length, 2, radius - length * 3, length), center_y);

        l5_x = (float) ArcGeometry.sinOffset(4.625122517784973, RingMetrics.innerRadius(length, 2, radius - length * 3, length), center_x);
        l5_y = (float) ArcGeometry.cosOffset(4.625122517784973, RingMetrics.innerRadius(length, 2, radius - length * 3, length), center_y);
    }

    @Override
    public final void setColorHex(String label) {
        this.label = label;
        // A detached view just keeps the new label until its next draw.
        if (attached) invalidate();
    }

    @Override
    public final void setTypeface(Typeface typeface) {
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
    }

    /**
     * The flag is cleared before super so setColorHex stops invalidating during teardown.
     */
    @Override
    public final void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The Paint is shared across passes; resetting it drops the blur mask filter set at the
        // end of the previous draw, which would otherwise soften every arc.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        // length / 5 is integer division: 4 for length 20, and 0 (a hairline stroke on Android)
        // whenever length is below 5.
        paint.setStrokeWidth(length / 5);
        ViewHelpers.setPaintColor("#", label, paint);
        // This local shadows the field and is reassigned for each layer; with length 20 and radius
        // 280 this ring sits at 274.
        int radius = this.radius - (length / 3);
        arc_bounds.set(center_x - radius, center_y - radius, center_x + radius, center_y + radius);

        // Three 100-degree arcs start 120 degrees apart, leaving 20-degree gaps from 140 to 160,
        // 260 to 280 and 20 to 40.
        canvas.drawArc(arc_bounds, 40, 100, false, paint);
        canvas.drawArc(arc_bounds, 160, 100, false, paint);
        canvas.drawArc(arc_bounds, 280, 100, false, paint);

        paint.setStrokeWidth(4 * length);
        paint.setStyle(Paint.Style.STROKE);
        // The "#4D" prefix differs from the "#" used elsewhere, so these ticks get a different
        // colour string from the same label.
        ViewHelpers.setPaintColor("#4D", label, paint);
        radius = this.radius - (3 * length) - (length / 2);
        arc_bounds.set(center_x - radius, center_y - radius, center_x + radius, center_y + radius);

        // Each tick sweeps 5 degrees and the next starts 7 degrees later, leaving 2-degree gaps;
        // the tick groups below keep this spacing.
        canvas.drawArc(arc_bounds, 77, 5, false, paint);
        canvas.drawArc(arc_bounds, 84, 5, false, paint);
        canvas.drawArc(arc_bounds, 91, 5, false, paint);
        canvas.drawArc(arc_bounds, 98, 5, false, paint);


        paint.setStrokeWidth(3 * length);
        paint.setStyle(Paint.Style.STROKE);
        ViewHelpers.setPaintColor("#4D", label, paint);
        // 280 - 60 - 40 = 180 for length 20.
        radius = this.radius - (3 * length) - (2 * length);
        arc_bounds.set(center_x - radius, center_y - radius, center_x + radius, center_y + radius);

        canvas.drawArc(arc_bounds, 270, 5, false, paint);
        canvas.drawArc(arc_bounds, 277, 5, false, paint);
        canvas.drawArc(arc_bounds, 284, 5, false, paint);
        canvas.drawArc(arc_bounds, 291, 5, false, paint);
        canvas.drawArc(arc_bounds, 298, 5, false, paint);
        canvas.drawArc(arc_bounds, 305, 5, false, paint);
        canvas.drawArc(arc_bounds, 312, 5, false, paint);

        paint.setStrokeWidth(1 * length);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#D3d3d3"));
        // No bounds update comes first, so this grey arc shares the 180-pixel circle of the seven
        // ticks above. It starts 2 degrees after the last tick ends at 317 and runs to 434, that
        // is 74 degrees.
        canvas.drawArc(arc_bounds, 319, 115, false, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(length / 5);
        ViewHelpers.setPaintColor("#", label, paint);
        // This is the same radius expression the constructor passed along with the five dot
        // angles.
        radius = RingMetrics.innerRadius(length, 2, this.radius - length * 3, length);
        arc_bounds.set(center_x - radius, center_y - radius, center_x + radius, center_y + radius);

        // The first arc ends at 424, that is 64 degrees; the second spans 110 to 265.
        canvas.drawArc(arc_bounds, 319, 105, false, paint);
        canvas.drawArc(arc_bounds, 110, 155, false, paint);

        paint.setStrokeWidth(1 * length);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#D3d3d3"));
        // 280 - 60 = 220 for length 20.
        radius = this.radius - (3 * length);
        arc_bounds.set(center_x - radius, center_y - radius, center_x + radius, center_y + radius);

        canvas.drawArc(arc_bounds, 22, 5, false, paint);
        canvas.drawArc(arc_bounds, 29, 5, false, paint);
        canvas.drawArc(arc_bounds, 36, 5, false, paint);
        canvas.drawArc(arc_bounds, 43, 5, false, paint);
        canvas.drawArc(arc_bounds, 50, 5, false, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5 * length);
        ViewHelpers.setPaintColor("#", label, paint);
        radius = this.radius - (3 * length) - (2 * length);
        arc_bounds.set(center_x - radius, center_y - radius, center_x + radius, center_y + radius);

        // Two triplets on the 180-pixel circle, covering 225 to 244 and 124 to 143, each with a
        // five-length stroke.
        canvas.drawArc(arc_bounds, 225, 5, false, paint);
        canvas.drawArc(arc_bounds, 232, 5, false, paint);
        canvas.drawArc(arc_bounds, 239, 5, false, paint);
        canvas.drawArc(arc_bounds, 124, 5, false, paint);
        canvas.drawArc(arc_bounds, 131, 5, false, paint);
        canvas.drawArc(arc_bounds, 138, 5, false, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * length);
        ViewHelpers.setPaintColor("#", label, paint);
        // 280 - 120 = 160 for length 20; its triplets cover 204 to 223 and 145 to 164.
        radius = this.radius - (6 * length);
        arc_bounds.set(center_x - radius, center_y - radius, center_x + radius, center_y + radius);

        canvas.drawArc(arc_bounds, 204, 5, false, paint);
        canvas.drawArc(arc_bounds, 211, 5, false, paint);
        canvas.drawArc(arc_bounds, 218, 5, false, paint);
        canvas.drawArc(arc_bounds, 145, 5, false, paint);
        canvas.drawArc(arc_bounds, 152, 5, false, paint);
        canvas.drawArc(arc_bounds, 159, 5, false, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(length / 5);
        ViewHelpers.setPaintColor("#", label, paint);
        // This reuses the bounds set for the triplets above, so the thin full circle runs along
        // the same 160-pixel ring.
        canvas.drawArc(arc_bounds, 0, 360, false, paint);

        paint.setStrokeWidth(length / 5);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(Color.BLACK);
        // The black fill is drawn first and the same-sized white outline after it, so the outline
        // stays on top.
        canvas.drawCircle(l1_x, l1_y, length / 2, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(length / 5);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(l1_x, l1_y, length / 2, paint);

        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(l2_x, l2_y, length, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(length / 5);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(l3_x, l3_y, length / 2, paint);


        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(l2_x, l2_y, length, paint);
        // With the stroke still length / 5, l3 ends up with two concentric white outlines of
        // radius length / 2 and length / 5, that is 10 and 4 for length 20.
        canvas.drawCircle(l3_x, l3_y, length / 5, paint);


        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(length / 5);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(l4_x, l4_y, length / 2, paint);


        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(l2_x, l2_y, length, paint);
        canvas.drawCircle(l4_x, l4_y, length / 5, paint);
        canvas.drawCircle(l5_x, l5_y, length, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(length / 5);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(l5_x, l5_y, length, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1 * length);
        ViewHelpers.setPaintColor("#", label, paint);
        // 280 - 140 - 10 = 130 for length 20.
        radius = this.radius - (7 * length) - (length / 2);
        arc_bounds.set(center_x - radius, center_y - radius, center_x + radius, center_y + radius);
        canvas.drawArc(arc_bounds, 0, 360, false, paint);

        paint.setStrokeWidth(1 * length);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // The blur applies only to this last filled circle, because the reset at the top of the
        // next onDraw removes it.
        paint.setMaskFilter(blurMaskFilter);
        ViewHelpers.setPaintColor("#", label, paint);
        // The float radius is 2.5 × length, 50 for length 20, which equals the blur radius
        // whenever length is even.
        canvas.drawCircle(center_x, center_y, (2 * length) + length / 2f, paint);
    }

}
