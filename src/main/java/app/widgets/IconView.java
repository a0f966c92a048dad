/*
 * Draws a family of ring, dial and polygon icons in a hex colour on a RelativeLayout's canvas. The
 * drawing depends on the final variant field and, for variants other than 0 and 1, on iconType.
 * Variant 0 strokes one circle and variant 1 strokes a rectangle sized to the view, both with the
 * Paint that configure stores. Every other variant builds its own paints inside onDraw: iconType 1
 * to 10 are drawn inline, and 11 to 20 go to public static draw methods that take width, height,
 * colour and canvas and can also be called on their own. The constructors, configure and
 * configureHexagon fill the shared fields that onDraw reads on each pass. setColorHex stores the
 * colour and invalidates only while the attached flag, kept by the attach and detach overrides, is
 * set.
 */
package app.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import common.ViewHelpers;
import drawing.PathHelper;
import geometry.ArcGeometry;
import theming.LabelTarget;

/**
 * Fields are shared between variants: for variants 0 and 1, iconType holds the view width and
 * strokeWidth the stroke unit; for the other variants, height holds the width to draw in and
 * strokeWidth the height.
 */
public final class IconView extends RelativeLayout implements LabelTarget {
    /**
     * Holds hex digits only. Every use pairs it with a prefix such as "#", "#80" or "#CC" before
     * parsing, so storing a value that already starts with '#' would give a string
     * Color.parseColor cannot read, and parseColor throws IllegalArgumentException on such input.
     */
    public String colorCode;
    public int height;
    public int strokeWidth;
    /**
     * Set once in a constructor. Every override switches on it: 0 and 1 are the special cases, and
     * any other value, including the 2 that the one-argument constructor sets, takes the default
     * branch.
     */
    public final int variant;
    /**
     * True only between the attach and detach overrides. setColorHex reads it to decide whether to
     * call invalidate.
     */
    public boolean attached;
    /**
     * In the default variants, values 1 to 20 pick the drawing in onDraw. Any other value leaves
     * the canvas with only what super.onDraw drew.
     */
    public int iconType;
    /**
     * Declared as Object because it holds a Paint once configure has run for variants 0 and 1,
     * while the one-argument constructor stores a Context here. Only the variant 0 and 1 branches
     * of onDraw cast it to Paint.
     */
    public Object paint;

    /**
     * variant is assigned before configure is called because configure switches on it. When width
     * and height are both 0, configure stores nothing and paint stays null, so variants 0 and 1
     * need a nonzero size here or a later configure call before their onDraw uses the Paint.
     */
    public IconView(int width, int height, int variant, Context context, String colorCode) {
        super(context);
        this.variant = variant;
        this.attached = false;
        this.configure(width, height, colorCode);
    }

    /**
     * Draws three concentric partial rings, each split into four arcs, plus four filled triangles
     * pointing inward from the axes. Sizes scale with unit = width / 40. For a 400 by 400 view:
     * unit 10, rings at insets 10, 20 and 30 with strokes 5, 2 and 8, radius 170 and tip 60. The
     * inset-30 ring also has radius 170, so the triangle bases sit on it.
     */
    public static void drawFanSpokes(int width, int height, String color, Canvas canvas) {
        Paint paint = new Paint(1);
        RectF rect = new RectF();
        Path path = new Path();
        int unit = width / 40;
        int centerX = width / 2;
        int centerY = height / 2;
        // Takes the smaller half-side so the triangles fit the short dimension. For a 400 by 300
        // view: centerY 150, unit 10, radius 150 - 30 = 120.
        int radius = height < width ? centerY - unit * 3 : centerX - unit * 3;
        paint.setStrokeWidth(unit / 2);
        ArcGeometry.setStyleAndColor(paint, Paint.Style.STROKE, "#", color);
        float unitF = unit;
        rect.set(unitF, unitF, width - unit, height - unit);
        // Canvas angles are in degrees from the positive x axis and run clockwise on screen. These
        // four 60 degree arcs start at 240, -30, 60 and 150, so they are centred on 270, 0, 90 and
        // 180: top, right, bottom and left.
        canvas.drawArc(rect, 240.0f, 60.0f, false, paint);
        canvas.drawArc(rect, -30.0f, 60.0f, false, paint);
        canvas.drawArc(rect, 60.0f, 60.0f, false, paint);
        canvas.drawArc(rect, 150.0f, 60.0f, false, paint);
        // The 80 degree arcs from 275, 5, 95 and 185 leave 10 degree gaps centred on the same four
        // axes. unit / 5 is integer division, so a unit below 5 gives stroke 0, which Android
        // draws as a hairline.
        paint.setStrokeWidth(unit / 5);
        int inset2 = unit * 2;
        float inset2F = inset2;
        rect.set(inset2F, inset2F, width - inset2, height - inset2);
        canvas.drawArc(rect, 275.0f, 80.0f, false, paint);
        canvas.drawArc(rect, 5.0f, 80.0f, false, paint);
        canvas.drawArc(rect, 95.0f, 80.0f, false, paint);
        canvas.drawArc(rect, 185.0f, 80.0f, false, paint);
        int quarterUnit = unit / 4;
        // Stroke is unit minus its integer quarter: unit 10 gives 10 - 2 = 8, and unit 3 gives 3 -
        // 0 = 3. The 40 degree arcs again sit centred on the four axes.
        paint.setStrokeWidth(unit - quarterUnit);
        int inset3 = unit * 3;
        float inset3F = inset3;
        rect.set(inset3F, inset3F, width - inset3, height - inset3);
        canvas.drawArc(rect, 250.0f, 40.0f, false, paint);
        canvas.drawArc(rect, -20.0f, 40.0f, false, paint);
        canvas.drawArc(rect, 70.0f, 40.0f, false, paint);
        canvas.drawArc(rect, 160.0f, 40.0f, false, paint);
        // Each triangle runs from one point on the radius circle to a tip tip pixels inside it on
        // an axis and back to a second point on the circle. FILL closes the open contour when
        // drawing. With the 400 by 400 numbers, the top tip is at y = 200 - 170 + 60 = 90.
        path.reset();
        float thinStroke = quarterUnit;
        paint.setStrokeWidth(thinStroke);
        Paint.Style fill = Paint.Style.FILL;
        paint.setStyle(fill);
        double radiusD = radius;
        double centerXD = centerX;
        // The first and second corners of each triangle come from ArcGeometry offsets at two fixed
        // angles passed with radius and the centre. The same angle pairs recur in drawStarSweep,
        // so a change to the top triangle belongs in both places.
        float startX = (float) ArcGeometry.cosOffset(4.625122517784973, radiusD, centerXD);
        double centerYD = centerY;
        path.moveTo(startX, (float) ArcGeometry.sinOffset(4.625122517784973, radiusD, centerYD));
        float centerXF = centerX;
        int tip = unit * 6;
        path.lineTo(centerXF, centerY - radius + tip);
        path.lineTo((float) (Math.cos(4.799655442984406) * radiusD + centerXD),
                (float) ArcGeometry.sinOffset(4.799655442984406, radiusD, centerYD));
        canvas.drawPath(path, paint);
        // reset before each triangle matters because a Path keeps earlier contours. Without it,
        // every drawPath call would repaint the triangles drawn before it as part of the new
        // shape.
        path.reset();
        paint.setStrokeWidth(thinStroke);
        paint.setStyle(fill);
        path.moveTo((float) ArcGeometry.cosOffset(-0.08726646259971647, radiusD, centerXD),
                (float) ArcGeometry.sinOffset(-0.08726646259971647, radiusD, centerYD));
        float centerYF = centerY;
        // This tip lies on the horizontal axis, tip pixels in from the right end of the radius.
        // The next two triangles mirror it at the bottom and the left.
        path.lineTo(centerX + radius - tip, centerYF);
        path.lineTo((float) (Math.cos(0.08726646259971647) * radiusD + centerXD),
                (float) ArcGeometry.sinOffset(0.08726646259971647, radiusD, centerYD));
        canvas.drawPath(path, paint);
        path.reset();
        paint.setStrokeWidth(thinStroke);
        paint.setStyle(fill);
        path.moveTo((float) ArcGeometry.cosOffset(1.4835298641951802, radiusD, centerXD),
                (float) ArcGeometry.sinOffset(1.4835298641951802, radiusD, centerYD));
        path.lineTo(centerXF, centerY + radius - tip);
        path.lineTo((float) (Math.cos(1.6580627893946132) * radiusD + centerXD),
                (float) ArcGeometry.sinOffset(1.6580627893946132, radiusD, centerYD));
        canvas.drawPath(path, paint);
        path.reset();
        paint.setStrokeWidth(thinStroke);
        paint.setStyle(fill);
        path.moveTo((float) ArcGeometry.cosOffset(3.0543261909900763, radiusD, centerXD),
                (float) ArcGeometry.sinOffset(3.0543261909900763, radiusD, centerYD));
        path.lineTo(centerX - radius + tip, centerYF);
        path.lineTo((float) (Math.cos(3.2288591161895095) * radiusD + centerXD),
                (float) ArcGeometry.sinOffset(3.2288591161895095, radiusD, centerYD));
        canvas.drawPath(path, paint);
    }

