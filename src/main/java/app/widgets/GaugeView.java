/*
 * Draws a fixed gauge ornament in the theme color: a wide shallow arc, a smaller ring whose chord
 * region is filled, and two dots. onDraw derives every position from size and strokeBase on each
 * pass and writes the intermediate centers and dot positions back into fields. setColorHex stores
 * the color and invalidates only while attached, as tracked by the attach and detach callbacks.
 * The typeface and refresh hooks do nothing.
 */
package app.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import common.ViewHelpers;
import geometry.ArcGeometry;
import geometry.ArcGeometry;
import theming.LabelTarget;

public final class GaugeView extends RelativeLayout implements LabelTarget {

    public boolean attached;
    public String colorHex;
    public int size;
    public Paint paint;
    public double angle;
    public int strokeBase;
    public int centerX;
    public int strokeWidth;
    public int radius;
    public float dotX;
    public float secondDotX;
    public int centerY;
    public RectF arcBounds;

    @Override
    public final void setColorHex(String str) {
        this.colorHex = str;
        if (this.attached) {
            invalidate();
        }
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
        Paint paint = this.paint;
        paint.setStyle(Paint.Style.STROKE);
        float stroke = this.strokeWidth;
        paint.setStrokeWidth(stroke / 2.0F);
        ViewHelpers.setPaintColor("#", this.colorHex, paint);
        int size = this.size;
        // The outer arc is centered at (size/2, 2*strokeBase) with radius size and spans 245° to
        // 295°. That is 50° centered on straight up, since Canvas angles run clockwise from the
        // positive x axis. For size 400 and strokeBase 100 the bounds are (-200,-200,600,600).
        int halfSize = size / 2;
        this.centerX = halfSize;
        int base = this.strokeBase;
        int outerY = base * 2;
        this.centerY = outerY;
        this.radius = size;
        RectF rectF = this.arcBounds;
        rectF.set(halfSize - size, outerY - size, halfSize + size, outerY + size);
        canvas.drawArc(rectF, 245.0F, 50.0F, false, paint);
        paint.setStrokeWidth(stroke / 3.0F);
        // The inner ring is centered at (size/2, strokeBase/2) with radius size/4. With the
        // numbers above its bounds are (100,-50,300,150), stroked from 146° for 250°.
        int innerY = base / 2;
        this.centerY = innerY;
        int innerRadius = this.radius / 4;
        int centerX = this.centerX;
        rectF.set(centerX - innerRadius, innerY - innerRadius, centerX + innerRadius, innerY + innerRadius);
        canvas.drawArc(rectF, 146.0F, 250.0F, false, paint);
        // setStyleAndPrefix is nested so that it runs first, and its result is the prefix handed
        // to setPaintColor: '#80' here instead of '#'.
        ViewHelpers.setPaintColor(ArcGeometry.setStyleAndPrefix(paint, Paint.Style.FILL, "#80"), this.colorHex, paint);
        // With FILL and no center, drawArc fills the region between the arc and its chord.
        // Starting one degree later and sweeping two degrees less keeps the fill inside the
        // stroked outline.
        canvas.drawArc(rectF, 147.0F, 248.0F, false, paint);
        // Puts back the plain '#' prefix so the dots use the stroke color.
        ViewHelpers.setPaintColor("#", this.colorHex, paint);
        this.angle = 4.4505895925855405d;
        // centerY now holds the inner ring's y while radius still holds size, so both dots are
        // placed from the inner center at the outer radius. Each dot's radius equals strokeWidth.
        this.dotX = (float) ArcGeometry.cosOffset(4.4505895925855405d, this.radius, (double) this.centerX);
        float dotY = (float) ArcGeometry.sinOffset(this.angle, (double) this.radius, (double) this.centerY);
        canvas.drawCircle(this.dotX, dotY, stroke, paint);
        this.angle = 4.97418836818384d;
        this.secondDotX = (float) ArcGeometry.cosOffset(4.97418836818384d, this.radius, (double) this.centerX);
        float secondDotY = (float) ArcGeometry.sinOffset(this.angle, (double) this.radius, (double) this.centerY);
        canvas.drawCircle(this.secondDotX, secondDotY, stroke, paint);
    }

    public GaugeView(Context context) {
        super(context);
    }
}
