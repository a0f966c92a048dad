/*
 * Draws the colours of a ColorPickerState as a grid of rounded squares, seven per row, and reports
 * the square under a lifted finger to the listener. cellRect turns an index into its square in the
 * shared rect, so drawing and hit-testing use the same layout. onDraw outlines the square whose
 * hex matches the Launcher's saved accent colour.
 */
package app.widgets;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import com.lw.hitech.innovativelauncher.Launcher;

import app.pager.ColorPickerState;

/** A grid of colour swatches, 7 a row; a tapped swatch is reported to the listener and outlined. */
public final class ColorPalette extends View {

    /** Receives the tapped colour as hex without '#'. */
    public interface OnColorSelectListener {
        void onColorSelected(String hex);
    }

    public final Launcher launcher;
    public final ColorPickerState settings;
    public final float gap;
    /**
     * Side of one square. For a 1080 px width, gap is 21.6 and cell is (1080 - 172.8) / 7 = 129.6.
     */
    public final float cell;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * cellRect reuses this for every index, so drawing and hit-testing allocate nothing; it holds
     * only the square of the last index computed.
     */
    public final RectF rect = new RectF();
    public OnColorSelectListener listener;

    public ColorPalette(Launcher launcher, ColorPickerState settings, int width) {
        super(launcher);
        this.launcher = launcher;
        this.settings = settings;
        // The gap is 2% of the width; 8 gaps and 7 cells fill a row.
        gap = 0.02f * width;
        cell = (width - 8 * gap) / 7;
    }

    public void setOnColorSelectListener(OnColorSelectListener listener) {
        this.listener = listener;
    }

    /**
     * The column is i % 7 and the row is i / 7. Index 8 is column 1, row 1, so both left and top
     * are gap + (cell + gap).
     */
    private void cellRect(int i) {
        float left = gap + (i % 7) * (cell + gap);
        float top = gap + (i / 7) * (cell + gap);
        rect.set(left, top, left + cell, top + cell);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String accent = launcher.getAccentColor();
        for (int i = 0; i < settings.colors.size(); i++) {
            cellRect(i);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.parseColor("#" + settings.colors.get(i)));
            canvas.drawRoundRect(rect, cell * 0.2f, cell * 0.2f, paint);
            // The comparison ignores case, so a stored accent written in lower case still matches
            // an upper-case palette entry.
            if (settings.colors.get(i).equalsIgnoreCase(accent)) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(gap / 2);
                paint.setColor(Color.WHITE);
                canvas.drawRoundRect(rect, cell * 0.2f, cell * 0.2f, paint);
            }
        }
    }

    /**
     * Returning true for every event consumes the down event, so the ACTION_UP is delivered here.
     * The outline moves only if the listener has saved the new accent before the invalidated
     * onDraw reads getAccentColor.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
            for (int i = 0; i < settings.colors.size(); i++) {
                cellRect(i);
                if (rect.contains(event.getX(), event.getY())) {
                    listener.onColorSelected(settings.colors.get(i));
                    invalidate();
                }
            }
        }
        return true;
    }
}