    /**
     * Draws three concentric layers scaled by unit = width / 40: four 40 degree arcs at the edge,
     * a full ring, and four 70 degree arcs further in. Unlike drawFanSpokes, it parses the colour
     * directly with Color.parseColor and does not use ArcGeometry.
     */
    public static void drawRingGauge(int width, int height, String color, Canvas canvas) {
        Paint paint = new Paint(1);
        RectF rect = new RectF();
        int unit = width / 40;
        // Stroke is unit plus its integer quarter: unit 10 gives 12. Each arc starts exactly on an
        // axis (270, 0, 90, 180) and runs 40 degrees clockwise from it.
        paint.setStrokeWidth(unit / 4 + unit);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#" + color));
        float unitF = unit;
        rect.set(unitF, unitF, width - unit, height - unit);
        canvas.drawArc(rect, 270.0f, 40.0f, false, paint);
        canvas.drawArc(rect, 0.0f, 40.0f, false, paint);
        canvas.drawArc(rect, 90.0f, 40.0f, false, paint);
        canvas.drawArc(rect, 180.0f, 40.0f, false, paint);
        paint.setStrokeWidth(unitF);
        int inset2 = unit * 2;
        float inset2F = inset2;
        rect.set(inset2F, inset2F, width - inset2, height - inset2);
        // A 360 degree sweep draws a full ring at inset 2 * unit with stroke unit.
        canvas.drawArc(rect, 0.0f, 360.0f, false, paint);
        int inset3 = unit * 3;
        // inset3 / 2 uses integer division: unit 10 gives 15, and unit 3 gives 9 / 2 = 4. The arcs
        // cover 280..350, 10..80, 100..170 and 190..260, leaving 20 degree gaps centred on the
        // four axes.
        paint.setStrokeWidth(inset3 / 2);
        float inset3F = inset3;
        rect.set(inset3F, inset3F, width - inset3, height - inset3);
        canvas.drawArc(rect, 280.0f, 70.0f, false, paint);
        canvas.drawArc(rect, 10.0f, 70.0f, false, paint);
        canvas.drawArc(rect, 100.0f, 70.0f, false, paint);
        canvas.drawArc(rect, 190.0f, 70.0f, false, paint);
    }

    /**
     * Draws four concentric full rings, two wide marks on the horizontal axis and a dashed right
     * half-ring, all scaled by unit = width / 40. The paint is local, so the dash effect set near
     * the end affects only the last arc.
     */
    public static void drawCircleDial(int width, int height, String color, Canvas canvas) {
        Paint paint = new Paint(1);
        RectF rect = new RectF();
        int unit = width / 40;
        int halfUnit = unit / 2;
        float halfUnitF = halfUnit;
        paint.setStrokeWidth(halfUnitF);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#" + color));
        // Insetting the rectangle by half a unit keeps half of the halfUnit stroke inside the
        // view. For unit 10 the ring is 5 in from the edge, and its outer edge lies 2.5 in.
        rect.set(halfUnitF, halfUnitF, width - halfUnit, height - halfUnit);
        canvas.drawArc(rect, 270.0f, 360.0f, false, paint);
        paint.setStrokeWidth(unit);
        int inset3 = unit * 3;
        float inset3F = inset3;
        int right3 = width - inset3;
        int bottom3 = height - inset3;
        rect.set(inset3F, inset3F, right3, bottom3);
        canvas.drawArc(rect, 0.0f, 360.0f, false, paint);
        // thinStroke is computed in int and only then widened, so unit 10 gives 30 / 4 = 7 rather
        // than 7.5. The dash gap below uses the same value.
        float thinStroke = inset3 / 4;
        paint.setStrokeWidth(thinStroke);
        int inset45 = unit * 9 / 2;
        float inset45F = inset45;
        rect.set(inset45F, inset45F, width - inset45, height - inset45);
        canvas.drawArc(rect, 0.0f, 360.0f, false, paint);
        paint.setStrokeWidth(halfUnitF);
        int inset6 = unit * 6;
        float inset6F = inset6;
        rect.set(inset6F, inset6F, width - inset6, height - inset6);
        canvas.drawArc(rect, 0.0f, 360.0f, false, paint);
        // The stroke is five units wide, on a rectangle a quarter unit inside the inset-3 ring.
        // The arcs -20..20 and 160..200 are centred on the right and left axes. For unit 10 the
        // stroke is 50 and the rectangle runs from 32 to width - 32.
        int wideStroke = unit * 5;
        paint.setStrokeWidth(wideStroke);
        int quarterUnit = unit / 4;
        float markInset = inset3 + quarterUnit;
        rect.set(markInset, markInset, right3 - quarterUnit, bottom3 - quarterUnit);
        canvas.drawArc(rect, -20.0f, 40.0f, false, paint);
        canvas.drawArc(rect, 160.0f, 40.0f, false, paint);
        int dashInset = inset3 / 2;
        float dashInsetF = dashInset;
        paint.setStrokeWidth(dashInsetF);
        // Dash intervals are on and off lengths in pixels with phase 1. For unit 10 that is 50 / 4
        // = 12 on and 7 off. Setting the effect last keeps it off every earlier ring.
        paint.setPathEffect(new DashPathEffect(new float[]{wideStroke / 4, thinStroke}, 1.0f));
        rect.set(dashInsetF, dashInsetF, width - dashInset, height - dashInset);
        // A start of 270 with a sweep of 180 goes clockwise from the top through the right to the
        // bottom, so only the right half is dashed.
        canvas.drawArc(rect, 270.0f, 180.0f, false, paint);
    }

    /**
     * Draws partial rings, one dashed arc, a full inner ring, a top pointer triangle and a
     * hand-shaped filled path on the right, scaled by unit = width / 40. For 400 by 400: strokes
     * 20, 15, 30, 8, 5; insets 30, 45, 40, 65, 80; radius 170.
     */
    public static void drawStarSweep(int width, int height, String color, Canvas canvas) {
        Paint paint = new Paint(1);
        RectF rect = new RectF();
        Path path = new Path();
        int unit = width / 40;
        int centerX = width / 2;
        int centerY = height / 2;
        int radius = height < width ? centerY - unit * 3 : centerX - unit * 3;
        paint.setStrokeWidth(unit * 2);
        Paint.Style stroke = Paint.Style.STROKE;
        paint.setStyle(stroke);
        paint.setColor(Color.parseColor("#" + color));
        int inset3 = unit * 3;
        float inset3F = inset3;
        rect.set(inset3F, inset3F, width - inset3, height - inset3);
        // 255 plus 110 gives 365, so this arc ends 5 degrees past the positive x axis. drawArc
        // handles end angles beyond 360.
        canvas.drawArc(rect, 255.0f, 110.0f, false, paint);
        paint.setStrokeWidth(inset3 / 2);
        int inset45 = unit * 9 / 2;
        float inset45F = inset45;
        rect.set(inset45F, inset45F, width - inset45, height - inset45);
        canvas.drawArc(rect, 170.0f, 160.0f, false, paint);
        canvas.drawArc(rect, 70.0f, 60.0f, false, paint);
        paint.setStrokeWidth(inset3F);
        float halfUnitF = unit / 2;
        // For unit 10 the dashes are 5 pixels on and 10 off, with a 30 pixel stroke on the
        // inset-40 ring between 30 and 65 degrees.
        paint.setPathEffect(new DashPathEffect(new float[]{halfUnitF, unit}, 1.0f));
        int inset4 = unit * 4;
        float inset4F = inset4;
        rect.set(inset4F, inset4F, width - inset4, height - inset4);
        canvas.drawArc(rect, 30.0f, 35.0f, false, paint);
        // reset also clears anti-aliasing, style and colour, which is why those three are set
        // again next. Without the reset, every later ring and both filled paths would inherit the
        // dash effect.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(stroke);
        paint.setColor(Color.parseColor("#" + color));
        int quarterUnit = unit / 4;
        paint.setStrokeWidth(unit - quarterUnit);
        // unit * 13 / 2 multiplies before dividing, so odd units round down: unit 3 gives 19, and
        // unit 10 gives 65.
        int inset65 = unit * 13 / 2;
        float inset65F = inset65;
        rect.set(inset65F, inset65F, width - inset65, height - inset65);
        canvas.drawArc(rect, 15.0f, 190.0f, false, paint);
        paint.setStrokeWidth(halfUnitF);
        int inset8 = unit * 8;
        float inset8F = inset8;
        rect.set(inset8F, inset8F, width - inset8, height - inset8);
        canvas.drawArc(rect, 15.0f, 360.0f, false, paint);
        // The same top triangle as in drawFanSpokes, built from the same two angles and the same
        // six-unit tip.
        path.reset();
        float thinStroke = quarterUnit;
        paint.setStrokeWidth(thinStroke);
        paint.setStyle(Paint.Style.FILL);
        double centerXD = centerX;
        double radiusD = radius;
        float startX = (float) ArcGeometry.cosOffset(4.625122517784973, radiusD, centerXD);
        double centerYD = centerY;
        path.moveTo(startX, (float) ArcGeometry.sinOffset(4.625122517784973, radiusD, centerYD));
        int tip = unit * 6;
        path.lineTo(centerX, centerY - radius + tip);
        path.lineTo((float) (Math.cos(4.799655442984406) * radiusD + centerXD),
                (float) ArcGeometry.sinOffset(4.799655442984406, radiusD, centerYD));
        canvas.drawPath(path, paint);
        path.reset();
        // The hand radius is the horizontal radius of the inset-65 ring, measured from centerX
        // only, so the hand starts on that ring whatever the height. For width 400: handRadius 135
        // and handX 335.
        int handRadius = centerX - inset65;
        paint.setStrokeWidth(thinStroke);
        // FILL_AND_STROKE with the quarter-unit stroke thickens the filled outline by half that
        // width on each side.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        double handRadiusD = handRadius;
        // The first vertex is shifted left by half a unit from the ring point at the first hand
        // angle.
        path.moveTo((float) ArcGeometry.cosOffset(0.17453292519943295, handRadiusD, centerXD) - halfUnitF,
                (float) ArcGeometry.sinOffset(0.17453292519943295, handRadiusD, centerYD));
        int handX = centerX + handRadius;
        path.lineTo(handX + quarterUnit, unit * 5 + centerY);
        // PathHelper.lineToAndOffset receives the path, a target point, tip, 2 and handX. Its
        // returned float is used as the x of the next two vertices, so changing that call moves
        // the hand's outer edge.
        float tailX = PathHelper.lineToAndOffset(path, handX + inset45, unit * 11 + centerY, tip, 2, handX);
        path.lineTo(tailX, unit * 10 + centerY);
        path.lineTo(tailX, centerY + tip);
        // The last vertex lies on the hand ring at a second angle. The fill closes the contour
        // back to the first vertex without an explicit close.
        path.lineTo((float) (Math.cos(0.40142572795869574) * handRadiusD + centerXD),
                (float) ArcGeometry.sinOffset(0.40142572795869574, handRadiusD, centerYD));
        canvas.drawPath(path, paint);
    }

