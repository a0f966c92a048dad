/*
 * Shows the current time as white text laid along a path, drawn over a solid tinted shape and a
 * lighter translucent one. updateTime samples the system clock into the shared Calendar and caches
 * hour, minute and AM/PM strings, and onDraw only joins and paints them. The constructor assigns
 * none of the fields, so the calendar, context, paints, paths, typeface and colour must be set
 * before updateTime or onDraw runs.
 */
package app.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.text.format.DateFormat;
import android.widget.RelativeLayout;

import java.util.Calendar;

import common.ViewHelpers;
import timing.TimeUpdatable;

public final class ClockView extends RelativeLayout implements TimeUpdatable {
    public String colorHex;
    public static final int DEFAULT_FLAG = 0;
    public String amPmText;
    public boolean attached;
    public Calendar currentTime;
    public Context context;
    public String hourText;
    public Path innerPath;
    public float touchX;
    public String timeFormat;
    public int offset;
    public String minuteText;
    public Paint shadowPaint;
    public Path outerPath;
    public int textOffset;
    public Paint fillPaint;
    public Path textPath;
    public TextPaint textPaint;
    public Typeface typeface;

    public ClockView(Context context) {
        super(context);
    }

    public final void updateTime() {
        long currentTimeMillis = System.currentTimeMillis();
        Calendar calendar = this.currentTime;
        calendar.setTimeInMillis(currentTimeMillis);
        // The 24-hour setting is read on every update, so a change takes effect on the next call.
        // At 21:05 this gives "21", "05" and "", and in 12-hour mode "09", "05" and the AM/PM
        // marker.
        if (DateFormat.is24HourFormat(this.context)) {
            this.timeFormat = "HH";
            this.amPmText = "";
        } else {
            this.timeFormat = "hh";
            this.amPmText = (String) DateFormat.format("aa", calendar);
        }
        this.hourText = (String) DateFormat.format(this.timeFormat, calendar);
        this.minuteText = (String) DateFormat.format("mm", calendar);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.attached = true;
        // new Handler() binds to the Looper of the calling thread, which is the UI thread during
        // attachment. The DelayedViewUpdate for this view therefore runs there 350 ms later.
        new Handler().postDelayed(new DelayedViewUpdate(this, 19), 350L);
    }

    @Override
    public final void onDetachedFromWindow() {
        this.attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        ViewHelpers.setPaintColor("#", this.colorHex, this.fillPaint);
        canvas.drawPath(this.outerPath, this.fillPaint);
        // The inner path uses the "#4D"-prefixed colour, while the outer path above uses the plain
        // "#" form.
        ViewHelpers.setPaintColor("#4D", this.colorHex, this.shadowPaint);
        canvas.drawPath(this.innerPath, this.shadowPaint);
        this.textPaint.setColor(Color.WHITE);
        this.textPaint.setTypeface(this.typeface);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        // Text is white, e.g. "09:05 PM", or "21:05 " with a trailing space in
        // 24-hour mode. The negative vertical offset lifts the text above textPath.
        canvas.drawTextOnPath(this.hourText + ":" + this.minuteText + " " + this.amPmText, this.textPath, 0.0f, (float) (-this.textOffset), this.textPaint);
    }


}
