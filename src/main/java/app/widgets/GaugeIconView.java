/*
 * Draws a gauge-like icon in the color held by colorHex: two thin concentric arcs over the top of
 * the circle, a radial tick at each arc end, and a wider two-layer translucent band between them.
 * Sizes come from centerX, centerY, diameter and strokeBase. The oval, paints and path are reused
 * fields that onDraw rewrites on every pass, so they must be non-null before the first draw. Color
 * changes trigger a redraw only while the attached flag, kept by the attach and detach callbacks,
 * is true.
 */
package app.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import theming.LabelTarget;

public final class GaugeIconView extends RelativeLayout implements LabelTarget {
    public RectF oval;
    public Paint strokePaint;

    public TextPaint textPaint;
    public int viewSize;
    public double startAngle;
    public int strokeBase;
    public int centerX;
    public int centerY;
    public int diameter;
    public float startX;
    public float startY;
    public float stopX;
    public float stopY;
    public float sweep;
    public Path path;
    public boolean attached;
    /**
     * Expected as six hex digits with no '#'. The band prefixes an alpha byte, so an eight-digit
     * value makes those parses throw IllegalArgumentException.
     */
    public String colorHex;


    public GaugeIconView(Context context) {
        super(context);
    }


    @Override
    public final void setColorHex(String colorHex) {
        this.colorHex = colorHex;
        if (this.attached) this.invalidate();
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
        this.attached = true;
    }

    @Override
    public final void onDetachedFromWindow() {
        this.attached = false;
        super.onDetachedFromWindow();
    }


    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final float strokeUnit;
        Paint p;

            p = strokePaint;
            p.setStyle(Paint.Style.STROKE);
            strokeUnit = strokeBase;
            p.setStrokeWidth(strokeUnit / 4);
            p.setColor(Color.parseColor("#" + colorHex));
            final int radius = diameter / 2;
            // With diameter 200, radius is 100, this inner arc sits at 110, the outer arc below at
            // 120, and the ticks reach out to 150.
            int innerRadius = radius + (diameter / 20);
            final RectF o = this.oval;
            final int x = this.centerX;
            final int y = this.centerY;
            o.set(x - innerRadius, y - innerRadius, x + innerRadius, y + innerRadius);
            // Canvas angles run clockwise from the positive x axis, so 235° plus a 70° sweep spans
            // 235° to 305°, centred on the top of the circle.
            canvas.drawArc(o, 235, 70, false, p);
            int ringRadius = radius + (diameter / 10);
            o.set(x - ringRadius, y - ringRadius, x + ringRadius, y + ringRadius);
            canvas.drawArc(o, 235, 70, false, p);
            // cos and sin need radians. At 235° with innerRadius 110, the tick starts near (x-63,
            // y-90), up and left of centre, because screen y grows downwards.
            startAngle = (235 * Math.PI / 180);
            startX = (float) ((x) + innerRadius * Math.cos(startAngle));
            startY = (float) ((y) + innerRadius * Math.sin(startAngle));
            ringRadius = diameter / 4 + radius;
            stopX = (float) ((x) + ringRadius * Math.cos(startAngle));
            stopY = (float) ((y) + ringRadius * Math.sin(startAngle));
            canvas.drawLine(startX, startY, stopX, stopY, p);
            // end of the arc: 235 + 70 degrees
            startAngle = (235 + 70) * Math.PI / 180;
            startX = (float) ((x) + innerRadius * Math.cos(startAngle));
            startY = (float) ((y) + innerRadius * Math.sin(startAngle));
            stopX = (float) ((x) + ringRadius * Math.cos(startAngle));
            stopY = (float) ((y) + ringRadius * Math.sin(startAngle));
            canvas.drawLine(startX, startY, stopX, stopY, p);
            // The band is drawn twice over the same oval, first with alpha 0x4d and then with
            // alpha 0xD9 across sweep degrees. At 70 the stronger layer covers all of the weaker
            // one.
            sweep = 70;
            // For strokeBase 8 this is 12 + 8 - 2 = 18 px. The 2.0F divisor keeps the half in the
            // 3/2 factor.
            p.setStrokeWidth(strokeBase * 3 / 2.0F + strokeUnit - strokeUnit / 4);
            // strokeBase/9 is integer division. With diameter 200 and strokeBase 8 the band radius
            // is 100 + 15 - 0 = 115, between the two thin arcs.
            ringRadius = radius + (diameter / 13) - (strokeBase / 9);
            o.set(x - ringRadius, y - ringRadius, x + ringRadius, y + ringRadius);
            p.setColor(Color.parseColor("#" + "4d" + colorHex));
            canvas.drawArc(o, 235, 70, false, p);
            p.setColor(Color.parseColor("#" + "D9" + colorHex));
            canvas.drawArc(o, 235, sweep, false, p);


            final TextPaint textPaint = this.textPaint;

            textPaint.setStrokeWidth(strokeUnit / 4);
            textPaint.setStyle(Paint.Style.STROKE);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(viewSize / 18F);
            textPaint.setColor(Color.WHITE);
            // For diameter 200 the text arc has radius 125. The path is reset so segments from the
            // previous draw are not kept.
            ringRadius = radius + (diameter / 8);
            o.set(x - ringRadius, y - ringRadius, x + ringRadius, y + ringRadius);

            final Path path = this.path;
            path.reset();
            path.addArc(o, 235, 70);

        textPaint.setStyle(Paint.Style.FILL);
}

}