    /**
     * Draws an outer ring that is half solid and half dashed, a full thin ring, and four groups of
     * ticks, scaled by unit = width / 40.
     */
    public static void drawDashedRing(int width, int height, String color, Canvas canvas) {
        Paint paint = new Paint(1);
        RectF rect = new RectF();
        int unit = width / 40;
        paint.setStrokeWidth(unit / 2);
        Paint.Style stroke = Paint.Style.STROKE;
        paint.setStyle(stroke);
        paint.setColor(Color.parseColor("#" + color));
        float unitF = unit;
        rect.set(unitF, unitF, width - unit, height - unit);
        // The solid arcs cover 265..365 and 85..185, and the dashed arcs below cover 5..85 and
        // 185..265. Together they go once round the circle without overlap.
        canvas.drawArc(rect, 265.0f, 100.0f, false, paint);
        canvas.drawArc(rect, 85.0f, 100.0f, false, paint);
        // For unit 10 the dashes are 10 pixels on and 20 off with phase 1.
        paint.setPathEffect(new DashPathEffect(new float[]{unitF, unit * 2}, 1.0f));
        canvas.drawArc(rect, 5.0f, 80.0f, false, paint);
        canvas.drawArc(rect, 185.0f, 80.0f, false, paint);
        // reset removes the dash effect so the remaining rings and ticks draw solid.
        // Anti-aliasing, style and colour are restored after it.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(stroke);
        paint.setColor(Color.parseColor("#" + color));
        // unit * 3 / 4 is integer arithmetic: unit 10 gives 7, and unit 1 gives 0, a hairline.
        paint.setStrokeWidth(unit * 3 / 4);
        int inset4 = unit * 4;
        float inset4F = inset4;
        rect.set(inset4F, inset4F, width - inset4, height - inset4);
        canvas.drawArc(rect, 0.0f, 360.0f, false, paint);
        paint.setStrokeWidth(unitF);
        int inset35 = unit * 7 / 2;
        float inset35F = inset35;
        rect.set(inset35F, inset35F, width - inset35, height - inset35);
        // The ticks form four identical groups 90 degrees apart. Each group is a 20 degree arc
        // followed, after a 26 degree gap, by three 8 degree ticks 12 degrees apart, for example
        // 280..300, then 326, 338 and 350. Adding a tick means adding it to all four groups.
        canvas.drawArc(rect, 280.0f, 20.0f, false, paint);
        canvas.drawArc(rect, 326.0f, 8.0f, false, paint);
        canvas.drawArc(rect, 338.0f, 8.0f, false, paint);
        canvas.drawArc(rect, 350.0f, 8.0f, false, paint);
        canvas.drawArc(rect, 10.0f, 20.0f, false, paint);
        canvas.drawArc(rect, 56.0f, 8.0f, false, paint);
        canvas.drawArc(rect, 68.0f, 8.0f, false, paint);
        canvas.drawArc(rect, 80.0f, 8.0f, false, paint);
        canvas.drawArc(rect, 100.0f, 20.0f, false, paint);
        canvas.drawArc(rect, 146.0f, 8.0f, false, paint);
        canvas.drawArc(rect, 158.0f, 8.0f, false, paint);
        canvas.drawArc(rect, 170.0f, 8.0f, false, paint);
        canvas.drawArc(rect, 190.0f, 20.0f, false, paint);
        canvas.drawArc(rect, 236.0f, 8.0f, false, paint);
        canvas.drawArc(rect, 248.0f, 8.0f, false, paint);
        canvas.drawArc(rect, 260.0f, 8.0f, false, paint);
    }

    /**
     * Draws six layers of arcs at insets of 1, 2, 2.5, 3.5, 4 and 4.5 units, with stroke widths
     * changing between layers. Each partial layer repeats its pattern four times around the
     * circle, and the last layer is a full thin ring. unit is width / 40.
     */
    public static void drawSegmentedRing(int width, int height, String color, Canvas canvas) {
        Paint paint = new Paint(1);
        RectF rect = new RectF();
        int unit = width / 40;
        float unitF = unit;
        paint.setStrokeWidth(unitF);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#" + color));
        rect.set(unitF, unitF, width - unit, height - unit);
        // The 60 degree arcs cover 275..335, 15..75, 105..165 and 195..255, each starting 5
        // degrees past an axis.
        canvas.drawArc(rect, 275.0f, 60.0f, false, paint);
        canvas.drawArc(rect, 15.0f, 60.0f, false, paint);
        canvas.drawArc(rect, 105.0f, 60.0f, false, paint);
        canvas.drawArc(rect, 195.0f, 60.0f, false, paint);
        int inset2 = unit * 2;
        float inset2F = inset2;
        rect.set(inset2F, inset2F, width - inset2, height - inset2);
        // This layer keeps the stroke of width unit from the layer above and adds 10 degree marks
        // at 280, 20, 110 and 200.
        canvas.drawArc(rect, 280.0f, 10.0f, false, paint);
        canvas.drawArc(rect, 20.0f, 10.0f, false, paint);
        canvas.drawArc(rect, 110.0f, 10.0f, false, paint);
        canvas.drawArc(rect, 200.0f, 10.0f, false, paint);
        int halfUnit = unit / 2;
        // Stroke is two units plus half a unit in int: unit 10 gives 25, on the ring inset unit *
        // 5 / 2 = 25.
        paint.setStrokeWidth(inset2 + halfUnit);
        int inset25 = unit * 5 / 2;
        float inset25F = inset25;
        rect.set(inset25F, inset25F, width - inset25, height - inset25);
        canvas.drawArc(rect, 320.0f, 15.0f, false, paint);
        canvas.drawArc(rect, 60.0f, 15.0f, false, paint);
        canvas.drawArc(rect, 150.0f, 15.0f, false, paint);
        canvas.drawArc(rect, 240.0f, 15.0f, false, paint);
        paint.setStrokeWidth(halfUnit);
        int inset35 = unit * 7 / 2;
        float inset35F = inset35;
        rect.set(inset35F, inset35F, width - inset35, height - inset35);
        canvas.drawArc(rect, 270.0f, 65.0f, false, paint);
        canvas.drawArc(rect, 5.0f, 65.0f, false, paint);
        canvas.drawArc(rect, 100.0f, 65.0f, false, paint);
        canvas.drawArc(rect, 190.0f, 65.0f, false, paint);
        // unit * 3 / 2 rounds down for odd units: unit 3 gives 4.
        paint.setStrokeWidth(unit * 3 / 2);
        int inset4 = unit * 4;
        float inset4F = inset4;
        rect.set(inset4F, inset4F, width - inset4, height - inset4);
        canvas.drawArc(rect, 40.0f, 10.0f, false, paint);
        canvas.drawArc(rect, 130.0f, 10.0f, false, paint);
        canvas.drawArc(rect, 210.0f, 10.0f, false, paint);
        canvas.drawArc(rect, 300.0f, 10.0f, false, paint);
        // unit / 4 is 0 for unit below 4, which Android draws as a hairline.
        paint.setStrokeWidth(unit / 4);
        int inset45 = unit * 9 / 2;
        float inset45F = inset45;
        rect.set(inset45F, inset45F, width - inset45, height - inset45);
        canvas.drawArc(rect, 15.0f, 360.0f, false, paint);
    }

