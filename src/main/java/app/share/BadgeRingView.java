/*
 * A ring-style icon view built on BaseRingView. It works out its dot and inset sizes from the size
 * and percentages in AppIconSpec, and builds six ring boxes, each inset further by a multiple of
 * size/40. onDraw colours the ring paints from spec.ringColor and draws groups of arc segments on
 * each ring. It then draws the inherited ring and background on top. When a badge with a non-zero
 * count is set, it finishes with a coloured dot, and with the count as text if showLabel is set.
 */
package app.share;

import common.AppIconSpec;
import common.AppUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;

import common.ViewHelpers;
import view.BaseRingView;

public final class BadgeRingView extends BaseRingView {

    public final RectF boundsRing1;
    public final RectF boundsRing2;
    public final RectF boundsRing3;
    public final RectF boundsRing4;
    public final RectF boundsRing5;
    public final RectF boundsRing6;

    public final Paint paintRing1;
    public final Paint paintRing2;
    public final Paint paintRing3;
    public final Paint paintRing4;
    public final Paint paintRing5;
    public final Paint paintDot;

    public BadgeRingView(Context context, AppIconSpec spec) {
        super(context);
        this.spec = spec;

        // init() is called before the size-derived fields below are assigned.
        init();

        final int size = spec.size;
        final int half = size / 2;

        halfSize = half;
        center = half;

        // The integer steps run left to right. For size 200 and ringPercent 40: 40*200/100 = 80,
        // then 80*15/100 = 12, so innerSize is 188 and the offsets are 100 - 94 = 6.
        dotSize = spec.ringPercent * size / 100 * 15 / 100;
        innerSize = size - dotSize;
        offsetX = offsetY = half - innerSize / 2;

        final int innerRingSize = innerSize / 10;
        final int outerRingSize = innerSize / 40;

        extraRadius = spec.extraPercent * size / 100;
        radius = size * 1.25f;

        label = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        // Starts at 12 scaled by spec.textScale; onDraw later changes this size when a badge is
        // shown.
        label.setTextSize(AppUtils.scaledTextSize(context, 12f, spec.textScale));
        label.setColor(Color.WHITE);
        label.setStrokeWidth(5f);
        label.setTextAlign(Paint.Align.CENTER);

        // The insets below are whole multiples of this value, and the integer division happens
        // before the float conversion. For size 200, baseStroke is 5 and rings 1 to 6 sit at
        // insets 5, 10, 12, 17, 20 and 22.
        final int baseStroke = spec.size / 40;

        // Ring 1 (outer)
        final float stroke1 = baseStroke;
        paintRing1 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintRing1.setStrokeWidth(stroke1);
        paintRing1.setStyle(Paint.Style.STROKE);
        boundsRing1 = new RectF();
        // Each box is inset by its own value on all four sides, so every ring stays centred and
        // the rings nest inward.
        boundsRing1.set(
            stroke1,
            stroke1,
            size - stroke1,
            size - stroke1
        );

        // Ring 2
        final float stroke2 = baseStroke * 2;
        boundsRing2 = new RectF();
        boundsRing2.set(
            stroke2,
            stroke2,
            spec.size - stroke2,
            spec.size - stroke2
        );
        paintRing2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintRing2.setStyle(Paint.Style.STROKE);
        // Ring 2's paint is the widest: baseStroke/2 + 2*baseStroke, which is 2 + 10 = 12 for
        // baseStroke 5.
        paintRing2.setStrokeWidth(baseStroke / 2 + stroke2);

        // Ring 3
        final float stroke3 = baseStroke * 5 / 2;
        boundsRing3 = new RectF();
        boundsRing3.set(
            stroke3,
            stroke3,
            spec.size - stroke3,
            spec.size - stroke3
        );
        paintRing3 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintRing3.setStyle(Paint.Style.STROKE);
        paintRing3.setStrokeWidth(baseStroke / 2);

        // Ring 4
        final float stroke4 = baseStroke * 7 / 2;
        boundsRing4 = new RectF();
        boundsRing4.set(
            stroke4,
            stroke4,
            spec.size - stroke4,
            spec.size - stroke4
        );
        paintRing4 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintRing4.setStyle(Paint.Style.STROKE);
        paintRing4.setStrokeWidth(baseStroke * 3 / 2);

        // Ring 5
        final float stroke5 = baseStroke * 4;
        boundsRing5 = new RectF();
        boundsRing5.set(
            stroke5,
            stroke5,
            spec.size - stroke5,
            spec.size - stroke5
        );
        paintRing5 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintRing5.setStyle(Paint.Style.STROKE);
        paintRing5.setStrokeWidth(baseStroke / 4);

        // Ring 6 (inner)
        final float stroke6 = baseStroke * 9 / 2;
        boundsRing6 = new RectF();
        boundsRing6.set(
            stroke6,
            stroke6,
            spec.size - stroke6,
            spec.size - stroke6
        );
        // Black fill used to fill the inside of ring 6; onDraw never recolours it.
        paintDot = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintDot.setStyle(Paint.Style.FILL);
        paintDot.setColor(Color.parseColor("#" + "000000"));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The ring colour is applied on every draw, so a change to spec.ringColor shows at the
        // next redraw. Paints are not matched by number: from ring 2 onward, ring N uses
        // paintRing(N-1).
        ViewHelpers.setPaintColor("#", spec.ringColor, paintRing1);
        ViewHelpers.setPaintColor("#", spec.ringColor, paintRing2);
        ViewHelpers.setPaintColor("#", spec.ringColor, paintRing3);
        ViewHelpers.setPaintColor("#", spec.ringColor, paintRing4);
        ViewHelpers.setPaintColor("#", spec.ringColor, paintRing5);

        // Ring 1 (outer)
        canvas.drawArc(boundsRing1, 275f, 60f, false, paintRing1);
        canvas.drawArc(boundsRing1, 15f, 60f, false, paintRing1);
        canvas.drawArc(boundsRing1, 105f, 60f, false, paintRing1);
        canvas.drawArc(boundsRing1, 195f, 60f, false, paintRing1);

        // Ring 2
        canvas.drawArc(boundsRing2, 280f, 10f, false, paintRing1);
        canvas.drawArc(boundsRing2, 20f, 10f, false, paintRing1);
        canvas.drawArc(boundsRing2, 110f, 10f, false, paintRing1);
        canvas.drawArc(boundsRing2, 200f, 10f, false, paintRing1);

        // Ring 3
        canvas.drawArc(boundsRing3, 320f, 15f, false, paintRing2);
        canvas.drawArc(boundsRing3, 60f, 15f, false, paintRing2);
        canvas.drawArc(boundsRing3, 150f, 15f, false, paintRing2);
        canvas.drawArc(boundsRing3, 240f, 15f, false, paintRing2);

        // Ring 4
        canvas.drawArc(boundsRing4, 270f, 65f, false, paintRing3);
        canvas.drawArc(boundsRing4, 5f, 65f, false, paintRing3);
        canvas.drawArc(boundsRing4, 100f, 65f, false, paintRing3);
        canvas.drawArc(boundsRing4, 190f, 65f, false, paintRing3);

        // Ring 5
        canvas.drawArc(boundsRing5, 40f, 10f, false, paintRing4);
        canvas.drawArc(boundsRing5, 130f, 10f, false, paintRing4);
        canvas.drawArc(boundsRing5, 210f, 10f, false, paintRing4);
        canvas.drawArc(boundsRing5, 300f, 10f, false, paintRing4);

        // Ring 6 (inner)
        canvas.drawArc(boundsRing6, 15f, 360f, false, paintRing5);
        canvas.drawArc(boundsRing6, 0f, 360f, false, paintDot);
        canvas.drawArc(boundsRing6, 0f, 360f, false, paintRing5);

        // Drawn after the decorative rings, so the base ring and background paint over them where
        // they overlap.
        drawRing(canvas);

        drawBackground(canvas);

        // Any non-zero count shows the dot, negative counts included.
        if (badge != null && badge.count != 0) {
            ViewHelpers.setPaintColor("#", colorHex, dotPaint);
            dotPaint.setStyle(Paint.Style.FILL);

            // The dot centre sits near the top-right of the inner area: for size 200 that is x = 6
            // + 188 - 6 = 188 and y = 12. The radius passed is dotSize itself, not half of it.
            final float x = offsetX + innerSize - dotSize / 2f;
            final float y = offsetY + dotSize / 2f;

            canvas.drawCircle(x, y, dotSize, dotPaint);

            // Sets the label to 9 with scale 0 on each badge draw, replacing the size set in the
            // constructor.
            label.setTextSize(AppUtils.scaledTextSize(context, 9f, 0));
            label.setTextAlign(Paint.Align.CENTER);

            final String text = (String) TextUtils.ellipsize(
                String.valueOf(badge.count),
                label,
                spec.size,
                TextUtils.TruncateAt.END
            );

            if (showLabel) {
                final float labelX = offsetX + innerSize - dotSize / 2f;
                // Moves the baseline so the text is centred on the dot. Ascent is negative, so
                // ascent -20 and descent 5 lower the baseline by 7.5.
                final float labelY = offsetY + dotSize / 2f - (label.descent() + label.ascent()) / 2f;

                canvas.drawText(text, labelX, labelY, label);
            }
        }
    }
}
