/*
 * Draws a four-day forecast strip: a top outline, three vertical separators ending in filled dots,
 * and for each column a day name with its min-max range below it, plus overall min and max lines
 * near the top. loadPreferences turns stored settings into finished strings, so onDraw only lays
 * them out using size, height and strokeUnit. Context, prefs, the paints and path must be assigned
 * before use. Locale, settings, color and typeface callbacks update state and redraw only while
 * attached.
 */
package app.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import com.lw.hitech.innovativelauncher.R;

import common.AppSettings;
import common.AppUtils;
import drawing.PathHelper;
import theme.RefreshableThemeable;

public final class WeatherForecastView extends RelativeLayout implements RefreshableThemeable {

    /**
     * Base for the fallback temperatures: unset settings read as 5 for the minimum and 10 for the
     * maximum.
     */
    public static final int DEFAULT_VALUE = 0;
    public Path path;
    public int strokeUnit;
    public int height;
    public Paint strokePaint;
    public TextPaint textPaint;
    public String colorHex;
    public Typeface typeface;
    public Context context;
    public AppSettings prefs;
    public String unit;
    public String label1;
    public String label2;
    public String label3;
    public String label4;
    public String range1;
    public String range2;
    public String range3;
    public String range4;
    public String minText;
    public String maxText;
    public String minLabel;
    public String maxLabel;
    public int tempMin;
    public int tempMax;
    public boolean attached;
    public int unitMode;
    public int size;
    public float touchX;

    public WeatherForecastView(Context context) {
        super(context);
    }


    @Override
    public final void onLocaleChanged() {
        // The labels are reloaded before loadPreferences because it builds minText and maxText
        // from them. Reversing the order keeps the previous locale's words until the next reload.
        final Resources resources = context.getResources();
        this.minLabel = resources.getString(R.string.min);
        this.maxLabel = resources.getString(R.string.max);
        loadPreferences();
        if (this.attached) invalidate();
    }

    @Override
    public final void setColorHex(String colorHex) {
        this.colorHex = colorHex;
        if (this.attached) this.invalidate();
    }