    /**
     * Draws a ring of filled dots that shrink step by step, radius taken from the shorter
     * half-side minus two units. For 400 by 400: unit 10 and radius 180.
     */
    public static void drawDotCircle(int width, int height, String color, Canvas canvas) {
        Paint paint = new Paint(1);
        int unit = width / 40;
        int centerX = width / 2;
        int centerY = height / 2;
        int radius = height < width ? centerY - unit * 2 : centerX - unit * 2;
        paint.setStrokeWidth(unit / 2);
        ArcGeometry.setStyleAndColor(paint, Paint.Style.FILL_AND_STROKE, "#", color);
        // degrees goes 0, 10, ..., 360 in exact steps and 360 passes the test, so the loop draws
        // 37 dots. scale falls by 0.1 on each pass, so the scale test never ends the loop, and by
        // the last dot scale is close to zero.
        double degrees = 0.0;
        // Dots shrink a little with every 10 degree step around the circle.
        for (double scale = 3.6; scale <= 36.0 && degrees <= 360.0; scale -= 0.1, degrees += 10.0) {
            // degrees is converted to radians, and the constant 80 is then added to the result as
            // it stands. Every dot is therefore turned by the same amount, and the first and last
            // dots are exactly 2 pi apart in angle.
            double angle = 3.141592653589793 * degrees / 180.0 + 80.0;
            double radiusD = radius;
            // The dot radius is unit * 3 * scale / 10. For unit 10 the first dot has radius 10.8,
            // the second 10.5, and so on down towards zero.
            canvas.drawCircle((float) ArcGeometry.cosOffset(angle, radiusD, centerX),
                    (float) ArcGeometry.sinOffset(angle, radiusD, centerY),
                    (float) (unit * 3 * scale / 10.0), paint);
        }
    }

