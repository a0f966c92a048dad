/*
 * Draws one of several decorative frame shapes, chosen by a fixed mode, in a stored hex colour.
 * Modes 0 and 2 stroke an outline and then add black-filled, tinted accent tabs. Mode 1 strokes a
 * single polyline, and any other mode fills a rounded panel with a vertical gradient. Every
 * coordinate comes from width, height and unit, and shape and paint are reused and reconfigured on
 * each draw. The window callbacks maintain the attached flag, which setColorHex checks before
 * invalidating; setColorHex also rebuilds the gradient for non-path modes.
 */
package app.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import com.lw.hitech.innovativelauncher.Launcher;

import common.ViewHelpers;
import theming.LabelTarget;
import geometry.ArcGeometry;

public final class BorderDecorView extends RelativeLayout implements LabelTarget {
    public String colorHex;
    public final int height;
    // 0, 1 and 2 draw path shapes; any other value draws the gradient panel.
    public final int mode;
    /**
     * Shared by every drawing step. Each branch sets the style, stroke width and colour it needs
     * before drawing, and mode is final, so one instance only ever runs one branch.
     */
    public final Paint paint;
    // A Path for modes 0 to 2, a LinearGradient otherwise.
    public Object shape;
    /**
     * The base length for all offsets in onDraw, derived from width by integer division in each
     * constructor.
     */
    public final int unit;
    public final int width;
    public boolean attached = false;


    public BorderDecorView(int width, int height, int mode, Context context, String colorHex) {
        super(context);
        this.mode = mode;
        if (mode != 1) {
            this.attached = false;
        }
        this.colorHex = colorHex;
        this.paint = new Paint(1);
        this.shape = new Path();
        this.width = width;
        this.height = height;
        // For a width of 800, mode 1 gets unit 10 and every other mode gets 20. This keeps mode
        // 1's thicker stroke (unit / 3) in proportion.
        if (mode == 1) {
            this.unit = width / 80;
        } else {
            this.unit = width / 40;
        }
    }

    /**
     * Always builds mode 3, the gradient panel. The colour is read from Launcher.settings once, at
     * construction, and unit is width / 60, so a width of 600 gives 10.
     */
    public BorderDecorView(int width, int height, Launcher launcher) {
        super(launcher);
        this.mode = 3;
        this.attached = false;
        this.width = width;
        this.height = height;
        this.colorHex = Launcher.settings.getColorHex();
        this.unit = width / 60;
        this.paint = new Paint(1);
        // The start and end x are equal, so the gradient runs straight down: black at y 0, shading
        // to the "#80"-prefixed tint at the full height. MIRROR reflects the gradient beyond that
        // range.
        this.shape = new LinearGradient(width, 0.0f, width, height, Color.parseColor("#000000"), ViewHelpers.parseColor("#80", this.colorHex), Shader.TileMode.MIRROR);
    }


