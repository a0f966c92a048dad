/*
 * Draws a thin arc in the stored colour: the top 70 degrees of a large circle whose centre lies
 * well below the view. The window callbacks keep the attached flag current, and setColorHex uses
 * it to decide whether to request a redraw. refresh and setTypeface do nothing.
 */
package app.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import common.ViewHelpers;
import theming.LabelTarget;

public final class ArcProgressView extends RelativeLayout implements LabelTarget {
    public String colorHex;
    public final RectF bounds;
    public final int height;
    public final Paint paint;
    public final int strokeWidth;
    public final int width;
    public boolean attached = false;


    public ArcProgressView(int width, int height, Context context, String colorHex) {
        super(context);
        this.colorHex = colorHex;
        this.bounds = new RectF();
        this.paint = new Paint(1);
        this.width = width;
        this.height = height;
        // Integer division: a width of 400 gives 10, and onDraw strokes at a quarter of that, 2.5
        // pixels. Widths under 40 give 0.
        this.strokeWidth = width / 40;
    }


    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.strokeWidth / 4.0f);
        ViewHelpers.setPaintColor("#", this.colorHex, this.paint);
        int centerX = this.width / 2;
        int centerY = this.height * 2;
        // The radius is five sixths of two thirds of the width, truncated at each step. Width 400
        // gives 266 - 44 = 222, so with height 100 the bounds run from -22 to 422 around the
        // centre (200, 200).
        int scale = (((this.width * 2) / 3) - (((this.width * 2) / 3) / 6));
        this.bounds.set(centerX - scale, centerY - scale, centerX + scale, centerY + scale);
        // Android measures angles clockwise from three o'clock, so a sweep from 235 to 305 degrees
        // is centred on 270, the top of the circle.
        canvas.drawArc(this.bounds, 235.0f, 70.0f, false, this.paint);
    }

    @Override
    public final void onDetachedFromWindow() {
        this.attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.attached = true;
    }

    @Override
    public final void refresh() {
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


}