    /**
     * Builds a closed four-vertex path on a circle sized from the smaller side, fills it with
     * colour 0 and then strokes it in the given colour with width unit = width / 40.
     */
    public static void drawSquare(int width, int height, String color, Canvas canvas) {
        int unit = width / 40;
        float widthF = width;
        float centerX = widthF / 2.0f;
        float heightF = height;
        float centerY = heightF / 2.0f;
        // Using 0.48 of the smaller side leaves room for half the stroke. For 400 by 400: radius
        // 192, stroke 10, so the outline reaches 197 of the 200 available.
        float radius = width > height ? heightF * 0.48f : widthF * 0.48f;
        Path path = new Path();
        // One vertex is placed at angle 0 before the loop and the loop adds corners 1 to 3.
        // close() draws the fourth side back to the start.
        double step = (Math.PI * 2) / 4;
        path.reset();
        double centerXD = centerX;
        double radiusD = radius;
        float startX = (float) ArcGeometry.cosOffset(0.0, radiusD, centerXD);
        double centerYD = centerY;
        path.moveTo(startX, (float) ArcGeometry.sinOffset(0.0, radiusD, centerYD));
        for (int corner = 1; corner < 4; corner++) {
            double angle = step * corner;
            path.lineTo((float) ArcGeometry.cosOffset(angle, radiusD, centerXD),
                    (float) ArcGeometry.sinOffset(angle, radiusD, centerYD));
        }
        path.close();
        // Colour 0 is fully transparent, so the fill pass leaves the interior showing whatever is
        // behind it. The CornerPathEffect stays on the paint for the stroke pass as well.
        Paint paint = new Paint(1);
        paint.setColor(0);
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(new CornerPathEffect(0.0f));
        canvas.drawPath(path, paint);
        // The same paint is reused, so only the width, colour and style change between the fill
        // and the stroke.
        paint.setStrokeWidth(unit);
        paint.setColor(Color.parseColor("#" + color));
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);
    }

    /**
     * Same construction as drawSquare with five vertices: one at angle 0 and four added by the
     * loop, then closed.
     */
    public static void drawPentagon(int width, int height, String color, Canvas canvas) {
        int unit = width / 40;
        float widthF = width;
        float centerX = widthF / 2.0f;
        float heightF = height;
        float centerY = heightF / 2.0f;
        float radius = width > height ? heightF * 0.48f : widthF * 0.48f;
        Path path = new Path();
        // Each corner is one fifth of a full turn past the previous one.
        double step = (Math.PI * 2) / 5;
        path.reset();
        double centerXD = centerX;
        double radiusD = radius;
        float startX = (float) ArcGeometry.cosOffset(0.0, radiusD, centerXD);
        double centerYD = centerY;
        path.moveTo(startX, (float) ArcGeometry.sinOffset(0.0, radiusD, centerYD));
        for (int corner = 1; corner < 5; corner++) {
            double angle = step * corner;
            path.lineTo((float) ArcGeometry.cosOffset(angle, radiusD, centerXD),
                    (float) ArcGeometry.sinOffset(angle, radiusD, centerYD));
        }
        path.close();
        Paint paint = new Paint(1);
        paint.setColor(0);
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(new CornerPathEffect(0.0f));
        canvas.drawPath(path, paint);
        paint.setStrokeWidth(unit);
        paint.setColor(Color.parseColor("#" + color));
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);
    }

    /**
     * Same construction as drawSquare with six vertices, but the interior is filled black and no
     * CornerPathEffect is set.
     */
    public static void drawHexagon(int width, int height, String color, Canvas canvas) {
        int unit = width / 40;
        float widthF = width;
        float centerX = widthF / 2.0f;
        float heightF = height;
        float centerY = heightF / 2.0f;
        float radius = width > height ? heightF * 0.48f : widthF * 0.48f;
        Path path = new Path();
        double step = (Math.PI * 2) / 6;
        path.reset();
        double centerXD = centerX;
        double radiusD = radius;
        float startX = (float) ArcGeometry.cosOffset(0.0, radiusD, centerXD);
        double centerYD = centerY;
        path.moveTo(startX, (float) ArcGeometry.sinOffset(0.0, radiusD, centerYD));
        for (int corner = 1; corner < 6; corner++) {
            double angle = step * corner;
            path.lineTo((float) ArcGeometry.cosOffset(angle, radiusD, centerXD),
                    (float) ArcGeometry.sinOffset(angle, radiusD, centerYD));
        }
        path.close();
        Paint paint = new Paint(1);
        paint.setColor(0);
        paint.setStyle(Paint.Style.FILL);
        // This overrides the colour 0 set two lines above, so the fill is opaque black.
        paint.setColor(Color.BLACK);
        canvas.drawPath(path, paint);
        paint.setStrokeWidth(unit);
        paint.setColor(Color.parseColor("#" + color));
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);
    }

    @Override
    public final void setColorHex(String colorCode) {
        switch (this.variant) {
            case 0:
                this.colorCode = colorCode;
                if (this.attached) {
                    invalidate();
                }
                return;
            case 1:
                this.colorCode = colorCode;
                if (this.attached) {
                    invalidate();
                }
                return;
            default:
                this.colorCode = colorCode;
                if (this.attached) {
                    invalidate();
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

    /**
     * Writes nothing when width and height are both 0, so the earlier colour and paint remain.
     * Case 0 stores width in iconType, and its stroke is five times width / 60: width 120 gives 2,
     * so the stroke is 10. The default branch serves variant 1 and every other variant: it sets
     * strokeWidth to height / 50 (100 gives 2) and a fresh stroke paint, and leaves iconType and
     * height untouched.
     */
    public final void configure(int width, int height, String colorCode) {
        switch (this.variant) {
            case 0:
                if (width != 0 || height != 0) {
                    this.iconType = width;
                    this.height = height;
                    this.colorCode = colorCode;
                    this.strokeWidth = width / 60;
                    Paint paint = new Paint(1);
                    this.paint = paint;
                    paint.setStrokeWidth(this.strokeWidth * 5);
                    ((Paint) this.paint).setStyle(Paint.Style.STROKE);
                }
                return;
            default:
                if (width != 0 || height != 0) {
                    this.colorCode = colorCode;
                    this.strokeWidth = height / 50;
                    Paint paint = new Paint(1);
                    this.paint = paint;
                    paint.setStyle(Paint.Style.STROKE);
                }
                return;
        }
    }

    /**
     * Sets iconType to 20, which makes the default onDraw call drawHexagon, and stores the drawing
     * size in the shared fields as the class comment describes. The parameters are in the order
     * width, colour, height. No invalidate is called, so the change shows at the next draw. For
     * variant 0, iconType 20 would be read as a 20 pixel width instead.
     */
    public final void configureHexagon(int width, String colorCode, int height) {
        this.iconType = 20;
        this.colorCode = colorCode;
        this.height = width;
        this.strokeWidth = height;
    }

    @Override
    public final void onAttachedToWindow() {
        // The three branches are identical, so the ordering note below applies to every variant.
        switch (this.variant) {
            case 0:
                super.onAttachedToWindow();
                // The flag is set after super.onAttachedToWindow and cleared before
                // super.onDetachedFromWindow, so setColorHex invalidates only between those two
                // points.
                this.attached = true;
                return;
            case 1:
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
    public final void onDetachedFromWindow() {
        switch (this.variant) {
            case 0:
                // Clearing the flag first means a setColorHex reached during the superclass
                // detach stores the colour without invalidating.
                this.attached = false;
                super.onDetachedFromWindow();
                return;
            case 1:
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
    public final void onDraw(Canvas canvas) {
        switch (this.variant) {
            case 0: {
                super.onDraw(canvas);
                Paint paint = (Paint) this.paint;
                // The colour is applied on every draw, which lets setColorHex change only
                // colorCode.
                ViewHelpers.setPaintColor("#", this.colorCode, paint);
                float centerX = this.iconType / 2.0f;
                // The radius is half the stored width minus three stroke units. Width 120 gives
                // centre 60, strokeWidth 2, radius 54 and stroke 10, so the outer edge reaches 59
                // and stays within the view.
                canvas.drawCircle(centerX, this.height / 2.0f, centerX - this.strokeWidth * 3, (Paint) this.paint);
                return;
            }
            case 1: {
                super.onDraw(canvas);
                // The stored width and height are replaced with the real view size on each draw,
                // so variant 1 follows layout changes whatever size configure received.
                this.iconType = getWidth();
                this.height = getHeight();
                ((Paint) this.paint).setStyle(Paint.Style.STROKE);
                Paint paint = (Paint) this.paint;
                ViewHelpers.setPaintColor("#", this.colorCode, paint);
                ((Paint) this.paint).setStrokeWidth(this.strokeWidth / 5.0f);
                // The stroke is strokeWidth / 5 as a float, so height 100 at configure gives
                // strokeWidth 2 and a 0.4 pixel stroke. The rectangle runs from 0,0 to width by
                // height - 2.
                canvas.drawRect(0.0f, 0.0f, this.iconType, this.height - this.strokeWidth, (Paint) this.paint);
                return;
            }
            default: {
                super.onDraw(canvas);
                // The drawing size comes from the shared fields, not from getWidth or getHeight.
                // Types 1 to 7 scale by width / 30; types 8 to 10 and the static methods scale by
                // width / 40.
                int width = this.height;
                int height = this.strokeWidth;
                int type = this.iconType;
                if (type == 1) {
                    String color = this.colorCode;
                    int unit = width / 30;
                    int centerX = width / 2;
                    int centerY = height / 2;
                    // The radius is taken from the shorter side minus one unit. For 300 by 300:
                    // unit 10, centre 150, radius 140, thirdUnit 3, ringRadius 137.
                    int radius = width < height ? centerX - unit : centerY - unit;
                    Paint paint = new Paint(1);
                    // The dash lengths of 3 on, 3 off, with phase 5, are fixed pixel values and do
                    // not scale with the view.
                    DashPathEffect effect = new DashPathEffect(new float[]{3.0f, 3.0f}, 5.0f);
                    RectF rect = new RectF();
                    int thirdUnit = unit / 3;
                    int ringRadius = radius - thirdUnit;
                    ViewHelpers.setPaintColor("#", color, paint);
                    Paint.Style stroke = Paint.Style.STROKE;
                    paint.setStyle(stroke);
                    float unitF = unit;
                    paint.setStrokeWidth(unitF);
                    int left = centerX - ringRadius;
                    int top = centerY - ringRadius;
                    int right = centerX + ringRadius;
                    int bottom = ringRadius + centerY;
                    rect.set(left, top, right, bottom);
                    // The arcs cover -60..30 solid, 30..135 dashed and 135..270 solid. This leaves
                    // 270..300 for the three ticks below, so the pieces close the circle without
                    // overlap.
                    canvas.drawArc(rect, -60.0f, 90.0f, false, paint);
                    paint.setPathEffect(effect);
                    canvas.drawArc(rect, 30.0f, 105.0f, false, paint);
                    // reset drops the dash effect before the next solid arc. Anti-aliasing,
                    // colour, style and width are set again after it.
                    paint.reset();
                    paint.setAntiAlias(true);
                    paint.setColor(Color.parseColor("#" + color));
                    paint.setStyle(stroke);
                    paint.setStrokeWidth(unitF);
                    canvas.drawArc(rect, 135.0f, 135.0f, false, paint);
                    // The ticks sit on a ring thirdUnit smaller, with widths halfUnit, thirdUnit,
                    // halfUnit. For unit 10 those are 5, 3 and 5.
                    rect.set(left + thirdUnit, top + thirdUnit, right - thirdUnit, bottom - thirdUnit);
                    float halfUnitF = unit / 2;
                    paint.setStrokeWidth(halfUnitF);
                    canvas.drawArc(rect, 270.0f, 10.0f, false, paint);
                    paint.setStrokeWidth(thirdUnit);
                    canvas.drawArc(rect, 280.0f, 10.0f, false, paint);
                    paint.setStrokeWidth(halfUnitF);
                    canvas.drawArc(rect, 290.0f, 10.0f, false, paint);
                } else if (type == 2) {
                    String color = this.colorCode;
                    int unit = width / 30;
                    int centerX = width / 2;
                    int centerY = height / 2;
                    int radius = width < height ? centerX - unit : centerY - unit;
                    Paint paint = new Paint(1);
                    RectF rect = new RectF();
                    // For 300 by 300: radius 140, innerRadius 120 and sixthUnit 1, so the thin
                    // stroke is 1 pixel.
                    int innerRadius = radius - unit * 2;
                    // The thin circle and the half-arc use the "#80" prefix. From the next colour
                    // change on, the colour is parsed with a plain "#".
                    ViewHelpers.setPaintColor("#80", color, paint);
                    Paint.Style stroke = Paint.Style.STROKE;
                    paint.setStyle(stroke);
                    int sixthUnit = unit / 6;
                    paint.setStrokeWidth(sixthUnit);
                    canvas.drawCircle(centerX, centerY, innerRadius, paint);
                    int left = centerX - innerRadius;
                    int top = centerY - innerRadius;
                    int right = centerX + innerRadius;
                    int bottom = centerY + innerRadius;
                    // This rectangle is one unit inside the circle (radius 110 in the example),
                    // and the -90 start with a 180 sweep draws the right half.
                    rect.set(left + unit, top + unit, right - unit, bottom - unit);
                    canvas.drawArc(rect, -90.0f, 180.0f, false, paint);
                    paint.setColor(Color.parseColor("#" + color));
                    paint.setStyle(stroke);
                    paint.setStrokeWidth(unit);
                    int halfUnit = unit / 2;
                    // Stroke unit on radius innerRadius - halfUnit, 115 in the example, from 0 to
                    // 60 degrees.
                    rect.set(left + halfUnit, top + halfUnit, right - halfUnit, bottom - halfUnit);
                    canvas.drawArc(rect, 0.0f, 60.0f, false, paint);
                    paint.setStrokeWidth(unit * 3 / 2);
                    // The outer arc is on radius innerRadius + unit - sixthUnit (129 in the
                    // example) with stroke unit * 3 / 2 = 15, from 250 to 290 degrees, centred on
                    // the top.
                    rect.set(left - unit + sixthUnit, top - unit + sixthUnit, right + unit - sixthUnit,
                            bottom + unit - sixthUnit);
                    canvas.drawArc(rect, 250.0f, 40.0f, false, paint);
                } else if (type == 3) {
                    String color = this.colorCode;
                    int unit = width / 30;
                    int centerX = width / 2;
                    int centerY = height / 2;
                    int radius = width < height ? centerX - unit : centerY - unit;
                    Paint paint = new Paint(1);
                    RectF rect = new RectF();
                    // For 300 by 300: unit 10 and innerRadius 120, and the circle stroke is unit /
                    // 2 = 5.
                    int innerRadius = radius - unit * 2;
                    ViewHelpers.setPaintColor("#", color, paint);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(unit / 2);
                    canvas.drawCircle(centerX, centerY, innerRadius, paint);
                    int left = centerX - innerRadius;
                    int outerOffset = unit * 3 / 2;
                    int top = centerY - innerRadius;
                    int right = centerX + innerRadius;
                    int bottom = centerY + innerRadius;
                    // The arcs sit on radius innerRadius + 1.5 units (135 in the example). They
                    // are three 100 degree arcs whose starts are 120 degrees apart, so the gaps
                    // between them are 20 degrees.
                    rect.set(left - outerOffset, top - outerOffset, right + outerOffset, bottom + outerOffset);
                    canvas.drawArc(rect, -90.0f, 100.0f, false, paint);
                    canvas.drawArc(rect, 30.0f, 100.0f, false, paint);
                    canvas.drawArc(rect, 150.0f, 100.0f, false, paint);
                    paint.setStrokeWidth(outerOffset);
                    // The three 10 degree ticks are also 120 degrees apart, at 0, 120 and 240, on
                    // radius innerRadius + unit with a 15 pixel stroke.
                    rect.set(left - unit, top - unit, right + unit, bottom + unit);
                    canvas.drawArc(rect, 0.0f, 10.0f, false, paint);
                    canvas.drawArc(rect, 120.0f, 10.0f, false, paint);
                    canvas.drawArc(rect, 240.0f, 10.0f, false, paint);
                } else if (type == 4) {
                    String color = this.colorCode;
                    Paint paint = new Paint(1);
                    RectF rect = new RectF();
                    DashPathEffect effect = new DashPathEffect(new float[]{3.0f, 3.0f}, 5.0f);
                    int unit = width / 30;
                    int centerX = width / 2;
                    int centerY = height / 2;
                    int doubleUnit = unit * 2;
                    // innerRadius is two units inside the radius: for 300 by 300 it is 140 - 20 =
                    // 120.
                    int innerRadius = (width < height ? centerX - unit : centerY - unit) - doubleUnit;
                    ViewHelpers.setPaintColor("#", color, paint);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(unit / 5);
                    float doubleUnitF = doubleUnit;
                    paint.setStrokeWidth(doubleUnitF);
                    int left = centerX - innerRadius;
                    float outerLeft = left - unit;
                    int top = centerY - innerRadius;
                    float outerTop = top - unit;
                    int right = centerX + innerRadius;
                    float outerRight = right + unit;
                    int bottom = centerY + innerRadius;
                    float outerBottom = bottom + unit;
                    rect.set(outerLeft, outerTop, outerRight, outerBottom);
                    // The wide arcs on radius innerRadius + unit (130) run from 290 to 420, that
                    // is to 60 degrees, and from 250 to 270, with stroke 2 * unit = 20.
                    canvas.drawArc(rect, 290.0f, 130.0f, false, paint);
                    canvas.drawArc(rect, 250.0f, 20.0f, false, paint);
                    int halfUnit = unit / 2;
                    float midLeft = left - halfUnit;
                    float midTop = top - halfUnit;
                    float midRight = right + halfUnit;
                    float midBottom = bottom + halfUnit;
                    rect.set(midLeft, midTop, midRight, midBottom);
                    float unitF = unit;
                    paint.setStrokeWidth(unitF);
                    // The middle ring is half a unit outside innerRadius (125), stroked at unit,
                    // with 20 degree arcs from 270, 60 and 100.
                    canvas.drawArc(rect, 270.0f, 20.0f, false, paint);
                    canvas.drawArc(rect, 60.0f, 20.0f, false, paint);
                    canvas.drawArc(rect, 100.0f, 20.0f, false, paint);
                    paint.setStrokeWidth(doubleUnitF);
                    rect.set(outerLeft, outerTop, outerRight, outerBottom);
                    canvas.drawArc(rect, 120.0f, 10.0f, false, paint);
                    int quarterUnit = unit / 4;
                    // quarterUnit is unit / 4 in int, 2 for unit 10, so this arc sits on radius
                    // 122 with stroke unit / 3 = 3.
                    rect.set(left - quarterUnit, top - quarterUnit, right + quarterUnit, bottom + quarterUnit);
                    paint.setStrokeWidth(unit / 3);
                    canvas.drawArc(rect, 120.0f, 100.0f, false, paint);
                    int wideOffset = unit * 3 / 2;
                    // wideOffset is unit * 3 / 2 = 15, putting this arc at radius 135 with stroke
                    // halfUnit = 5, over the same 120..220 span.
                    rect.set(left - wideOffset, top - wideOffset, right + wideOffset, bottom + wideOffset);
                    paint.setStrokeWidth(halfUnit);
                    canvas.drawArc(rect, 120.0f, 100.0f, false, paint);
                    // The dash effect is set just before the last arc, so only the 80..100 arc on
                    // the middle ring is dashed.
                    paint.setPathEffect(effect);
                    rect.set(midLeft, midTop, midRight, midBottom);
                    paint.setStrokeWidth(unitF);
                    canvas.drawArc(rect, 80.0f, 20.0f, false, paint);
                } else if (type == 5) {
                    String color = this.colorCode;
                    Paint paint = new Paint(1);
                    RectF rect = new RectF();
                    int unit = width / 30;
                    int centerX = width / 2;
                    int centerY = height / 2;
                    int radius;
                    // The shorter side decides the radius, as in the other types. For 300 by 300
                    // the radius is 140 and innerRadius is 120.
                    if (width < height) {
                        radius = centerX - unit;
                    } else {
                        radius = centerY - unit;
                    }
                    int doubleUnit = unit * 2;
                    int innerRadius = radius - doubleUnit;
                    ViewHelpers.setPaintColor("#80", color, paint);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(unit / 5);
                    int halfUnit = unit / 2;
                    // The faint ring lies half a unit outside the radius (145 in the example) with
                    // stroke unit / 5 = 2, before the colour is switched to the "#" form.
                    canvas.drawCircle(centerX, centerY, radius + halfUnit, paint);
                    ViewHelpers.setPaintColor("#", color, paint);
                    float doubleUnitF = doubleUnit;
                    paint.setStrokeWidth(doubleUnitF);
                    int left = centerX - innerRadius;
                    int outerLeft = left - unit;
                    float outerLeftF = outerLeft;
                    int top = centerY - innerRadius;
                    int outerTop = top - unit;
                    float outerTopF = outerTop;
                    int right = centerX + innerRadius;
                    int outerRight = right + unit;
                    float outerRightF = outerRight;
                    int bottom = innerRadius + centerY;
                    int outerBottom = bottom + unit;
                    float outerBottomF = outerBottom;
                    rect.set(outerLeftF, outerTopF, outerRightF, outerBottomF);
                    // Wide arcs with stroke 2 * unit on radius innerRadius + unit (130): -10..55
                    // and 90..135.
                    canvas.drawArc(rect, -10.0f, 65.0f, false, paint);
                    canvas.drawArc(rect, 90.0f, 45.0f, false, paint);
                    rect.set(left - halfUnit, top - halfUnit, right + halfUnit, bottom + halfUnit);
                    float unitF = unit;
                    paint.setStrokeWidth(unitF);
                    canvas.drawArc(rect, 55.0f, 45.0f, false, paint);
                    canvas.drawArc(rect, 60.0f, 20.0f, false, paint);
                    canvas.drawArc(rect, 100.0f, 20.0f, false, paint);
                    // The far ring is innerRadius + 1.5 units (135 in the example). Its values are
                    // kept in locals because the drawing returns to it at the end.
                    float farLeft = outerLeft - halfUnit;
                    float farTop = outerTop - halfUnit;
                    float farRight = outerRight + halfUnit;
                    float farBottom = outerBottom + halfUnit;
                    rect.set(farLeft, farTop, farRight, farBottom);
                    paint.setStrokeWidth(unitF);
                    canvas.drawArc(rect, 120.0f, 100.0f, false, paint);
                    paint.setStrokeWidth(unit / 3);
                    // The thin arc from 180 to 270 sits exactly on innerRadius, with stroke unit /
                    // 3.
                    rect.set(left, top, right, bottom);
                    canvas.drawArc(rect, 180.0f, 90.0f, false, paint);
                    // The rectangle and stroke are set back to the outer ring for the two short
                    // wide arcs, then to the far ring for the last two arcs.
                    rect.set(outerLeftF, outerTopF, outerRightF, outerBottomF);
                    paint.setStrokeWidth(doubleUnitF);
                    canvas.drawArc(rect, 250.0f, 10.0f, false, paint);
                    canvas.drawArc(rect, 300.0f, 30.0f, false, paint);
                    rect.set(farLeft, farTop, farRight, farBottom);
                    paint.setStrokeWidth(unitF);
                    canvas.drawArc(rect, 260.0f, 40.0f, false, paint);
                    canvas.drawArc(rect, 330.0f, 30.0f, false, paint);
                } else if (type == 6) {
                    String color = this.colorCode;
                    Paint paint = new Paint(1);
                    RectF rect = new RectF();
                    int unit = width / 30;
                    int centerX = width / 2;
                    int centerY = height / 2;
                    int radius;
                    if (width < height) {
                        radius = centerX - unit;
                    } else {
                        radius = centerY - unit;
                    }
                    // innerRadius is four units inside the radius: for 300 by 300, 140 - 40 = 100.
                    int innerRadius = radius - unit * 4;
                    ViewHelpers.setPaintColor("#80", color, paint);
                    paint.setStyle(Paint.Style.STROKE);
                    // thinStroke comes from int division, so unit 10 gives 2. It is both the width
                    // of the faint circles and the radius of each dot.
                    float thinStroke = unit / 5;
                    paint.setStrokeWidth(thinStroke);
                    float centerXF = centerX;
                    float centerYF = centerY;
                    canvas.drawCircle(centerXF, centerYF, radius, paint);
                    canvas.drawCircle(centerXF, centerYF, innerRadius, paint);
                    ViewHelpers.setPaintColor("#", color, paint);
                    paint.setStrokeWidth(unit);
                    // Arcs of width unit on the outer circle (radius 140): -45..0, 10..60 and
                    // 120..240.
                    rect.set(centerX - radius, centerY - radius, centerX + radius, radius + centerY);
                    canvas.drawArc(rect, -45.0f, 45.0f, false, paint);
                    canvas.drawArc(rect, 10.0f, 50.0f, false, paint);
                    canvas.drawArc(rect, 120.0f, 120.0f, false, paint);
                    paint.setStyle(Paint.Style.FILL_AND_STROKE);
                    paint.setStrokeWidth(thinStroke);
                    double centerXD = centerX;
                    // The dots sit two units outside innerRadius, that is two units inside the
                    // radius: 120 in the example, halfway between the two faint circles.
                    double dotRadius = unit * 2 + innerRadius;
                    // In this branch ArcGeometry.sinOffset supplies x and ArcGeometry.cosOffset supplies y, the
                    // reverse of the pairing in the static draw methods; keep the pairing as it is
                    // when adding dots.
                    float firstX = (float) ArcGeometry.sinOffset(0.0, dotRadius, centerXD);
                    double centerYD = centerY;
                    // Twelve dots are drawn at fixed angles, each with radius thinStroke and
                    // filled by FILL_AND_STROKE.
                    canvas.drawCircle(firstX, (float) ArcGeometry.cosOffset(0.0, dotRadius, centerYD), thinStroke, paint);
                    canvas.drawCircle((float) ArcGeometry.sinOffset(3.141592653589793,
                            dotRadius, centerXD), (float) ArcGeometry.cosOffset(3.141592653589793, dotRadius, centerYD),
                            thinStroke, paint);
                    canvas.drawCircle((float) ArcGeometry.sinOffset(1.5707963267948966,
                            dotRadius, centerXD), (float) ArcGeometry.cosOffset(1.5707963267948966, dotRadius, centerYD),
                            thinStroke, paint);
                    canvas.drawCircle((float) ArcGeometry.sinOffset(1.9198621771937625,
                            dotRadius, centerXD), (float) ArcGeometry.cosOffset(1.9198621771937625, dotRadius, centerYD),
                            thinStroke, paint);
                    canvas.drawCircle((float) ArcGeometry.sinOffset(2.2689280275926285,
                            dotRadius, centerXD), (float) ArcGeometry.cosOffset(2.2689280275926285, dotRadius, centerYD),
                            thinStroke, paint);
                    canvas.drawCircle((float) ArcGeometry.sinOffset(1.2217304763960306,
                            dotRadius, centerXD), (float) ArcGeometry.cosOffset(1.2217304763960306, dotRadius, centerYD),
                            thinStroke, paint);
                    canvas.drawCircle((float) ArcGeometry.sinOffset(0.8726646259971648,
                            dotRadius, centerXD), (float) ArcGeometry.cosOffset(0.8726646259971648, dotRadius, centerYD),
                            thinStroke, paint);
                    canvas.drawCircle((float) ArcGeometry.sinOffset(4.71238898038469,
                            dotRadius, centerXD), (float) ArcGeometry.cosOffset(4.71238898038469, dotRadius, centerYD),
                            thinStroke, paint);
                    canvas.drawCircle((float) ArcGeometry.sinOffset(4.363323129985823,
                            dotRadius, centerXD), (float) ArcGeometry.cosOffset(4.363323129985823, dotRadius, centerYD),
                            thinStroke, paint);
                    canvas.drawCircle((float) ArcGeometry.sinOffset(4.014257279586958,
                            dotRadius, centerXD), (float) ArcGeometry.cosOffset(4.014257279586958, dotRadius, centerYD),
                            thinStroke, paint);
                    canvas.drawCircle((float) ArcGeometry.sinOffset(5.061454830783555,
                            dotRadius, centerXD), (float) ArcGeometry.cosOffset(5.061454830783555, dotRadius, centerYD),
                            thinStroke, paint);
                    canvas.drawCircle((float) ArcGeometry.sinOffset(5.410520681182422,
                            dotRadius, centerXD), (float) ArcGeometry.cosOffset(5.410520681182422, dotRadius, centerYD),
                            thinStroke, paint);
                } else if (type == 7) {
                    String color = this.colorCode;
                    Paint paint = new Paint(1);
                    RectF rect = new RectF();
                    DashPathEffect effect = new DashPathEffect(new float[]{4.0f, 4.0f}, 5.0f);
                    int unit = width / 30;
                    int centerX = width / 2;
                    int centerY = height / 2;
                    int radius;
                    if (width < height) {
                        radius = centerX - unit;
                    } else {
                        radius = centerY - unit;
                    }
                    // As in type 6, innerRadius is four units inside the radius: 100 for a radius
                    // of 140.
                    int innerRadius = radius - unit * 4;
                    ViewHelpers.setPaintColor("#80", color, paint);
                    Paint.Style stroke = Paint.Style.STROKE;
                    paint.setStyle(stroke);
                    paint.setStrokeWidth(unit / 5);
                    // The "#80" colour set above is replaced here before anything is drawn, so the
                    // spokes and the first arc use the plain colour.
                    paint.setColor(Color.parseColor("#" + color));
                    paint.setStyle(Paint.Style.FILL_AND_STROKE);
                    float unitF = unit;
                    paint.setStrokeWidth(unitF);
                    double centerXD = centerX;
                    double innerRadiusD = innerRadius;
                    float startX = (float) ArcGeometry.sinOffset(0.0, innerRadiusD, centerXD);
                    double centerYD = centerY;
                    float startY = (float) ArcGeometry.cosOffset(0.0, innerRadiusD, centerYD);
                    double outerRadiusD = radius;
                    // Four spokes of width unit run from innerRadius to the radius at angles 0,
                    // pi/2, pi and 3pi/2, with x and y from the same ArcGeometry pairing as the
                    // dots in type 6.
                    canvas.drawLine(startX, startY,
                            (float) ArcGeometry.sinOffset(0.0, outerRadiusD, centerXD),
                            (float) ArcGeometry.cosOffset(0.0, outerRadiusD, centerYD), paint);
                    canvas.drawLine((float) ArcGeometry.sinOffset(1.5707963267948966,
                            innerRadiusD, centerXD), (float) ArcGeometry.cosOffset(1.5707963267948966, innerRadiusD, centerYD),
                            (float) ArcGeometry.sinOffset(1.5707963267948966, outerRadiusD, centerXD),
                            (float) ArcGeometry.cosOffset(1.5707963267948966, outerRadiusD, centerYD), paint);
                    canvas.drawLine((float) ArcGeometry.sinOffset(3.141592653589793,
                            innerRadiusD, centerXD), (float) ArcGeometry.cosOffset(3.141592653589793, innerRadiusD, centerYD),
                            (float) ArcGeometry.sinOffset(3.141592653589793, outerRadiusD, centerXD),
                            (float) ArcGeometry.cosOffset(3.141592653589793, outerRadiusD, centerYD), paint);
                    canvas.drawLine((float) ArcGeometry.sinOffset(4.71238898038469,
                            innerRadiusD, centerXD), (float) ArcGeometry.cosOffset(4.71238898038469, innerRadiusD, centerYD),
                            (float) ArcGeometry.sinOffset(4.71238898038469, outerRadiusD, centerXD),
                            (float) ArcGeometry.cosOffset(4.71238898038469, outerRadiusD, centerYD), paint);
                    paint.setStyle(stroke);
                    // The dash effect is set once and never cleared, so all four quarter arcs
                    // below are dashed with 4 on and 4 off.
                    paint.setPathEffect(effect);
                    int tripleUnit = unit * 3;
                    paint.setStrokeWidth(tripleUnit);
                    int left = centerX - innerRadius;
                    int halfTriple = tripleUnit / 2;
                    int top = centerY - innerRadius;
                    int right = centerX + innerRadius;
                    int bottom = centerY + innerRadius;
                    // The rectangle is 1.5 units outside innerRadius (115 in the example) with a
                    // 30 pixel stroke for -90..0. The next three quarters step in and fade: 110
                    // with alpha CC, 105 with 99, and 102 with the "#66" prefix.
                    rect.set(left - halfTriple, top - halfTriple, right + halfTriple, halfTriple + bottom);
                    canvas.drawArc(rect, -90.0f, 90.0f, false, paint);
                    paint.setColor(Color.parseColor("#CC" + color));
                    paint.setStrokeWidth(unit * 2);
                    rect.set(left - unit, top - unit, right + unit, bottom + unit);
                    canvas.drawArc(rect, 0.0f, 90.0f, false, paint);
                    paint.setColor(Color.parseColor("#99" + color));
                    paint.setStrokeWidth(unitF);
                    int halfUnit = unit / 2;
                    rect.set(left - halfUnit, top - halfUnit, right + halfUnit, bottom + halfUnit);
                    canvas.drawArc(rect, 90.0f, 90.0f, false, paint);
                    ViewHelpers.setPaintColor("#66", color, paint);
                    paint.setStrokeWidth(halfUnit);
                    int quarterUnit = unit / 4;
                    rect.set(left - quarterUnit, top - quarterUnit, right + quarterUnit, bottom + quarterUnit);
                    canvas.drawArc(rect, 180.0f, 90.0f, false, paint);
                } else if (type == 8) {
                    String color = this.colorCode;
                    Paint paint = new Paint(1);
                    RectF rect = new RectF();
                    // Types 8 to 10 switch to unit = width / 40, the scale of the static methods.
                    // For width 400, unit is 10.
                    int unit = width / 40;
                    paint.setStrokeWidth(unit / 2);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setColor(Color.parseColor("#" + color));
                    int inset3 = unit * 3;
                    float inset3F = inset3;
                    rect.set(inset3F, inset3F, width - inset3, height - inset3);
                    canvas.drawArc(rect, 240.0f, 60.0f, false, paint);
                    canvas.drawArc(rect, -30.0f, 60.0f, false, paint);
                    canvas.drawArc(rect, 60.0f, 60.0f, false, paint);
                    canvas.drawArc(rect, 150.0f, 60.0f, false, paint);
                    // The middle layer is stroked at unit + unit / 4 (12 for unit 10) at inset 2.5
                    // units. Its 30 degree arcs are centred on the four axes.
                    paint.setStrokeWidth(unit / 4 + unit);
                    int inset25 = unit * 5 / 2;
                    float inset25F = inset25;
                    rect.set(inset25F, inset25F, width - inset25, height - inset25);
                    canvas.drawArc(rect, 255.0f, 30.0f, false, paint);
                    canvas.drawArc(rect, -15.0f, 30.0f, false, paint);
                    canvas.drawArc(rect, 75.0f, 30.0f, false, paint);
                    canvas.drawArc(rect, 165.0f, 30.0f, false, paint);
                    paint.setStrokeWidth(unit / 5);
                    int inset4 = unit * 4;
                    float inset4F = inset4;
                    rect.set(inset4F, inset4F, width - inset4, height - inset4);
                    // Thin arcs of stroke unit / 5 at inset 4 units cover 275..355 and the
                    // matching quarters, leaving 10 degree gaps on the axes.
                    canvas.drawArc(rect, 275.0f, 80.0f, false, paint);
                    canvas.drawArc(rect, 5.0f, 80.0f, false, paint);
                    canvas.drawArc(rect, 95.0f, 80.0f, false, paint);
                    canvas.drawArc(rect, 185.0f, 80.0f, false, paint);
                } else if (type == 9) {
                    String color = this.colorCode;
                    Paint paint = new Paint(1);
                    RectF rect = new RectF();
                    int unit = width / 40;
                    paint.setStrokeWidth(unit / 2);
                    // The first two layers of types 9 and 10 match the outer two rings of
                    // drawFanSpokes in angles, insets and strokes.
                    ArcGeometry.setStyleAndColor(paint, Paint.Style.STROKE, "#", color);
                    float unitF = unit;
                    rect.set(unitF, unitF, width - unit, height - unit);
                    canvas.drawArc(rect, 240.0f, 60.0f, false, paint);
                    canvas.drawArc(rect, -30.0f, 60.0f, false, paint);
                    canvas.drawArc(rect, 60.0f, 60.0f, false, paint);
                    canvas.drawArc(rect, 150.0f, 60.0f, false, paint);
                    paint.setStrokeWidth(unit / 5);
                    int inset2 = unit * 2;
                    float inset2F = inset2;
                    rect.set(inset2F, inset2F, width - inset2, height - inset2);
                    canvas.drawArc(rect, 275.0f, 80.0f, false, paint);
                    canvas.drawArc(rect, 5.0f, 80.0f, false, paint);
                    canvas.drawArc(rect, 95.0f, 80.0f, false, paint);
                    canvas.drawArc(rect, 185.0f, 80.0f, false, paint);
                    paint.setStrokeWidth(unit * 4);
                    int inset3 = unit * 3;
                    float inset3F = inset3;
                    rect.set(inset3F, inset3F, width - inset3, height - inset3);
                    // Each 2 degree arc with a 4-unit stroke (40 pixels for unit 10) is centred on
                    // an axis, at 269..271, -1..1, 89..91 and 179..181, so it shows as a short
                    // thick mark.
                    canvas.drawArc(rect, 269.0f, 2.0f, false, paint);
                    canvas.drawArc(rect, -1.0f, 2.0f, false, paint);
                    canvas.drawArc(rect, 89.0f, 2.0f, false, paint);
                    canvas.drawArc(rect, 179.0f, 2.0f, false, paint);
                    paint.setStrokeWidth(unit / 4);
                    int inset5 = unit * 5;
                    float inset5F = inset5;
                    rect.set(inset5F, inset5F, width - inset5, height - inset5);
                    // The innermost 20 degree arcs at inset 5 units are also centred on the four
                    // axes. unit / 4 gives 2 for unit 10 and 0 below 4.
                    canvas.drawArc(rect, 260.0f, 20.0f, false, paint);
                    canvas.drawArc(rect, -10.0f, 20.0f, false, paint);
                    canvas.drawArc(rect, 80.0f, 20.0f, false, paint);
                    canvas.drawArc(rect, 170.0f, 20.0f, false, paint);
                } else if (type == 10) {
                    String color = this.colorCode;
                    Paint paint = new Paint(1);
                    RectF rect = new RectF();
                    int unit = width / 40;
                    paint.setStrokeWidth(unit / 2);
                    ArcGeometry.setStyleAndColor(paint, Paint.Style.STROKE, "#", color);
                    float unitF = unit;
                    rect.set(unitF, unitF, width - unit, height - unit);
                    canvas.drawArc(rect, 240.0f, 60.0f, false, paint);
                    canvas.drawArc(rect, -30.0f, 60.0f, false, paint);
                    canvas.drawArc(rect, 60.0f, 60.0f, false, paint);
                    canvas.drawArc(rect, 150.0f, 60.0f, false, paint);
                    paint.setStrokeWidth(unit / 5);
                    int inset2 = unit * 2;
                    float inset2F = inset2;
                    rect.set(inset2F, inset2F, width - inset2, height - inset2);
                    canvas.drawArc(rect, 275.0f, 80.0f, false, paint);
                    canvas.drawArc(rect, 5.0f, 80.0f, false, paint);
                    canvas.drawArc(rect, 95.0f, 80.0f, false, paint);
                    canvas.drawArc(rect, 185.0f, 80.0f, false, paint);
                    paint.setStrokeWidth(unit * 3 / 2);
                    // For unit 10 the dashes are unit / 4 = 2 pixels on and 10 off, drawn over 80
                    // degree arcs at inset 3.5 units with stroke 15.
                    paint.setPathEffect(new DashPathEffect(new float[]{unit / 4, unitF}, 1.0f));
                    int inset35 = unit * 7 / 2;
                    float inset35F = inset35;
                    rect.set(inset35F, inset35F, width - inset35, height - inset35);
                    canvas.drawArc(rect, 275.0f, 80.0f, false, paint);
                    canvas.drawArc(rect, 5.0f, 80.0f, false, paint);
                    canvas.drawArc(rect, 95.0f, 80.0f, false, paint);
                    canvas.drawArc(rect, 185.0f, 80.0f, false, paint);
                } else if (type == 11) {
                    // Types 11 to 20 hand off to the static methods, passing the drawing width
                    // from height and the drawing height from strokeWidth.
                    drawFanSpokes(width, height, this.colorCode, canvas);
                } else if (type == 12) {
                    drawRingGauge(width, height, this.colorCode, canvas);
                } else if (type == 13) {
                    drawCircleDial(width, height, this.colorCode, canvas);
                } else if (type == 14) {
                    drawStarSweep(width, height, this.colorCode, canvas);
                } else if (type == 15) {
                    drawDashedRing(width, height, this.colorCode, canvas);
                } else if (type == 16) {
                    drawSegmentedRing(width, height, this.colorCode, canvas);
                } else if (type == 17) {
                    drawDotCircle(width, height, this.colorCode, canvas);
                } else if (type == 18) {
                    drawSquare(width, height, this.colorCode, canvas);
                } else if (type == 19) {
                    drawPentagon(width, height, this.colorCode, canvas);
                } else if (type == 20) {
                    drawHexagon(width, height, this.colorCode, canvas);
                }
                return;
            }
        }
    }

    /**
     * variant is final, so this view stays on the default branch of every override for its whole
     * life.
     */
    public IconView(Context context) {
        super(context);
        // This constructor always yields variant 2 with iconType 1; height and strokeWidth stay 0
        // until configureHexagon sets them, so until then width / 30 gives unit 0.
        this.variant = 2;
        this.iconType = 1;
        this.attached = false;
        // This variant draws with its own paints; the shared field keeps the context.
        this.paint = context;
    }
}