    @Override
    public final void onDraw(Canvas canvas) {
        // Each case returns after drawing, so no branch falls through into the next.
        switch (this.mode) {
            case 0:
                super.onDraw(canvas);
                ViewHelpers.setPaintColor("#", this.colorHex, this.paint);
                // Unit / 10.0f is float division: unit 20 gives a 2.0-pixel outline. This width
                // stays in force for the final stroke pass of this branch.
                this.paint.setStrokeWidth(this.unit / 10.0f);
                this.paint.setStyle(Paint.Style.STROKE);
                ((Path) this.shape).reset();
                ((Path) this.shape).moveTo(0.0f, (float) this.unit);
                ((Path) this.shape).lineTo((float) (this.width / 12), (float) (this.height - this.unit / 2));
                ((Path) this.shape).lineTo((float) (this.width / 4), (float) (this.height - this.unit / 2));
                ((Path) this.shape).lineTo((float) ((this.width / 3) - (this.unit * 2)), ArcGeometry.scaledOffset(this.unit, 3, 2, this.height));
                ((Path) this.shape).lineTo((float) (this.width - ((this.width / 3) - (this.unit * 2))), ArcGeometry.scaledOffset(this.unit, 3, 2, this.height));
                ((Path) this.shape).lineTo((float) (this.width - (this.width / 4)), (float) (this.height - (this.unit / 2)));
                ((Path) this.shape).lineTo((float) (this.width - (this.width / 12)), (float) (this.height - (this.unit / 2)));
                ((Path) this.shape).lineTo((float) this.width, (float) this.unit);
                // With width 800, height 500 and unit 20, the open outline runs from (0, 20) down
                // to (66, 490), along to (200, 490), and up to a raised segment starting at x 246.
                // It is mirrored about x 400 and ends at (800, 20). The raised segment's y comes
                // from ArcGeometry.scaledOffset.
                canvas.drawPath((Path) this.shape, this.paint);
                this.paint.setColor(Color.parseColor("#000000"));
                // The path is reset and refilled with four closed shapes that mirror each other
                // about the centre line. There is a thin sliver along each slanted side and a tab
                // beside each end of the raised segment.
                this.paint.setStyle(Paint.Style.FILL);
                ((Path) this.shape).reset();
                ((Path) this.shape).moveTo(0.0f, (float) this.unit);
                ((Path) this.shape).lineTo((float) (this.width / 12), (float) (this.height - this.unit / 2));
                ((Path) this.shape).lineTo((float) (this.width / 10), (float) (this.height - this.unit / 2));
                ((Path) this.shape).lineTo(0.0f, (float) (this.unit / 3));
                ((Path) this.shape).close();
                ((Path) this.shape).moveTo(ArcGeometry.scaledOffset(this.unit, 2, 3, this.width / 4), (float) (this.height - (this.unit / 2)));
                ((Path) this.shape).lineTo((float) (this.width / 4), (float) (this.height - (this.unit / 2)));
                ((Path) this.shape).lineTo((float) ((this.width / 3) - (this.unit * 2)), ArcGeometry.scaledOffset(this.unit, 3, 2, this.height));
                ((Path) this.shape).lineTo((float) ((this.width / 3) - this.unit), ArcGeometry.scaledOffset(this.unit, 3, 2, this.height));
                ((Path) this.shape).lineTo((float) ((this.width / 3) - this.unit), (float) (this.height - (this.unit * 2)));
                ((Path) this.shape).lineTo((float) ((this.width / 3) - (this.unit * 2) - (this.unit / 4)), (float) (this.height - (this.unit * 2)));
                ((Path) this.shape).close();
                ((Path) this.shape).moveTo((float) this.width, (float) this.unit);
                ((Path) this.shape).lineTo((float) (this.width - (this.width / 12)), (float) (this.height - (this.unit / 2)));
                ((Path) this.shape).lineTo((float) (this.width - (this.width / 10)), (float) (this.height - (this.unit / 2)));
                ((Path) this.shape).lineTo((float) this.width, (float) (this.unit / 3));
                ((Path) this.shape).close();
                ((Path) this.shape).moveTo((float) (this.width - ((this.width / 4) - ((this.unit * 2) / 3))), (float) (this.height - (this.unit / 2)));
                ((Path) this.shape).lineTo((float) (this.width - (this.width / 4)), (float) (this.height - (this.unit / 2)));
                ((Path) this.shape).lineTo((float) (this.width - ((this.width / 3) - (this.unit * 2))), ArcGeometry.scaledOffset(this.unit, 3, 2, this.height));
                ((Path) this.shape).lineTo((float) (this.width - ((this.width / 3) - this.unit)), ArcGeometry.scaledOffset(this.unit, 3, 2, this.height));
                ((Path) this.shape).lineTo((float) (this.width - ((this.width / 3) - this.unit)), (float) (this.height - (this.unit * 2)));
                ((Path) this.shape).lineTo((float) (this.width - ((this.width / 3) - (this.unit * 2) - (this.unit / 4))), (float) (this.height - (this.unit * 2)));
                ((Path) this.shape).close();
                // Three passes over the same path. Opaque black comes first, so the "#80"-prefixed
                // tint drawn next over it looks the same whatever lies behind the view. The
                // outline is then stroked in the plain colour.
                canvas.drawPath((Path) this.shape, this.paint);
                ViewHelpers.setPaintColor("#80", this.colorHex, this.paint);
                canvas.drawPath((Path) this.shape, this.paint);
                ViewHelpers.setPaintColor("#", this.colorHex, this.paint);
                this.paint.setStyle(Paint.Style.STROKE);
                canvas.drawPath((Path) this.shape, this.paint);
                return;
            case 1:
                super.onDraw(canvas);
                this.paint.setStyle(Paint.Style.STROKE);
                // The integer division happens before the cast. Unit 10 gives 3.0 rather than
                // 3.33, and any unit below 3 gives 0, which Android draws as a hairline.
                this.paint.setStrokeWidth((float) (this.unit / 3));
                ViewHelpers.setPaintColor("#", this.colorHex, this.paint);
                ((Path) this.shape).reset();
                ((Path) this.shape).moveTo((float) (this.unit / 4), (float) this.unit);
                ((Path) this.shape).lineTo((float) (this.unit * 3), (float) this.unit);
                ((Path) this.shape).lineTo((float) (this.width / 12), (float) (this.height - (this.height / 3)));
                ((Path) this.shape).lineTo((float) (this.width - (this.width / 12)), (float) (this.height - (this.height / 3)));
                ((Path) this.shape).lineTo((float) (this.width - (this.unit * 3)), (float) this.unit);
                ((Path) this.shape).lineTo((float) (this.width - (this.unit / 4)), (float) this.unit);
                // With width 800, height 600 and unit 10, the stroke runs along a short ledge at y
                // 10 from x 2 to 30. It then runs down to (66, 400), across to (734, 400), back up
                // to (770, 10), and out to (798, 10).
                canvas.drawPath((Path) this.shape, this.paint);
                return;
            case 2:
                super.onDraw(canvas);
                ViewHelpers.setPaintColor("#", this.colorHex, this.paint);
                // Integer division again: unit 20 gives a 13-pixel stroke.
                this.paint.setStrokeWidth((float) ((this.unit * 2) / 3));
                this.paint.setStyle(Paint.Style.STROKE);
                ((Path) this.shape).reset();
                ((Path) this.shape).moveTo(0.0f, (float) this.unit);
                ((Path) this.shape).lineTo((float) (this.width - (this.unit * 4)), (float) (this.height / 9));
                ((Path) this.shape).lineTo((float) (this.width - (this.unit * 4)), (float) (this.height / 4));
                ((Path) this.shape).lineTo((float) (this.width - (this.unit * 8)), (float) ((this.height / 4) + (this.unit * 2)));
                ((Path) this.shape).lineTo((float) (this.width - (this.unit * 8)), (float) (this.height - ((this.height / 4) + (this.unit * 2))));
                ((Path) this.shape).lineTo((float) (this.width - (this.unit * 4)), (float) (this.height - (this.height / 4)));
                ((Path) this.shape).lineTo((float) (this.width - (this.unit * 4)), (float) (this.height - (this.height / 9)));
                ((Path) this.shape).lineTo(0.0f, (float) (this.height - this.unit));
                // The outline is a bracket along the right side. It runs from the top-left corner
                // to 4 units from the right edge and steps 4 more units inward between roughly the
                // quarter heights. It returns the same way to the bottom-left corner.
                canvas.drawPath((Path) this.shape, this.paint);
                ((Path) this.shape).reset();
                ((Path) this.shape).moveTo((float) (this.width - (this.unit * 8)), (float) (this.height / 3));
                ((Path) this.shape).lineTo((float) (this.width - (this.unit * 12)), (float) ((this.height / 3) - (this.height / 60)));
                ((Path) this.shape).lineTo((float) (this.width - (this.unit * 12)), (float) ((this.height / 4) + (this.height / 30)));
                ((Path) this.shape).lineTo((float) (this.width / 2), (float) ((this.height / 4) - (this.height / 60)));
                ((Path) this.shape).lineTo((float) (this.width / 2), (float) (this.height / 5));
                ((Path) this.shape).moveTo((float) (this.width - (this.unit * 8)), (float) (this.height - (this.height / 3)));
                ((Path) this.shape).lineTo((float) (this.width - (this.unit * 12)), (float) (this.height - ((this.height / 3) - (this.unit * 2))));
                ((Path) this.shape).lineTo((float) (this.width - (this.unit * 12)), (float) (this.height - ((this.height / 4) + (this.height / 30))));
                ((Path) this.shape).lineTo((float) (this.width / 2), (float) (this.height - ((this.height / 4) - (this.unit * 2))));
                ((Path) this.shape).lineTo((float) (this.width / 2), (float) (this.height - (this.height / 5)));
                canvas.drawPath((Path) this.shape, this.paint);
                this.paint.setColor(Color.parseColor("#000000"));
                this.paint.setStyle(Paint.Style.FILL);
                ((Path) this.shape).reset();
                ((Path) this.shape).moveTo(0.0f, (float) (this.height / 4));
                ((Path) this.shape).lineTo((float) (this.unit * 4), (float) ((this.height / 4) + (this.height / 30)));
                ((Path) this.shape).lineTo((float) (this.unit * 4), (float) (this.height / 3));
                ((Path) this.shape).lineTo(0.0f, (float) ((this.height / 3) - (this.height / 30)));
                ((Path) this.shape).close();
                ((Path) this.shape).moveTo(0.0f, (float) (this.height - (this.height / 4)));
                ((Path) this.shape).lineTo((float) (this.unit * 4), (float) (this.height - ((this.height / 4) + (this.height / 30))));
                ((Path) this.shape).lineTo((float) (this.unit * 4), (float) (this.height - (this.height / 3)));
                ((Path) this.shape).lineTo(0.0f, (float) (this.height - ((this.height / 3) - (this.height / 30))));
                ((Path) this.shape).close();
                // Two closed tabs on the left edge, one between height/4 and height/3 and its
                // mirror in the lower half. They get the same black, tint and outline passes as
                // mode 0, still at the (unit*2)/3 stroke width set above.
                canvas.drawPath((Path) this.shape, this.paint);
                ViewHelpers.setPaintColor("#80", this.colorHex, this.paint);
                canvas.drawPath((Path) this.shape, this.paint);
                ViewHelpers.setPaintColor("#", this.colorHex, this.paint);
                this.paint.setStyle(Paint.Style.STROKE);
                canvas.drawPath((Path) this.shape, this.paint);
                return;
            default:
                super.onDraw(canvas);
                this.paint.setStyle(Paint.Style.FILL);
                this.paint.setShader((LinearGradient) this.shape);
                // Dithering softens colour banding in the smooth gradient.
                this.paint.setDither(true);
                // While a shader is set, the gradient supplies the fill colours, so this colour
                // call does not replace the gradient.
                ViewHelpers.setPaintColor("#", this.colorHex, this.paint);
                float f = (float) this.width;
                float f2 = (float) this.height;
                int i = this.unit;
                // The corner radius is twice unit: a width of 600 from the launcher constructor
                // gives unit 10 and a radius of 20.
                canvas.drawRoundRect(0.0f, 0.0f, f, f2, (float) (i * 2), (float) (i * 2), this.paint);
                return;
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        // All four cases do the same thing: clear the flag, then let the superclass detach.
        switch (this.mode) {
            case 0:
                this.attached = false;
                super.onDetachedFromWindow();
                return;
            case 1:
                this.attached = false;
                super.onDetachedFromWindow();
                return;
            case 2:
                this.attached = false;
                super.onDetachedFromWindow();
                return;
            default:
                this.attached = false;
                super.onDetachedFromWindow();
                return;
        }
    }

    @Override
    public final void onAttachedToWindow() {
        // All four cases call the superclass first and only then mark the view attached.
        switch (this.mode) {
            case 0:
                super.onAttachedToWindow();
                this.attached = true;
                return;
            case 1:
                super.onAttachedToWindow();
                this.attached = true;
                return;
            case 2:
                super.onAttachedToWindow();
                this.attached = true;
                return;
            default:
                super.onAttachedToWindow();
                this.attached = true;
                return;
        }
    }

    @Override
    public final void setColorHex(String str) {
        // The path modes read colorHex during every draw, so storing it and invalidating is
        // enough. Detached views just keep the value for their next draw.
        switch (this.mode) {
            case 0:
                this.colorHex = str;
                if (this.attached) {
                    invalidate();
                }
                return;
            case 1:
                this.colorHex = str;
                if (this.attached) {
                    invalidate();
                    return;
                }
                return;
            case 2:
                this.colorHex = str;
                if (this.attached) {
                    invalidate();
                    return;
                }
                return;
            default:
                this.colorHex = str;
                // A LinearGradient fixes its colours when it is built, so the panel must get a new
                // gradient to show the new colour. Color.parseColor throws
                // IllegalArgumentException unless "#80" plus str forms a valid colour such as
                // "#80RRGGBB". In that case colorHex has already changed while shape keeps the old
                // gradient.
                this.shape = new LinearGradient((float) this.width, 0.0f, (float) this.width, (float) this.height, Color.parseColor("#000000"), Color.parseColor("#80" + this.colorHex), Shader.TileMode.MIRROR);
                if (this.attached) {
                    invalidate();
                    return;
                }
                return;
        }
    }

    @Override
    public final void setTypeface(Typeface typeface) {
    }

    @Override
    public final void refresh() {
    }
}
