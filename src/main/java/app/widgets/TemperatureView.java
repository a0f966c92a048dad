/*
 * Shows the current temperature as text beneath a gauge ornament: a wide arc, a ring whose chord
 * region is filled, and two dots. loadTemperature reads the value and unit from the AppSettings
 * source and builds the label. onSettingsChanged reloads it and repaints while attached. onDraw
 * recomputes all geometry from size and radius on each pass and draws the label along a horizontal
 * path through the ring's center. Touches go to a WidgetTouchHandler, and attaching schedules a
 * DelayedViewUpdate for 350 ms later.
 */
package app.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.spinner.WidgetTouchHandler;
import common.ViewHelpers;
import geometry.ArcGeometry;
import common.AppSettings;
import common.AppUtils;
import geometry.ArcGeometry;
import theme.RefreshableThemeable;

public final class TemperatureView extends RelativeLayout implements RefreshableThemeable {
    public static final int ZERO = 0;
    public String colorHex;
    public Typeface typeface;
    public final Paint paint;
    public boolean attached;
    public final int size;
    public final int radius;
    public double angle;
    public float touchX;
    public String text;
    public String unit;
    public int temperature;
    /** Source of the temperature value and its unit. */
    public final AppSettings source;
    public int centerX;
    public final int strokeWidth;
    public float dotX;
    public float secondDotX;
    public final TextPaint textPaint;
    public int diameter;
    public final Path path;
    public int arcY;
    public final RectF arcBounds;

    public TemperatureView(Context context, int size, int radius, String colorHex, Typeface typeface, AppSettings src) {
        super(context);
        this.unit = "";
        // With text empty, onDraw shows no label until loadTemperature has run.
        this.text = "";
        this.attached = false;
        this.colorHex = colorHex;
        this.source = src;
        this.arcBounds = new RectF();
        this.paint = new Paint(1);
        this.textPaint = new TextPaint(1);
        this.path = new Path();
        this.size = size;
        this.typeface = typeface;
        this.radius = radius;
        // For size 400 the stroke width is 10.
        this.strokeWidth = size / 40;
        setOnTouchListener(new WidgetTouchHandler(this, context, size, radius, 4));
    }

    @Override
    public final void setColorHex(String str) {
        this.colorHex = str;
        if (this.attached) {
            invalidate();
        }
    }

    @Override
    public final void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        if (this.attached) {
            invalidate();
        }
    }

    @Override
    public final void onLocaleChanged() {
    }

    @Override
    public final void onSettingsChanged() {
        loadTemperature();
        if (this.attached) {
            invalidate();
        }
    }

    public final void loadTemperature() {
        this.unit = this.source.getTemperatureUnit();
        this.temperature = this.source.getTemperature();
        // Only a unit equal to C in any case shows the stored value unchanged: 21 with unit "c"
        // gives "21°c". Any other unit, including an empty one, shows AppUtils.toFahrenheit of the
        // value followed by that unit.
        if ("C".equalsIgnoreCase(this.unit)) {
            this.text = this.temperature + "\u00b0" + this.unit;
            return;
        }
        this.text = AppUtils.toFahrenheit(this.temperature) + "\u00b0" + this.unit;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.attached = true;
        new Handler().postDelayed(new DelayedViewUpdate(this, 25), 350L);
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
        int strokeWidth = this.strokeWidth;
        // These are integer divisions, so strokeWidth 10 gives strokes of 5 and then 3. Below 2
        // the outer stroke becomes 0, which Paint draws as a hairline.
        paint.setStrokeWidth(strokeWidth / 2);
        ViewHelpers.setPaintColor("#", this.colorHex, paint);
        int size = this.size;
        int halfSize = size / 2;
        this.centerX = halfSize;
        int radius = this.radius;
        // The radius argument only sets heights: the outer center y is 2*radius and the inner
        // center y is radius/2. The outer arc uses size as its radius, so size 400 and radius 100
        // give bounds (-200,-200,600,600).
        int outerY = radius * 2;
        this.arcY = outerY;
        this.diameter = size;
        RectF rectF = this.arcBounds;
        rectF.set(halfSize - size, outerY - size, halfSize + size, outerY + size);
        canvas.drawArc(rectF, 245.0F, 50.0F, false, paint);
        paint.setStrokeWidth(strokeWidth / 3);
        int innerY = radius / 2;
        this.arcY = innerY;
        // The inner ring's radius is size/4, giving bounds (100,-50,300,150) in the example.
        int innerRadius = this.diameter / 4;
        int centerX = this.centerX;
        rectF.set(centerX - innerRadius, innerY - innerRadius, centerX + innerRadius, innerRadius + innerY);
        canvas.drawArc(rectF, 146.0F, 250.0F, false, paint);
        Paint.Style style = Paint.Style.FILL;
        ViewHelpers.setPaintColor(ArcGeometry.setStyleAndPrefix(paint, style, "#80"), this.colorHex, paint);
        // FILL with no center fills between the arc and its chord. Starting one degree in and
        // sweeping two degrees less keeps the fill inside the outline.
        canvas.drawArc(rectF, 147.0F, 248.0F, false, paint);
        ViewHelpers.setPaintColor("#", this.colorHex, paint);
        this.angle = 4.4505895925855405d;
        this.dotX = (float) ArcGeometry.cosOffset(4.4505895925855405d, this.diameter, (double) this.centerX);
        // arcY now holds the inner center's y, so both dots are placed from that center at a
        // distance of diameter, which is size. Each dot's radius is strokeWidth.
        float dotY = (float) ArcGeometry.sinOffset(this.angle, (double) this.diameter, (double) this.arcY);
        float dotRadius = strokeWidth;
        canvas.drawCircle(this.dotX, dotY, dotRadius, paint);
        this.angle = 4.97418836818384d;
        this.secondDotX = (float) ArcGeometry.cosOffset(4.97418836818384d, this.diameter, (double) this.centerX);
        float secondDotY = (float) ArcGeometry.sinOffset(this.angle, (double) this.diameter, (double) this.arcY);
        canvas.drawCircle(this.secondDotX, secondDotY, dotRadius, paint);
        TextPaint textPaint = this.textPaint;
        textPaint.setStyle(style);
        // The text reuses the FILL style. Its size is size/8, 50 for size 400.
        textPaint.setTextSize(size / 8);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(this.typeface);
        Path path = this.path;
        path.reset();
        // The path runs from x 0 to size at y = radius/2. With center alignment the label's middle
        // lands at size/2 and its baseline on the ring's center line.
        float textLineY = innerY;
        path.moveTo(0.0F, textLineY);
        path.lineTo(size, textLineY);
        canvas.drawTextOnPath(this.text, path, 0.0F, 0.0F, textPaint);
    }

}
