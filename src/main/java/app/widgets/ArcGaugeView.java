/*
 * Draws a short stroked arc sized from centerX, centerY and radius, and reacts only to colour:
 * setColorHex stores the colour and redraws while attached, while refresh and setTypeface leave
 * the view untouched.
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

/**
 * Draws a single stroked arc in the colour from setColorHex. paint, arcBounds and the geometry fields
 * must be set before the first draw.
 */
public final class ArcGaugeView extends RelativeLayout implements LabelTarget {

  public boolean attached;

  public String colorHex;

  public Paint paint;

  public RectF arcBounds;

  public int radius;
  public int strokeWidth;
  public int centerX;
  public int centerY;

  public ArcGaugeView(Context context) {
    super(context);
  }

  @Override
  public final void setColorHex(String colorHex) {
    this.colorHex = colorHex;
    if (attached) {
      this.invalidate();
    }
  }

  @Override
  public final void refresh() {
  }

  @Override
  public final void setTypeface(Typeface typeface) {
    // unused; this view draws no text
  }

  @Override
  public final void onAttachedToWindow() {
    super.onAttachedToWindow();
    attached = true;
  }

  @Override
  public final void onDetachedFromWindow() {
    attached = false;
    super.onDetachedFromWindow();
  }

  @Override
  public final void onDraw(final Canvas canvas) {
    super.onDraw(canvas);
    final Paint p = paint;
    p.setStyle(Paint.Style.STROKE);
    // The stroke is a quarter of strokeWidth, e.g. 4 px for a strokeWidth of 16.
    p.setStrokeWidth(strokeWidth / 4f);

    ViewHelpers.setPaintColor("#", colorHex, p);

    final int radius = this.radius;
    // The arc's square is pulled in by a sixth of the radius: radius 120 gives inset 100, a 200 px
    // box around the centre.
    final int inset = radius - radius / 6;
    final RectF arc = arcBounds;

    arc.set(
        centerX - inset,
        centerY - inset,
        centerX + inset,
        centerY + inset);

    // Android angles run clockwise from 3 o'clock, so 225° to 305° spans the top, centred at 265°;
    // false draws only the curve, with no wedge to the centre.
    canvas.drawArc(arc, 225f, 80f, false, p);
  }
}
