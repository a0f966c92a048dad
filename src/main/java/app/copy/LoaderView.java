/*
 * Custom view that paints one of three vector figures sized from the width and height passed to
 * its constructor: a bevelled frame outline (variant 0), the same outline over a black canvas
 * (variant 1), or nested partial rings around a black disc (any other variant). The stroke color
 * is a hex string in hexColor; setColorHex replaces it and requests a redraw only while the
 * attached flag, kept by onAttachedToWindow and onDetachedFromWindow, is set. onDraw rebuilds
 * every shape on each pass from unitSize, one fortieth of the width, so all insets and stroke
 * widths scale with width through integer division.
 */
package app.copy;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import theming.LabelTarget;

/**
 * Implements LabelTarget so a theme can recolor it through setColorHex; the typeface and refresh
 * hooks leave the drawing unchanged.
 */
public final class LoaderView extends RelativeLayout implements LabelTarget {
    /**
     * Chooses both what the constructor allocates and which onDraw branch runs: 0 and 1 build the
     * frame path, every other value the rings.
     */
    public final int variant;

    
    /**
     * Reused for each ring in the ring branch; it is reset before each group of drawArc calls.
     */
    public RectF arcBounds;

    
    /**
     * Style, width and color are set again at the start of each onDraw pass, so changes made to it
     * between draws do not persist.
     */
    public Paint strokePaint;
    public Path shapePath;
    /**
     * Sizes fixed at construction; onDraw reads these rather than the laid-out size, so the figure
     * does not follow later resizing.
     */
    public final int viewHeight;
    public final int viewWidth;
    /**
     * Integer one fortieth of the width: width 400 gives 10, and any width of 39 or less gives 0,
     * collapsing every inset to zero.
     */
    public int unitSize;
    public String hexColor;
    /**
     * True between onAttachedToWindow and onDetachedFromWindow; setColorHex invalidates only while
     * it is set.
     */
    public boolean attached = false;

    /**
     * Has no effect; drawing depends only on variant, the fixed sizes and hexColor.
     */
    @Override
    public void refresh() { }

    
    /**
     * Solid black paint for the innermost disc of the ring figure.
     */
    public Paint fillPaint;

    /**
     * hexColor must be hex digits without a leading '#', because onDraw prepends one before
     * parsing. Only the ring variants (all but 0 and 1) create fillPaint, and they create no shapePath.
     */
    public LoaderView(final int width, final int height, int variant, final Context context, final String hexColor) {
        super(context);
        this.variant = variant;
        if (variant == 0) {
            attached = false;
            this.hexColor = hexColor;
            arcBounds = new RectF();
            strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            shapePath = new Path();
            viewWidth = width;
            viewHeight = height;
            // The frame variants compute unitSize without checking the size, so a width under 40
            // yields 0 here too.
            unitSize = viewWidth / 40;
        } else if (variant == 1) {
            this.hexColor = hexColor;
            arcBounds = new RectF();
            strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            shapePath = new Path();
            viewWidth = width;
            viewHeight = height;
            unitSize = viewWidth / 40;
        } else {
            attached = false;
            this.hexColor = hexColor;
            viewWidth = width;
            viewHeight = height;

            // With both sizes zero, unitSize stays 0 and strokePaint, arcBounds and fillPaint stay
            // null.
            if (width != 0 || height != 0) {
                unitSize = width / 40;
                strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                arcBounds = new RectF();
                fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                fillPaint.setStyle(Paint.Style.FILL);
                fillPaint.setColor(Color.parseColor("#000000"));
            }
        }
    }

    @Override
    public void setColorHex(String hexColor) {
        // Every variant stores the color the same way; the string is parsed only in onDraw, so
        // Color.parseColor rejects an invalid value there rather than here.
        switch (variant) {
            case 0 -> {
                this.hexColor = hexColor;
                // Skipping invalidate while detached loses nothing, because the first draw after
                // attaching reads the stored hexColor.
                if (attached) {
                    invalidate();
                }
            }
            case 1 -> {
                this.hexColor = hexColor;
                if (attached) {
                    invalidate();
                }
            }
            default -> {
                this.hexColor = hexColor;
                if (attached) {
                    invalidate();
                }
            }
        }
    }

    @Override
    public void setTypeface(Typeface typeface) { }

