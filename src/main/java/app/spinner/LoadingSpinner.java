/*
 * Draws a gear-like emblem made of concentric arcs, two small circles and a triangle, and rotates
 * the whole view with an endless RotateAnimation while spinning is set. The constructor derives
 * every size from the given width and height and precomputes the circle centres and the triangle
 * path. onDraw rebuilds the arc bounds each frame from those fields. The animation runs only when
 * spinning and attached are both true, so a spinning value set before attachment takes effect in
 * onAttachedToWindow. Touches go to a WidgetTouchHandler of kind 0, which writes touchX back into
 * this view.
 */
package app.spinner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.RelativeLayout;

import common.ViewHelpers;
import geometry.ArcGeometry;
import geometry.ArcGeometry;
import theming.LabelTarget;
import animation.SpinnerTarget;

public final class LoadingSpinner extends RelativeLayout
        implements LabelTarget, SpinnerTarget {
    /**
     * One paint reused for every shape in onDraw; its color, stroke width and path effect change
     * partway through the draw, so the order of steps there decides how each shape looks.
     */
    public Paint dashedPaint;
    /**
     * Dash pattern of 2 on and 2 off with phase 2, used only for the dotted pass over the
     * periphery ring.
     */
    public DashPathEffect dotted;
    /**
     * Pixel metrics set once by the constructor: unit is width/30 and scales every stroke and
     * radius, and radius is the smaller half-dimension minus one unit.
     */
    public int centerX, centerY, radius, unit;
    /**
     * Scratch radius that onDraw overwrites before each ring, so it holds whichever ring was set
     * last.
     */
    public int currentRadius;
    /**
     * Reused oval bounds, reset with set() before each ring, so onDraw creates no RectF per frame.
     */
    public RectF mBounds;
    /**
     * Precomputed centres of the two small circles; touchX is written by WidgetTouchHandler on
     * each ACTION_DOWN.
     */
    public float dot1X, dot1Y, dot2X, dot2Y, touchX;
    public Path hazard;
    /**
     * True between onAttachedToWindow and onDetachedFromWindow; it gates invalidate and the
     * animation calls.
     */
    public boolean attached = false;
    public boolean spinning;
    public final RotateAnimation rotation;
    public String text;

    public LoadingSpinner(Context context,
                          int width,
                          int height,
                          String text,
                          boolean spinning,
                          float pivotX,
                          float pivotY) {
        super(context);
        // Geometry, paint and touch listener are set up only when at least one size is non-zero;
        // with both zero only spinning and rotation are set, and fields such as dashedPaint and
        // mBounds stay null.
        if (!(width == 0 && height == 0)) {
            // For width 300 and height 600: unit = 10, centerX = 150, centerY = 300, and since
            // width is smaller, radius = 150 - 10 = 140. Integer division makes unit 0 for widths
            // below 30.
            unit = width/30;
            centerX = width/2;
            centerY = height/2;
            if (width < height)
                radius = centerX - unit;
            else
                radius = centerY - unit;
            this.text = text;
            mBounds = new RectF();
            hazard = new Path();
            dashedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            dashedPaint.setStyle(Paint.Style.STROKE);
            dashedPaint.setStrokeWidth(unit / 5.0f);
            dotted = new DashPathEffect(new float[]{2, 2}, 2);
            //wheeler dots
            currentRadius = radius - unit;
            // Both circles sit on the ring one unit inside radius (130 px in the example);
            // ArcGeometry takes the angle, the distance and the centre coordinate.
            dot1X = (float) ArcGeometry.sinOffset(Math.PI, currentRadius, centerX);
            dot1Y = (float) ArcGeometry.cosOffset(Math.PI, currentRadius, centerY);
            // 145 degrees in radians
            dot2X = (float) ArcGeometry.sinOffset(
                    2.5307274153917776,
                    currentRadius,
                    centerX);
            dot2Y =  (float) ArcGeometry.cosOffset(
                    2.5307274153917776,
                    currentRadius,
                    centerY);
            //hazard symbol: triangle at 0, 120 and 240 degrees
            hazard.reset();
            // The triangle has circumradius unit and is centred on the view; the final lineTo back
            // to the first vertex closes the outline, since close() is never called.
            hazard.moveTo(
                    (float) ArcGeometry.sinOffset(0, unit, centerX),
                    (float) ArcGeometry.cosOffset(0, unit, centerY));
            hazard.lineTo(
                    (float) ArcGeometry.sinOffset(2.0943951023931953, unit, centerX),
                    (float) ArcGeometry.cosOffset(2.0943951023931953, unit, centerY));
            hazard.lineTo(
                    (float) ArcGeometry.sinOffset(4.1887902047863905, unit, centerX),
                    (float) ArcGeometry.cosOffset(4.1887902047863905, unit, centerY));
            hazard.lineTo(
                    (float) ArcGeometry.sinOffset(0, unit, centerX),
                    (float) ArcGeometry.cosOffset(0, unit, centerY));
            // Kind 0 makes the handler cast this view to LoadingSpinner and open the clock for
            // touches in the central half of each axis.
            WidgetTouchHandler handler =
                    new WidgetTouchHandler(this, context, width, height, 0);
            setOnTouchListener(handler);
        }
        this.spinning = spinning;
        // Pivot values are absolute pixels within this view; the view makes one full turn every
        // 10000 ms at constant speed and repeats until clearAnimation.
        rotation = new RotateAnimation(0, 360,
                pivotX, pivotY);
        rotation.setInterpolator(new LinearInterpolator());
        rotation.setRepeatCount(RotateAnimation.INFINITE);
        rotation.setDuration(10000);
    }

    @Override
    public void refresh() {

    }

    @Override
    public void setColorHex(String text) {
        // The value goes into text, which onDraw passes to ViewHelpers.setPaintColor for the
        // periphery ring; a redraw is requested only while attached.
        this.text = text;
        if (attached) {
            invalidate();
        }
    }

    @Override
    public void setTypeface(Typeface tf) {

    }

    @Override
    public void setSpinning(boolean b) {
        // Recorded even while detached, so onAttachedToWindow can apply it later.
        spinning = b;
        if (attached) {
            if(b){
                RotateAnimation rotation = this.rotation;
                if (rotation != null) {
                    startAnimation(rotation);
                }
            } else {
                clearAnimation();
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        // Applies the spinning state that was recorded while detached.
        if (spinning) {
            RotateAnimation rotation = this.rotation;
            if (rotation != null) {
                startAnimation(rotation);
            }
        }else{
            clearAnimation();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Cleared before super, so later setColorHex and setSpinning calls skip invalidate and the
        // animation.
        attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each frame restores the base color first, because the previous frame ended with a
        // different color still set on the shared paint.
        dashedPaint.setColor(Color.parseColor("#D3D3D3"));
        currentRadius = radius - unit;
        mBounds.set(
                centerX - currentRadius,
                centerY - currentRadius,
                centerX + currentRadius,
                centerY + currentRadius);
        // With unit 10 the three outer arcs span 0–268°, 272–362° and 303–360°, which leaves a gap
        // between 268° and 272°.
        canvas.drawArc(mBounds, 0,
                270 - unit/5,
                false, dashedPaint);
        canvas.drawArc(mBounds, 270 + unit/5,
                (90 + unit/5) - unit/5,
                false, dashedPaint);

        canvas.drawArc(mBounds,
                297 + unit/10 + unit / 2,
                360 - (297 + unit/10 + unit / 2),
                false, dashedPaint);

        //wheeler
        dashedPaint.setColor(Color.parseColor("#000000"));
        canvas.drawCircle(dot1X, dot1Y, unit, dashedPaint);
        dashedPaint.setColor(Color.parseColor("#FFFFFF"));
        canvas.drawCircle(dot1X, dot1Y, unit, dashedPaint);
        dashedPaint.setColor(Color.parseColor("#000000"));
        canvas.drawCircle(dot2X, dot2Y, unit, dashedPaint);
        dashedPaint.setColor(Color.parseColor("#FFFFFF"));
        canvas.drawCircle(dot2X, dot2Y, unit, dashedPaint);
        canvas.drawCircle(dot2X, dot2Y, unit/5, dashedPaint);
        //inner gearbox
        currentRadius = radius - unit * 9;
        // Inner gearbox ring at radius minus 9 units (50 px with unit 10); its two arcs are copies
        // set 180° apart.
        mBounds.set(
                centerX - currentRadius,
                centerY - currentRadius,
                centerX + currentRadius,
                centerY + currentRadius);
        canvas.drawArc(mBounds, -35, 100, false, dashedPaint);
        canvas.drawArc(mBounds, 180 - 35, 100, false, dashedPaint);
        //outer gearbox
        currentRadius = radius - unit * 9 - unit/2;
        mBounds.set(
                centerX - currentRadius,
                centerY - currentRadius,
                centerX + currentRadius,
                centerY + currentRadius);
        // Outer gearbox at radius minus 9.5 units (45 px in the example), again with two arcs set
        // 180° apart.
        canvas.drawArc(mBounds, 35, 135, false, dashedPaint);
        canvas.drawArc(mBounds, 180 + 35, 135, false, dashedPaint);
        //outer periphery
        currentRadius = radius - unit * 10 - unit/2;
        // Periphery at radius minus 10.5 units, 35 px in the example.
        mBounds.set(
                centerX - currentRadius,
                centerY - currentRadius,
                centerX + currentRadius,
                centerY + currentRadius);
        // The full circle is drawn twice: first solid at the current width, then at width unit/2
        // with the dotted effect on top.
        ViewHelpers.setPaintColor("#", text, dashedPaint);
        canvas.drawArc(mBounds, 0, 360, false, dashedPaint);
        ViewHelpers.setPaintColor("#", text, dashedPaint);
        dashedPaint.setStrokeWidth(unit/2);
        dashedPaint.setPathEffect(dotted);
        canvas.drawArc(mBounds, 0, 360, false, dashedPaint);
        //groove
        dashedPaint.reset();
        dashedPaint.setAntiAlias(true);
        dashedPaint.setStyle(Paint.Style.STROKE);
        dashedPaint.setColor(Color.parseColor("#D3D3D3"));
        dashedPaint.setStrokeWidth(unit/5);
        //grooved wheel
        currentRadius = radius - unit * 10;
        // Grooved wheel at radius minus 10 units, 40 px in the example.
        mBounds.set(
                centerX - currentRadius,
                centerY - currentRadius,
                centerX + currentRadius,
                centerY + currentRadius);
        canvas.drawArc(mBounds, -25, 75, false, dashedPaint);
        canvas.drawArc(mBounds, 180 - 25, 75, false, dashedPaint);
        //circular band
        currentRadius = radius - unit * 9 - unit/2 - unit/10;
        // Band at radius minus 9 units, minus unit/2, minus unit/10, which is 44 px with unit 10.
        mBounds.set(
                centerX - currentRadius,
                centerY - currentRadius,
                centerX + currentRadius,
                centerY + currentRadius);
        canvas.drawArc(mBounds, 0, 25, false, dashedPaint);
        canvas.drawArc(mBounds, 180, 25, false, dashedPaint);
        //white ring
        dashedPaint.setColor(Color.parseColor("#FFFFFF"));
        currentRadius = radius - unit * 12;
        // Ring at radius minus 12 units (20 px in the example); the hazard path that follows is
        // drawn with the same paint.
        mBounds.set(
                centerX - currentRadius,
                centerY - currentRadius,
                centerX + currentRadius,
                centerY + currentRadius);
        canvas.drawArc(mBounds, 0, 360, false, dashedPaint);
        //hazard symbol
        canvas.drawPath(hazard, dashedPaint);
    }
}
