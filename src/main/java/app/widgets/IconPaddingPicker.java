/*
 * Shows an integer from 0 to MAX as a thumb on a horizontal track, drawn in the Launcher's accent
 * colour, and turns touches into new values. setIconPaddingValue clamps the value and redraws.
 * onTouchEvent maps the touch x to the nearest step, applies it through setIconPaddingValue and
 * reports the value to the listener only when it changes.
 */
package app.widgets;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.lw.hitech.innovativelauncher.Launcher;

/** A slider for the icon padding, 0 to MAX steps: a track, a thumb with the value, drag or tap to set. */
public final class IconPaddingPicker extends View {
    public static final int MAX = 10;

    /** Receives each new value the user sets. */
    public interface OnIconPaddingChange {
        void onIconPaddingChange(int value);
    }

    public final Launcher launcher;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int value;
    public OnIconPaddingChange listener;

    public IconPaddingPicker(Launcher launcher) {
        super(launcher);
        this.launcher = launcher;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setIconPaddingValue(int value) {
        this.value = Math.max(0, Math.min(MAX, value));
        invalidate();
    }

    public void setOnIconPaddingChange(OnIconPaddingChange listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The track runs from x = radius to x = width - radius. With width 600 and height 90,
        // radius is 30, and value 5 puts the thumb at 30 + 5 * 540 / 10 = 300.
        float radius = getHeight() / 3f;
        float y = getHeight() / 2f;
        float x = radius + value * (getWidth() - 2 * radius) / MAX;
        paint.setColor(Color.parseColor("#" + launcher.getAccentColor()));
        paint.setStrokeWidth(radius / 6);
        canvas.drawLine(radius, y, getWidth() - radius, y, paint);
        canvas.drawCircle(x, y, radius, paint);
        paint.setColor(Color.BLACK);
        paint.setTextSize(radius);
        // The baseline is lowered by a third of the radius so the digits sit near the middle of
        // the thumb.
        canvas.drawText(String.valueOf(value), x, y + radius / 3, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Keeps the pager from taking the drag as a page swipe.
        getParent().requestDisallowInterceptTouchEvent(true);
        float radius = getHeight() / 3f;
        // Reverses the onDraw mapping. With width 600 and height 90, a touch at x = 300 gives
        // round(270 * 10 / 540) = 5; touches past either end clamp to 0 or MAX on the next line.
        int newValue = Math.round((event.getX() - radius) * MAX / (getWidth() - 2 * radius));
        newValue = Math.max(0, Math.min(MAX, newValue));
        // Every move event recomputes the step, but the listener hears only when it differs from
        // the current value.
        if (newValue != value) {
            setIconPaddingValue(newValue);
            if (listener != null) {
                listener.onIconPaddingChange(newValue);
            }
        }
        return true;
    }
}
