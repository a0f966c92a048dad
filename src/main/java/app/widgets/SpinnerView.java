/*
 * Draws a spinner: two thin concentric circles plus two thick quarter arcs on the outer one, and
 * can rotate the whole view without end. The constructor fixes the geometry and a repeating
 * RotateAnimation about an absolute pivot. setSpinning records the wanted state and applies it at
 * once only while attached. onAttachedToWindow applies the stored state, so a call made before
 * attach takes effect on attach. setColorHex likewise invalidates only while attached.
 */
package app.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.RelativeLayout;

import animation.SpinnerTarget;
import common.ViewHelpers;
import geometry.ArcGeometry;
import theming.LabelTarget;

public final class SpinnerView extends RelativeLayout implements LabelTarget, SpinnerTarget {

    public boolean attached;
    public boolean enabled;
    public String colorHex;
    public final Paint paint;
    public final Path path;
    public final int radius;
    public final int centerX;
    public final int centerY;
    public final int strokeWidth;
    public final RotateAnimation spinAnimation;
    public final RectF arcBounds;

    public SpinnerView(Context context, int size, int height, String str, boolean spinning, float pivotX,
            float pivotY) {
        super(context);
        this.attached = false;
        this.colorHex = str;
        this.arcBounds = new RectF();
        this.paint = new Paint(1);
        this.path = new Path();
        getWidth();
        getHeight();
        // For size 600 and height 600: strokeWidth 10, radius 290, center (300,300).
        this.strokeWidth = size / 60;
        int half = size / 2;
        int sw = this.strokeWidth;
        this.radius = half - sw;
        this.centerX = half;
        this.centerY = height / 2;
        this.enabled = spinning;
        // This constructor treats pivotX and pivotY as absolute pixel positions within the view.
        this.spinAnimation = new RotateAnimation(0.0f, 360.0f, pivotX, pivotY);
        this.spinAnimation.setInterpolator(new LinearInterpolator());
        // With the linear interpolator the view turns once per 2500 ms
        // at constant speed.
        this.spinAnimation.setRepeatCount(RotateAnimation.INFINITE);
        this.spinAnimation.setDuration(2500L);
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
    public final void setSpinning(boolean spinning) {
        this.enabled = spinning;
        if (this.attached) {
            // Requesting spin calls startAnimation, which begins again from 0°. Requesting a stop
            // clears the animation.
            if (spinning) {
                RotateAnimation animation = this.spinAnimation;
                if (animation != null) {
                    startAnimation(animation);
                    return;
                }
                return;
            }
            clearAnimation();
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.attached = true;
        if (this.enabled) {
            RotateAnimation animation = this.spinAnimation;
            if (animation != null) {
                startAnimation(animation);
            }
        } else {
            // Clearing on attach means a view attached with spinning false carries no leftover
            // animation.
            clearAnimation();
        }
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
        paint.setDither(true);
        int strokeWidth = this.strokeWidth;
        paint.setStrokeWidth(strokeWidth);
        ViewHelpers.setPaintColor(ArcGeometry.setStyleAndPrefix(paint, Paint.Style.STROKE, "#"), this.colorHex, paint);
        Path path = this.path;
        path.reset();
        int radius = this.radius;
        // The outer ring loses a sixth of the radius and the inner ring a third, both by integer
        // division: 290 - 48 = 242 and 290 - 96 = 194 in the example.
        int outerRadius = radius - (radius / 6);
        RectF rectF = this.arcBounds;
        int centerX = this.centerX;
        float left = centerX - outerRadius;
        int centerY = this.centerY;
        float top = centerY - outerRadius;
        float right = centerX + outerRadius;
        float bottom = outerRadius + centerY;
        rectF.set(left, top, right, bottom);
        canvas.drawArc(rectF, 0.0F, 360.0F, false, paint);
        int innerRadius = radius - (radius / 3);
        rectF.set(centerX - innerRadius, centerY - innerRadius, centerX + innerRadius, centerY + innerRadius);
        canvas.drawArc(rectF, 0.0F, 360.0F, false, paint);
        // The highlights are ten times the ring stroke, 100 in the example, and colored with the
        // '#66' prefix instead of '#'.
        paint.setStrokeWidth(strokeWidth * 10);
        ViewHelpers.setPaintColor("#66", this.colorHex, paint);
        // Restores the outer bounds that the inner ring overwrote, so both highlights lie on the
        // outer ring. One spans 90° to 180° and the opposite one 270° to 360°.
        rectF.set(left, top, right, bottom);
        canvas.drawArc(rectF, 90.0F, 90.0F, false, paint);
        canvas.drawArc(rectF, 270.0F, 90.0F, false, paint);
    }
}
