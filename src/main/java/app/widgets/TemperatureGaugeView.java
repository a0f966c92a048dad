/*
 * Draws a temperature gauge: two outline arcs spanning 235 to 305 degrees, nine ticks between
 * them, a thick band that sweeps from the top by an amount proportional to the temperature, a
 * title curved along the arc, and scale labels for Celsius or any other unit. updateAngle reads
 * unit and temperature from settings into the unit and sweepAngle fields, and onDraw reads those
 * fields. The theme callbacks store a colour, typeface or title and redraw only while the view is
 * attached. The constructor only calls super, so paint, textPaint, path, bounds, settings and
 * context must be set before updateAngle or onDraw runs.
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
import common.ViewHelpers;
import geometry.ArcGeometry;
import geometry.ArcGeometry;
import theme.RefreshableThemeable;
import common.AppSettings;
import common.AppUtils;

import com.lw.hitech.innovativelauncher.R;

public final class TemperatureGaugeView extends RelativeLayout implements RefreshableThemeable {
    /**
     * Serves as the threshold that picks the sweep direction and as the zero horizontal and
     * vertical offsets for text on paths.
     */
    public static final int ZERO = 0;

    public Paint paint;
    public TextPaint textPaint;
    public Context context;
    public int centerX;
    public int centerY;
    public int size;
    public int margin;
    public Path path;
    public String title;
    public int radius;
    public int tickRadius;
    public int strokeBase;

    /**
     * Scratch value in radians, overwritten for each tick before its endpoints are computed.
     */
    public double angle;
    public float startX;
    public float startY;
    public float endX;
    public String colorHex;
    /**
     * In degrees, relative to the top (270). A positive value draws clockwise toward 305 and a
     * negative one counter-clockwise toward 235.
     */
    public float sweepAngle;
    public float touchX;
    public Typeface typeface;
    public String unit;
    public int temperature;
    /**
     * Set on attach and cleared on detach. Setters always store their value, but only call
     * invalidate while this is true.
     */
    public boolean attached;
    public AppSettings settings;

    /**
     * A single rectangle reused for every arc and text path, so each use must set it again first.
     */
    public RectF bounds;

    @Override
    public void setColorHex(String hex) {
        this.colorHex = hex;
        if (attached) invalidate();
    }

    @Override
    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        if (attached) invalidate();
    }

    @Override
    public void onLocaleChanged() {
        this.title = context.getResources().getString(R.string.weather);
        if (attached) invalidate();
    }

    @Override
    public void onSettingsChanged() {
        updateAngle();
        if (attached) invalidate();
    }

    // Maps the temperature to the sweep of the gauge arc; values out of range get a fixed sweep
    public void updateAngle() {
        // The unit is kept in a field so onDraw can choose the matching label set without reading
        // settings again.
        String unitString = settings.getTemperatureUnit();
        unit = unitString;
        settings.getMaxTemperature();
        settings.getMinTemperature();
        temperature = settings.getTemperature();
        if (!"C".equalsIgnoreCase(unitString)) {
            AppUtils.toFahrenheit(temperature);
        }

        // Only "C", in any case, takes the Celsius scale. Any other unit string falls through to
        // the wider Fahrenheit scale.
        if (unit.equalsIgnoreCase("C")) {
            if (temperature > ZERO) {
                // The factor puts 60 degrees at about 35 degrees of sweep. For example, 20 gives
                // 20 * 0.59 = 11.8, and 60 gives 35.4. Anything above 60 is fixed at 35.
                if (temperature <= 60)
                    sweepAngle = (float) (temperature * 0.59);
                else
                    sweepAngle = 35.0f;
            } else {
                // This is the mirror of the positive case: -30 gives -17.7, which ends at 252.3
                // degrees, next to the "-30" label. Values below -60 are fixed at -35.
                if (temperature >= -60)
                    sweepAngle = (float) (temperature * 0.59);
                else
                    sweepAngle = -35.0f;
            }
        } else {
            // From here on, temperature holds the converted value, not the raw reading from
            // settings.
            temperature = AppUtils.toFahrenheit(temperature);
            if (temperature > ZERO) {
                // Half the Celsius factor covers twice the range. For example, 68 gives 19.72
                // degrees, and -60 gives -17.4, which lands by the "-60" label.
                if (temperature <= 120)
                    sweepAngle = (float) (temperature * 0.29);
                else
                    sweepAngle = 35.0f;
            } else {
                if (temperature >= -120)
                    sweepAngle = (float) (temperature * 0.29);
                else
                    sweepAngle = -35.0f;
            }
        }
    }

    public TemperatureGaugeView(Context context) {
        super(context);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        // A Handler created this way posts to the current thread's looper, so the deferred update
        // runs 350 ms after attach on that thread.
        new Handler().postDelayed(new DelayedViewUpdate(this, 27), 350);
    }

    @Override
    public void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeBase / 4);
        ViewHelpers.setPaintColor("#", colorHex, paint);

        // Layout is derived from size and margin on every draw. With size 360 and margin 20:
        // centerX 180, centerY 200, radius 370, so the inner arc radius is 185 + 30 = 215 and the
        // outer is 185 + 46 = 231.
        centerX = size / 2;
        centerY = centerX + margin;
        radius = size + margin / 2;
        tickRadius = radius / 2 + radius / 12;
        bounds.set(centerX - tickRadius, centerY - tickRadius, centerX + tickRadius, centerY + tickRadius);
        canvas.drawArc(bounds, 235, 70, false, paint);
        // The second arc's radius stays in tickRadius and is reused as the outer end of the seven
        // middle ticks below. Reordering these steps would change their length.
        tickRadius = radius / 2 + radius / 8;
        bounds.set(centerX - tickRadius, centerY - tickRadius, centerX + tickRadius, centerY + tickRadius);
        canvas.drawArc(bounds, 235, 70, false, paint);

        // Scale ticks from 235 to 305 degrees, given in radians
        angle = 4.101523742186674;
        // The two end ticks run from the inner arc out to radius/2 + radius/4 (277 in the
        // example). They are longer than the middle ticks, which stop at the outer arc.
        startX = (float) ArcGeometry.cosOffset(angle, radius/2+ radius/12, centerX);
        startY = (float) ArcGeometry.sinOffset(angle, radius/2+radius/12, centerY);
        endX = (float) ArcGeometry.cosOffset(angle, radius/2+ radius/4, centerX);
        float endY = (float) ArcGeometry.sinOffset(angle, radius/2+radius/4, centerY);
        canvas.drawLine(startX, startY, endX, endY, paint);

        angle = 5.323254218582705;
        startX = (float) ArcGeometry.cosOffset(angle, radius/2+ radius/12, centerX);
        startY = (float) ArcGeometry.sinOffset(angle, radius/2+radius/12, centerY);
        endX = (float) ArcGeometry.cosOffset(angle, radius/2+ radius/4, centerX);
        endY = (float) ArcGeometry.sinOffset(angle, radius/2+radius/4, centerY);
        canvas.drawLine(startX, startY, endX, endY, paint);

        // The middle ticks are evenly spaced between the end ticks. The one at 4.712… radians is
        // 270 degrees, the top where the temperature band starts.
        angle = 4.254240051736178;
        startX = (float) ArcGeometry.cosOffset(angle, radius/2+ radius/12, centerX);
        startY = (float) ArcGeometry.sinOffset(angle, radius/2+radius/12, centerY);
        endX = (float) ArcGeometry.cosOffset(angle, tickRadius, centerX);
        endY = (float) ArcGeometry.sinOffset(angle, tickRadius, centerY);
        canvas.drawLine(startX, startY, endX, endY, paint);

        angle = 4.4069563612856815;
        startX = (float) ArcGeometry.cosOffset(angle, radius/2+ radius/12, centerX);
        startY = (float) ArcGeometry.sinOffset(angle, radius/2+radius/12, centerY);
        endX = (float) ArcGeometry.cosOffset(angle, tickRadius, centerX);
        endY = (float) ArcGeometry.sinOffset(angle, tickRadius, centerY);
        canvas.drawLine(startX, startY, endX, endY, paint);

        angle = 4.559672670835186;
        startX = (float) ArcGeometry.cosOffset(angle, radius/2+ radius/12, centerX);
        startY = (float) ArcGeometry.sinOffset(angle, radius/2+radius/12, centerY);
        endX = (float) ArcGeometry.cosOffset(angle, tickRadius, centerX);
        endY = (float) ArcGeometry.sinOffset(angle, tickRadius, centerY);
        canvas.drawLine(startX, startY, endX, endY, paint);

        angle = 4.71238898038469;
        startX = (float) ArcGeometry.cosOffset(angle, radius/2+ radius/12, centerX);
        startY = (float) ArcGeometry.sinOffset(angle, radius/2+radius/12, centerY);
        endX = (float) ArcGeometry.cosOffset(angle, tickRadius, centerX);
        endY = (float) ArcGeometry.sinOffset(angle, tickRadius, centerY);
        canvas.drawLine(startX, startY, endX, endY, paint);

        angle = 4.865105289934194;
        startX = (float) ArcGeometry.cosOffset(angle, radius/2+ radius/12, centerX);
        startY = (float) ArcGeometry.sinOffset(angle, radius/2+radius/12, centerY);
        endX = (float) ArcGeometry.cosOffset(angle, tickRadius, centerX);
        endY = (float) ArcGeometry.sinOffset(angle, tickRadius, centerY);
        canvas.drawLine(startX, startY, endX, endY, paint);

        angle = 5.017821599483697;
        startX = (float) ArcGeometry.cosOffset(angle, radius/2+ radius/12, centerX);
        startY = (float) ArcGeometry.sinOffset(angle, radius/2+radius/12, centerY);
        endX = (float) ArcGeometry.cosOffset(angle, tickRadius, centerX);
        endY = (float) ArcGeometry.sinOffset(angle, tickRadius, centerY);
        canvas.drawLine(startX, startY, endX, endY, paint);

        angle = 5.170537909033201;
        startX = (float) ArcGeometry.cosOffset(angle, radius/2+ radius/12, centerX);
        startY = (float) ArcGeometry.sinOffset(angle, radius/2+radius/12, centerY);
        endX = (float) ArcGeometry.cosOffset(angle, tickRadius, centerX);
        endY = (float) ArcGeometry.sinOffset(angle, tickRadius, centerY);
        canvas.drawLine(startX, startY, endX, endY, paint);

        // Integer division applies to each term. With strokeBase 8 this is 12 + 8 - 2 = 18,
        // against 2 for the outlines.
        paint.setStrokeWidth(strokeBase * 3 / 2 + strokeBase - strokeBase / 4);
        // The band radius (222 in the example) falls between the two outline arcs at 215 and 231.
        tickRadius = radius/2 + radius/10;
        bounds.set(centerX - tickRadius, centerY - tickRadius, centerX + tickRadius, centerY + tickRadius);
        // A different prefix than the outline colour is passed, with the same hex value.
        ViewHelpers.setPaintColor("#4D", colorHex, paint);
        // The band always starts at the top, so zero degrees gives no visible band and the sign of
        // sweepAngle picks the side.
        canvas.drawArc(bounds, 270, sweepAngle, false, paint);

        Paint textPaint = this.textPaint;
        textPaint.setStrokeWidth(strokeBase / 4);
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(size / 18);
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(typeface);

        // The title follows an arc just outside the outer outline (237 in the example) over the
        // same 235 to 305 degree span.
        int titleRadius = radius/2  + radius/7;
        bounds.set(centerX - titleRadius, centerY - titleRadius, centerX + titleRadius, centerY + titleRadius);
        // The path is reset before each addArc. Otherwise the new arc would be appended and text
        // would run along every earlier segment.
        path.reset();
        path.addArc(bounds,235,70);
        textPaint.setStyle(Paint.Style.FILL);
        canvas.drawTextOnPath(title, path, ZERO, ZERO, textPaint);
        textPaint.setTextSize(size / 22);

        if ("C".equals(unit)) {
            path.reset();
            int labelRadius = radius/2+radius/30;
            bounds.set(centerX - labelRadius, centerY - labelRadius, centerX + labelRadius, centerY + labelRadius);
            // Each label path spans 10 degrees and the text is centre-aligned, so a label centres
            // at start + 5. Here "0" centres at 270, and "-30" starts at 247 and centres at 252.
            path.addArc(bounds,265,10);
            canvas.drawTextOnPath("0", path, ZERO, ZERO, textPaint);

            path.reset();
            path.addArc(bounds,265-3*6,10);
            canvas.drawTextOnPath("-30", path, ZERO, ZERO, textPaint);

            path.reset();
            path.addArc(bounds,230,10);
            canvas.drawTextOnPath("-60", path, ZERO, ZERO, textPaint);

            path.reset();
            path.addArc(bounds,300,10);
            canvas.drawTextOnPath("60", path, ZERO, ZERO, textPaint);

            path.reset();
            path.addArc(bounds,282,10);
            canvas.drawTextOnPath("30", path, ZERO, ZERO, textPaint);

        } else {
            // Label positions come from the same factors as updateAngle. For example, -120 * 0.29
            // = -34.8, which ends near the "-120" label centred at 236.
            path.reset();
            int labelRadius = radius/2+radius/30;
            bounds.set(centerX - labelRadius, centerY - labelRadius, centerX + labelRadius, centerY + labelRadius);
            path.addArc(bounds,265,10);
            canvas.drawTextOnPath("0", path, ZERO, ZERO, textPaint);

            path.reset();
            path.addArc(bounds,265-3*6,10);
            canvas.drawTextOnPath("-60", path, ZERO, ZERO, textPaint);

            path.reset();
            path.addArc(bounds,231,10);
            canvas.drawTextOnPath("-120", path, ZERO, ZERO, textPaint);

            path.reset();
            path.addArc(bounds,299,10);
            canvas.drawTextOnPath("120", path, ZERO, ZERO, textPaint);

            path.reset();
            path.addArc(bounds,282,10);
            canvas.drawTextOnPath("60", path, ZERO, ZERO, textPaint);
        }
    }
}