    @Override
    public void onAttachedToWindow() {
        // Sets the flag after the framework's own attach work, so color changes from then on
        // trigger a redraw.
        switch (variant) {
            case 0 -> {
                super.onAttachedToWindow();
                attached = true;
            }
            case 1 -> {
                super.onAttachedToWindow();
                attached = true;
            }
            default -> {
                super.onAttachedToWindow();
                attached = true;
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Clears the flag before the framework detaches, so setColorHex stops requesting redraws.
        switch (variant) {
            case 0 -> {
                attached = false;
                super.onDetachedFromWindow();
            }
            case 1 -> {
                attached = false;
                super.onDetachedFromWindow();
            }
            default -> {
                attached = false;
                super.onDetachedFromWindow();
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        switch (variant) {
            case 0 -> {
                super.onDraw(canvas);
                strokePaint.setStyle(Paint.Style.STROKE);
                // Stroke width is unitSize / 8 in integer math: unitSize 10 gives 1, and any
                // unitSize under 8 gives 0, which Paint draws as a hairline.
                strokePaint.setStrokeWidth(unitSize / 8);
                strokePaint.setColor(Color.parseColor("#" + hexColor));
                // Clears the previous pass's segments so the path does not accumulate across
                // redraws.
                shapePath.reset();

                // draw top edge
                shapePath.moveTo(unitSize / 2, unitSize);
                // With width 400 (unitSize 10) the top edge runs through (5,10), (15,2), (166,2),
                // (177,10), (223,10), (234,2), (385,2), (395,10): a lip along y=2 whose middle
                // drops to y=10 between x 177 and 223, symmetric about the center.
                shapePath.lineTo(3 * unitSize / 2, unitSize / 4);
                shapePath.lineTo(viewWidth / 3 + viewWidth / 12, unitSize / 4);
                shapePath.lineTo(viewWidth / 3 + viewWidth / 9, unitSize);
                shapePath.lineTo(viewWidth - (viewWidth / 3 + viewWidth / 9), unitSize);
                shapePath.lineTo(viewWidth - (viewWidth / 3 + viewWidth / 12), unitSize / 4);
                shapePath.lineTo(viewWidth - 3 * unitSize / 2, unitSize / 4);
                shapePath.lineTo(viewWidth - unitSize / 2, unitSize);

                // draw bottom edge
                shapePath.moveTo(unitSize / 2, viewHeight - unitSize);
                // Same x values as the top edge with each y measured up from viewHeight, mirroring
                // the outline top to bottom.
                shapePath.lineTo(3 * unitSize / 2, viewHeight - unitSize / 4);
                shapePath.lineTo(viewWidth / 3 + viewWidth / 12, viewHeight - unitSize / 4);
                shapePath.lineTo(viewWidth / 3 + viewWidth / 9, viewHeight - unitSize);
                shapePath.lineTo(viewWidth - (viewWidth / 3 + viewWidth / 9), viewHeight - unitSize);
                shapePath.lineTo(viewWidth - (viewWidth / 3 + viewWidth / 12), viewHeight - unitSize / 4);
                shapePath.lineTo(viewWidth - 3 * unitSize / 2, viewHeight - unitSize / 4);
                shapePath.lineTo(viewWidth - unitSize / 2, viewHeight - unitSize);

                // draw inner top edge
                shapePath.moveTo(3 * unitSize / 2, unitSize / 4);
                // For width 400 this goes from the lip corner (15,2) down to y=20, across to x=370
                // and back up to (385,2), a trapezoid hanging under the top lip.
                shapePath.lineTo(3 * unitSize, 2 * unitSize);
                shapePath.lineTo(viewWidth - 3 * unitSize, 2 * unitSize);
                shapePath.lineTo(viewWidth - 3 * unitSize / 2, unitSize / 4);

                // draw inner bottom edge
                shapePath.moveTo(3 * unitSize / 2, viewHeight - unitSize / 4);
                shapePath.lineTo(3 * unitSize, viewHeight - 2 * unitSize);
                shapePath.lineTo(viewWidth - 3 * unitSize, viewHeight - 2 * unitSize);
                shapePath.lineTo(viewWidth - 3 * unitSize / 2, viewHeight - unitSize / 4);

                // draw left edge
                shapePath.moveTo(unitSize / 2, unitSize);
                // A closed strip between x=unitSize/2 and x=3·unitSize/2 (5 and 15 for unitSize
                // 10) joining the ends of the top and bottom lips; close() adds the closing
                // segment.
                shapePath.lineTo(unitSize / 2, viewHeight - unitSize);
                shapePath.lineTo(3 * unitSize / 2, viewHeight - unitSize / 4);
                shapePath.lineTo(3 * unitSize / 2, unitSize / 4);
                shapePath.close();

                // draw right edge
                shapePath.moveTo(viewWidth - unitSize / 2, unitSize);
                shapePath.lineTo(viewWidth - unitSize / 2, viewHeight - unitSize);
                shapePath.lineTo(viewWidth - 3 * unitSize / 2, viewHeight - unitSize / 4);
                shapePath.lineTo(viewWidth - 3 * unitSize / 2, unitSize / 4);
                shapePath.close();

                // All subpaths share one drawPath call, so they get a single stroke width and
                // color.
                canvas.drawPath(shapePath, strokePaint);
            }
            case 1 -> {
                super.onDraw(canvas);

                // Floods the whole canvas black after super.onDraw and before the outline, so the
                // outline always sits on black.
                canvas.drawColor(Color.BLACK);
                strokePaint.setStyle(Paint.Style.STROKE);
                strokePaint.setStrokeWidth(unitSize / 8);
                strokePaint.setColor(Color.parseColor("#" + hexColor));
                shapePath.reset();

                // draw top edge
                shapePath.moveTo(unitSize / 2, unitSize);
                // The geometry matches variant 0 point for point; only the black fill above
                // differs.
                shapePath.lineTo(3 * unitSize / 2, unitSize / 4);
                shapePath.lineTo(viewWidth / 3 + viewWidth / 12, unitSize / 4);
                shapePath.lineTo(viewWidth / 3 + viewWidth / 9, unitSize);
                shapePath.lineTo(viewWidth - (viewWidth / 3 + viewWidth / 9), unitSize);
                shapePath.lineTo(viewWidth - (viewWidth / 3 + viewWidth / 12), unitSize / 4);
                shapePath.lineTo(viewWidth - 3 * unitSize / 2, unitSize / 4);
                shapePath.lineTo(viewWidth - unitSize / 2, unitSize);

                // draw bottom edge
                shapePath.moveTo(unitSize / 2, viewHeight - unitSize);
                shapePath.lineTo(3 * unitSize / 2, viewHeight - unitSize / 4);
                shapePath.lineTo(viewWidth / 3 + viewWidth / 12, viewHeight - unitSize / 4);
                shapePath.lineTo(viewWidth / 3 + viewWidth / 9, viewHeight - unitSize);
                shapePath.lineTo(viewWidth - (viewWidth / 3 + viewWidth / 9), viewHeight - unitSize);
                shapePath.lineTo(viewWidth - (viewWidth / 3 + viewWidth / 12), viewHeight - unitSize / 4);
                shapePath.lineTo(viewWidth - 3 * unitSize / 2, viewHeight - unitSize / 4);
                shapePath.lineTo(viewWidth - unitSize / 2, viewHeight - unitSize);

                // draw inner top edge
                shapePath.moveTo(3 * unitSize / 2, unitSize / 4);
                shapePath.lineTo(3 * unitSize, 2 * unitSize);
                shapePath.lineTo(viewWidth - 3 * unitSize, 2 * unitSize);
                shapePath.lineTo(viewWidth - 3 * unitSize / 2, unitSize / 4);

                // draw inner bottom edge
                shapePath.moveTo(3 * unitSize / 2, viewHeight - unitSize / 4);
                shapePath.lineTo(3 * unitSize, viewHeight - 2 * unitSize);
                shapePath.lineTo(viewWidth - 3 * unitSize, viewHeight - 2 * unitSize);
                shapePath.lineTo(viewWidth - 3 * unitSize / 2, viewHeight - unitSize / 4);

                // draw left edge
                shapePath.moveTo(unitSize / 2, unitSize);
                shapePath.lineTo(unitSize / 2, viewHeight - unitSize);
                shapePath.lineTo(3 * unitSize / 2, viewHeight - unitSize / 4);
                shapePath.lineTo(3 * unitSize / 2, unitSize / 4);
                shapePath.close();

                // draw right edge
                shapePath.moveTo(viewWidth - unitSize / 2, unitSize);
                shapePath.lineTo(viewWidth - unitSize / 2, viewHeight - unitSize);
                shapePath.lineTo(viewWidth - 3 * unitSize / 2, viewHeight - unitSize / 4);
                shapePath.lineTo(viewWidth - 3 * unitSize / 2, unitSize / 4);
                shapePath.close();

                canvas.drawPath(shapePath, strokePaint);
            }
            default -> {
                super.onDraw(canvas);
                // Strokes are centred on their ovals: the first ring, inset unitSize with width
                // unitSize, covers from unitSize/2 to 3·unitSize/2 in from each edge, 5 to 15 px
                // for unitSize 10.
                strokePaint.setStrokeWidth(unitSize);
                strokePaint.setStyle(Paint.Style.STROKE);
                strokePaint.setColor(Color.parseColor("#" + hexColor));

                // first ring
                arcBounds.set(unitSize, unitSize, viewWidth - unitSize, viewHeight - unitSize);
                // Angles are degrees clockwise from the 3 o'clock direction; four 60° arcs start
                // at 275, 15, 105 and 195, and useCenter false strokes only the curve.
                canvas.drawArc(arcBounds, 275, 60, false, strokePaint);
                canvas.drawArc(arcBounds, 15, 60, false, strokePaint);
                canvas.drawArc(arcBounds, 105, 60, false, strokePaint);
                canvas.drawArc(arcBounds, 195, 60, false, strokePaint);

                // second ring
                arcBounds.set(unitSize * 2, unitSize * 2, viewWidth - unitSize * 2, viewHeight - unitSize * 2);
                // Ten-degree ticks, inset 2·unitSize, starting 5° past each first-ring arc.
                canvas.drawArc(arcBounds, 280, 10, false, strokePaint);
                canvas.drawArc(arcBounds, 20, 10, false, strokePaint);
                canvas.drawArc(arcBounds, 110, 10, false, strokePaint);
                canvas.drawArc(arcBounds, 200, 10, false, strokePaint);

                // third ring
                arcBounds.set(unitSize * 5 / 2, unitSize * 5 / 2, viewWidth - unitSize * 5 / 2, viewHeight - unitSize * 5 / 2);
                // Width 2·unitSize + unitSize/2 is 25 for unitSize 10 around an oval inset 25, so
                // this band spans 12.5 to 37.5 px in from the edge.
                strokePaint.setStrokeWidth(2 * unitSize + unitSize / 2);
                canvas.drawArc(arcBounds, 320, 15, false, strokePaint);
                canvas.drawArc(arcBounds, 60, 15, false, strokePaint);
                canvas.drawArc(arcBounds, 150, 15, false, strokePaint);
                canvas.drawArc(arcBounds, 240, 15, false, strokePaint);

                // fourth ring
                strokePaint.setStrokeWidth(unitSize / 2);
                arcBounds.set(unitSize * 7 / 2, unitSize * 7 / 2, viewWidth - unitSize * 7 / 2, viewHeight - unitSize * 7 / 2);
                canvas.drawArc(arcBounds, 270, 65, false, strokePaint);
                canvas.drawArc(arcBounds, 5, 65, false, strokePaint);
                canvas.drawArc(arcBounds, 100, 65, false, strokePaint);
                canvas.drawArc(arcBounds, 190, 65, false, strokePaint);

                // fifth ring
                strokePaint.setStrokeWidth(3 * unitSize / 2);
                // Inset 4·unitSize with a stroke of 3·unitSize/2, so for unitSize 10 the ticks
                // span 32.5 to 47.5 px in from the edge.
                arcBounds.set(unitSize * 4, unitSize * 4, viewWidth - unitSize * 4, viewHeight - unitSize * 4);
                canvas.drawArc(arcBounds, 40, 10, false, strokePaint);
                canvas.drawArc(arcBounds, 130, 10, false, strokePaint);
                canvas.drawArc(arcBounds, 210, 10, false, strokePaint);
                canvas.drawArc(arcBounds, 300, 10, false, strokePaint);

                // sixth ring
                strokePaint.setStrokeWidth(unitSize / 4);
                // Inset 45 with stroke width 2 for unitSize 10, leaving an oval 310 px across on a
                // 400 by 400 view.
                arcBounds.set(unitSize * 9 / 2, unitSize * 9 / 2, viewWidth - unitSize * 9 / 2, viewHeight - unitSize * 9 / 2);
                canvas.drawArc(arcBounds, 15, 360, false, strokePaint);
                // The circle is stroked, then filled black, which hides the inner half of that
                // stroke and any part of the fifth ring inside the oval, then stroked again so the
                // outline lies on top of the fill.
                canvas.drawArc(arcBounds, 0, 360, false, fillPaint);
                canvas.drawArc(arcBounds, 0, 360, false, strokePaint);
            }
        }
    }
}
