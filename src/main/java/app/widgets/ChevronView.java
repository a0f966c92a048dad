/*
 * Draws two nested right-pointing chevrons as a single stroked path in the theme color. The
 * constructor builds the paint and path once from the given size. onDraw only recolors the paint
 * and strokes that path. setColorHex asks for a repaint only while the view is attached, and the
 * attach and detach callbacks keep that flag current.
 */
package app.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import common.ViewHelpers;
import theming.LabelTarget;

public final class ChevronView extends RelativeLayout implements LabelTarget {

    public boolean attached;
    public String colorHex;
    public Paint paint;
    public Path path;

    public ChevronView(int width, int height, Context context, String str) {
        super(context);
        this.attached = false;
        // A zero-by-zero size returns here, leaving colorHex, paint and path unset.
        if (width == 0 && height == 0) {
            return;
        }
        this.colorHex = str;
        // Every proportion scales from one unit of width/60. For width 600 the stroke is 30, the
        // outer chevron runs (150,40) to (590,h/2) to (150,h-40), and the inner one runs (200,230)
        // to (400,h/2) to (200,h-230).
        int unit = width / 60;
        this.paint = new Paint(1);
        this.paint.setStrokeWidth(unit * 3);
        this.paint.setStyle(Paint.Style.STROKE);
        this.path = new Path();
        // Outer chevron
        float leftX = width / 4;
        int inset = unit * 4;
        this.path.moveTo(leftX, inset);
        this.path.lineTo(width - unit, height / 2);
        this.path.lineTo(leftX, height - inset);
        // Inner chevron
        int innerX = width / 3;
        this.path.moveTo(innerX, innerX + (unit * 3));
        this.path.lineTo(width - innerX, height / 2);
        this.path.lineTo(innerX, (height - innerX) - (unit * 3));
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
        ViewHelpers.setPaintColor("#", this.colorHex, paint);
        canvas.drawPath(this.path, this.paint);
    }
}