    @Override
    public final void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        if (this.attached) invalidate();
    }

    @Override
    public final void onSettingsChanged() {
        loadPreferences();
        if (this.attached) invalidate();
    }


    /**
     * Builds every display string. With unit "C", day-1 values 3 and 9 give range1 "3-9°C", and
     * minLabel "Min" with tempMin 5 gives "Min : 5°C". minLabel and maxLabel are set only in
     * onLocaleChanged; before that call, string concatenation writes "null" into minText and
     * maxText.
     */
    public final void loadPreferences() {
        final AppSettings prefs = this.prefs;
        this.unit = prefs.getTemperatureUnit();
        prefs.readWeatherState();
        prefs.readForecastState();
        this.unitMode = prefs.getUnitMode();

        this.tempMin = prefs.getInt(R.string.pref_key__temp_min, DEFAULT_VALUE + 5);

        this.tempMax = prefs.getInt(R.string.pref_key__temp_max, DEFAULT_VALUE + 10);

        this.label1 = AppUtils.getDayName(1);
        this.label2 = AppUtils.getDayName(2);
        this.label3 = AppUtils.getDayName(3);
        this.label4 = AppUtils.getDayName(4);
        final String degree = "\u00b0" + unit;
        // Only a case-insensitive "C" keeps the stored values as they are. Any other unit passes
        // every value through toFahrenheit.
        if("C".equalsIgnoreCase(unit)){
            this.range1 = prefs.getDay1Min() + "-" + prefs.getDay1Max() + degree;
            this.range2 = prefs.getDay2Min() + "-" + prefs.getDay2Max() + degree;
            this.range3 = prefs.getDay3Min() + "-" + prefs.getDay3Max() + degree;
            this.range4 = prefs.getDay4Min() + "-" + prefs.getDay4Max() + degree;
            this.minText = minLabel  + " : " + tempMin + degree;
            this.maxText = maxLabel  + " : " + tempMax + degree;
        }
        else {
            // F
            AppUtils.toFahrenheit(this.unitMode);
            this.range1 = AppUtils.toFahrenheit(prefs.getDay1Min()) + "-" + AppUtils.toFahrenheit(prefs.getDay1Max()) + degree;
            this.range2 = AppUtils.toFahrenheit(prefs.getDay2Min()) + "-" + AppUtils.toFahrenheit(prefs.getDay2Max()) + degree;
            this.range3 = AppUtils.toFahrenheit(prefs.getDay3Min()) + "-" + AppUtils.toFahrenheit(prefs.getDay3Max()) + degree;
            this.range4 = AppUtils.toFahrenheit(prefs.getDay4Min()) + "-" + AppUtils.toFahrenheit(prefs.getDay4Max()) + degree;
            this.minText = minLabel + " : " + AppUtils.toFahrenheit(tempMin) + degree;
            this.maxText = maxLabel + " : " + AppUtils.toFahrenheit(tempMax) + degree;

        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.attached = true;
        // Schedules one extra redraw 350 ms after attachment, on the calling thread's looper. The
        // runnable does not check attached, so it still fires if the view is detached in the
        // meantime.
        new Handler().postDelayed(() -> {
                WeatherForecastView.this.invalidate();
            }, 350L);

    }

    @Override
    public final void onDetachedFromWindow() {
        this.attached = false;
        super.onDetachedFromWindow();
    }


    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final int strokeUnit;
        strokePaint.setStyle(Paint.Style.STROKE);
        strokeUnit = this.strokeUnit;
        // Integer division: strokeUnit 10 gives a 3 px line. A strokeUnit below 3 gives width 0,
        // which Paint draws as a hairline.
        strokePaint.setStrokeWidth(strokeUnit / 3);
        strokePaint.setColor(Color.parseColor("#" + colorHex));
        path.reset();
        // The outline begins with a horizontal run at y = strokeUnit, from strokeUnit/4 to
        // 3·strokeUnit (2 to 30 for strokeUnit 10).
        path.moveTo(strokeUnit / 4, strokeUnit);
        path.lineTo(strokeUnit * 3, strokeUnit);
        final int size = this.size;
        // Each PathHelper return value becomes the x of the next call, so these calls must stay in
        // this order. The final lineTo ends the outline back at y = strokeUnit.
        float nextX = PathHelper.lineToAndOffset(path, size / 12, this.height / 4, size, 12, size);
        nextX = PathHelper.lineToAndSubtractProduct(path, nextX, this.height / 4, strokeUnit, 3, size);
        nextX = PathHelper.lineToAndOffset(path, nextX, strokeUnit, strokeUnit, 4, size);
        path.lineTo(nextX, strokeUnit);
        canvas.drawPath(path, strokePaint);

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeUnit / 3);
        strokePaint.setColor(Color.parseColor("#" + colorHex));
        path.reset();
        // The first separator sits at x = 3·strokeUnit + size/4. With height 160 it runs from y 40
        // to 150 and ends in a dot of radius 10 centred on its lower end.
        path.moveTo((strokeUnit * 3) + size / 4, this.height / 4);
        path.lineTo((strokeUnit * 3) + size / 4, this.height - this.height / 16);
        canvas.drawPath(path, strokePaint);
        strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawCircle((strokeUnit * 3) + size / 4, this.height - this.height / 16, this.height / 16, strokePaint);

        path.reset();
        path.moveTo(size / 2, this.height / 4);
        path.lineTo(size / 2, this.height - this.height / 16);
        // strokePaint is still FILL_AND_STROKE from the dot above. A two-point straight path has
        // no area to fill, so it renders as a plain stroke.
        canvas.drawPath(path, strokePaint);
        strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawCircle(size / 2, this.height - this.height / 16, this.height / 16, strokePaint);

        path.lineTo(PathHelper.moveToAndScale(path, PathHelper.resetAndScale(path, size, 3, 4) - (strokeUnit * 3), this.height / 4, size, 3, 4) - (strokeUnit * 3), this.height - this.height / 16);
        canvas.drawPath(path, strokePaint);
        strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawCircle((size * 3) / 4 - (strokeUnit * 3), this.height - this.height / 16, this.height / 16, strokePaint);

        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(strokeUnit * 3);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(this.typeface);

        path.reset();
        // With CENTER alignment, drawTextOnPath centres each string on the middle of its path.
        // Each column is therefore a horizontal segment between its neighbouring separators, with
        // the day name on y = height/2 and the range pushed height/4 lower by the vertical offset.
        path.moveTo(strokeUnit * 6, this.height / 2);
        path.lineTo((strokeUnit * 3) + size / 4, this.height / 2);
        canvas.drawTextOnPath(this.label1, path, 0, 0, textPaint);
        canvas.drawTextOnPath(this.range1, path, 0, this.height / 4, textPaint);

        path.reset();
        path.moveTo((strokeUnit * 3) + size / 4, this.height / 2);
        path.lineTo(size / 2, this.height / 2);
        canvas.drawTextOnPath(this.label2, path, 0, 0, textPaint);
        canvas.drawTextOnPath(this.range2, path, 0, this.height / 4, textPaint);

        path.reset();
        path.lineTo(PathHelper.moveToAndScale(path, size / 2, this.height / 2, size, 3, 4) - (strokeUnit * 3), this.height / 2);
        canvas.drawTextOnPath(this.label3, path, 0, 0, textPaint);
        canvas.drawTextOnPath(this.range3, path, 0, this.height / 4, textPaint);

        path.lineTo(PathHelper.moveToAndOffset(path, PathHelper.resetAndScale(path, size, 3, 4) - (strokeUnit * 3), this.height / 2, strokeUnit, 3, size), this.height / 2);
        canvas.drawTextOnPath(this.label4, path, 0, 0, textPaint);
        canvas.drawTextOnPath(this.range4, path, 0, this.height / 4, textPaint);

        path.reset();
        // The overall minimum is centred over the left half, at baseline 3·strokeUnit, two units
        // below the outline. maxText below it uses a path that starts at size/2.
        path.moveTo(4 * strokeUnit, 3 * strokeUnit);
        path.lineTo(size / 2, 3 * strokeUnit);
        canvas.drawTextOnPath(this.minText, path, 0, 0, textPaint);

        path.reset();
        path.lineTo(PathHelper.moveToAndOffset(path, size / 2, 3 * strokeUnit, strokeUnit, 4, size), 3 * strokeUnit);
        canvas.drawTextOnPath(this.maxText, path, 0, 0, textPaint);
}
}
