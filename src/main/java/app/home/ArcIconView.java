/*
 * Draws a target-like icon into a given rectangle as several concentric layers of short arcs in
 * the launcher's accent color, finished with a black-filled inner circle. Every stroke width and
 * inset comes from strokeWidth, which is the icon width divided by 40, so the design keeps its
 * proportions at any size. arcBounds is reused for each layer and rewritten before each group of
 * arcs. iconWidth and strokeWidth are overwritten on every call. The caller's Paint is changed in
 * place and ends in STROKE style with a black color.
 */
package app.home;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

import com.lw.hitech.innovativelauncher.Launcher;

import geometry.ArcGeometry;

public abstract class ArcIconView extends View {
    public float ratio=0.4f;
    public float iconWidth;
    public float strokeWidth;
    /**
     * Shared scratch rectangle for all layers, so no rectangle is allocated during drawing. Its
     * contents only matter inside a drawIcon call.
     */
    public final RectF arcBounds;



    public ArcIconView(Launcher ctx) {
        super(ctx);
        new Path();
        this.arcBounds = new RectF();

    }

    public final void drawIcon(Canvas canvas, Paint paint, RectF iconRect) {
        StringBuilder fillColor = ArcGeometry.setStyleAndPrefix(paint, Paint.Style.FILL, "#30");
        paint.setColor(Color.parseColor(fillColor.append(Launcher.instance.getAccentColor()).toString()));
        iconWidth = iconRect.width();
        iconRect.height();
        // Example: a 200 px wide rect gives strokeWidth 5, so the layer insets below are 5 px, 15
        // px and so on.
        strokeWidth=iconWidth / 40f;
        paint.setColor(Color.parseColor("#"+Launcher.instance.getAccentColor()));
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);

        arcBounds.set(iconRect.left, iconRect.top, iconRect.right, iconRect.bottom);
        // Outer layer: four 60-degree arcs whose starts are 90 degrees apart, leaving 30-degree
        // gaps between them.
        canvas.drawArc(arcBounds, 275, 60, false, paint);
        canvas.drawArc(arcBounds, 15, 60, false, paint);
        canvas.drawArc(arcBounds, 105, 60, false, paint);
        canvas.drawArc(arcBounds, 195, 60, false, paint);
        // One stroke width further in, 10-degree ticks begin 5 degrees after each outer arc
        // starts, e.g. 280 to 290 inside the 275 to 335 arc.
        arcBounds.set(iconRect.left + strokeWidth, iconRect.top + strokeWidth,
                iconRect.right - strokeWidth, iconRect.bottom - strokeWidth);
        canvas.drawArc(arcBounds, 280, 10, false, paint);
        canvas.drawArc(arcBounds, 20, 10, false, paint);
        canvas.drawArc(arcBounds, 110, 10, false, paint);
        canvas.drawArc(arcBounds, 200, 10, false, paint);

        // Thick stroke of 2.5 times strokeWidth, e.g. 12.5 px when strokeWidth is 5.
        paint.setStrokeWidth(strokeWidth / 2 + strokeWidth * 2);
        // The bounds come from ArcGeometry.offset and insetEnd with factors 3 and 2. Each of these
        // takes strokeWidth, so this layer scales with the icon.
        arcBounds.set(ArcGeometry.offset(strokeWidth, 3f, 2f, iconRect.left), ArcGeometry.offset(strokeWidth, 3f, 2f, iconRect.top),
                ArcGeometry.insetEnd(strokeWidth, 3f, 2f, iconRect.right), ArcGeometry.insetEnd(strokeWidth, 3f, 2f, iconRect.bottom));
        canvas.drawArc(arcBounds, 320, 15, false, paint);
        canvas.drawArc(arcBounds, 60, 15, false, paint);
        canvas.drawArc(arcBounds, 150, 15, false, paint);
        canvas.drawArc(arcBounds, 240, 15, false, paint);

        paint.setStrokeWidth(strokeWidth / 2);
        arcBounds.set(ArcGeometry.offset(strokeWidth, 5f, 2f, iconRect.left), ArcGeometry.offset(strokeWidth, 5f, 2f, iconRect.top),
                ArcGeometry.insetEnd(strokeWidth, 5f, 2f, iconRect.right), ArcGeometry.insetEnd(strokeWidth, 5f, 2f, iconRect.bottom));
        // Thin ring made of four 65-degree arcs. Their starts are not evenly spaced (270, 5, 100,
        // 190).
        canvas.drawArc(arcBounds, 270, 65, false, paint);
        canvas.drawArc(arcBounds, 5, 65, false, paint);
        canvas.drawArc(arcBounds, 100, 65, false, paint);
        canvas.drawArc(arcBounds, 190, 65, false, paint);

        paint.setStrokeWidth(strokeWidth / 4);
        // Inset by three stroke widths on every side, e.g. 15 px for a 200 px rect.
        arcBounds.set(iconRect.left + strokeWidth * 3, iconRect.top + strokeWidth * 3,
                iconRect.right - strokeWidth * 3, iconRect.bottom - strokeWidth * 3);
        canvas.drawArc(arcBounds, 40, 10, false, paint);
        canvas.drawArc(arcBounds, 130, 10, false, paint);
        canvas.drawArc(arcBounds, 210, 10, false, paint);
        canvas.drawArc(arcBounds, 300, 10, false, paint);

        // Innermost circle
        paint.setStrokeWidth(strokeWidth / 4);
        arcBounds.set(ArcGeometry.offset(strokeWidth, 7f, 2f, iconRect.left), ArcGeometry.offset(strokeWidth, 7f, 2f, iconRect.top),
                ArcGeometry.insetEnd(strokeWidth, 7f, 2f, iconRect.right), ArcGeometry.insetEnd(strokeWidth, 7f, 2f, iconRect.bottom));

        // A 360-degree sweep draws a closed circle, so the start angle of 15 has no visible
        // effect.
        canvas.drawArc(arcBounds, 15, 360, false, paint);
        // Fill the inner circle
        paint.setStyle(Paint.Style.FILL);
        // In FILL style a full 360-degree sweep covers the whole oval even with useCenter false.
        // This paints the centre black over anything drawn there.
        paint.setColor(Color.parseColor("#000000"));
        canvas.drawArc(arcBounds, 0, 360, false, paint);

        // Outline the inner circle
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth / 4);
        // The outline is drawn with the black color that is still set, so the paint leaves this
        // method black, stroked and at a quarter stroke width.
        canvas.drawArc(arcBounds, 0, 360, false, paint);

    }

}
