/*
 * Battery gauge view: updateBatteryLevel turns the battery capacity into percentText and
 * fillSweep, and onDraw paints frame arcs, needle lines, a 70° track with a fill of fillSweep
 * degrees, path labels, two dots, the percentage and a two-pass needle arc. Every Paint, RectF,
 * Path and coordinate field is assigned outside this class and used in onDraw without null checks,
 * so all must be set before the first draw. Attaching posts a DelayedViewUpdate 350 ms later;
 * GestureTargetListener writes touchX and touchY.
 */
package app.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.BatteryManager;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import com.lw.hitech.innovativelauncher.Launcher;

import common.ViewHelpers;
import gauges.GaugeTarget;

import geometry.ArcGeometry;

public final class BatteryGaugeView extends RelativeLayout implements GaugeTarget {

  public Typeface typeface;

  public boolean attached;

  public String percentText;
  public String colorHex;
  public String topLabel;

  public Paint strokePaint;

  public Paint fillPaint;

  public Paint ringPaint;

  public Paint trackPaint;

  public Paint dotPaint;

  public TextPaint labelPaint;

  public RectF gaugeArc;
  public RectF ringArc;
  public RectF fillArc;

  public RectF innerArc;

  public RectF outerArc;

  public RectF needleArc;

  public Path topLabelPath;
  public Path minLabelPath;
  public Path maxLabelPath;

  public float percent;
  public float secondNeedleX1;
  public float secondNeedleX2;
  public float needleX1;
  public float needleX2;
  public float needleY1;
  public float needleY2;
  public float secondNeedleY1;
  public float secondNeedleY2;
  public float dot2X;
  public float dot1X;
  public float fillSweep;
    public float dot2Y;
    public float dot1Y;
  public int textScale;

  public int percentY;
  public int percentX;

  public int dotRadius;

    public float touchX, touchY;

  public Context context;

  public BatteryGaugeView(Context context) {
    super(context);
  }

  /**
   * Updates the battery level from BatteryManager (50 when unavailable) and
   * recalculates the percentage text and fill sweep angle.
   */
  public final void updateBatteryLevel() {
    final Context ctx = Launcher.instance;
    // 50 is kept when Launcher.instance is null or the capacity lookup throws.
    float pct = 50;
    if (ctx != null) {
      try {
          pct = ((BatteryManager) ctx.getSystemService(Context.BATTERY_SERVICE))
                  .getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
      } catch (Exception ignored) {
      }
    }
    percent = pct;
    // Scaling by 0.7 maps 0–100 % onto the 70° track drawn from 235°: 80 % gives a 56° fill.
    fillSweep = pct * 0.7F;
    percentText = ArcGeometry.buildPercent(new StringBuilder(), (int) percent, "%");
  }

  @Override
  public final void onAttachedToWindow() {
    super.onAttachedToWindow();
    attached = true;
    // The no-argument Handler binds to the looper of the calling thread, here the UI thread
    // running onAttachedToWindow.
    final Handler handler = new Handler();
    handler.postDelayed(new DelayedViewUpdate(this, 18), 350);
  }

  @Override
  public final void onDetachedFromWindow() {
    attached = false;
    super.onDetachedFromWindow();
  }

  @Override
  public final void onDraw(final Canvas canvas) {
      super.onDraw(canvas);
      final Paint sp = strokePaint;
      ViewHelpers.setPaintColor("#", colorHex, sp);
      ViewHelpers.setPaintColor("#", colorHex, sp);
      ViewHelpers.setPaintColor("#4d", colorHex, ringPaint);
      ViewHelpers.setPaintColor("#D9", colorHex, fillPaint);
      ViewHelpers.setPaintColor("#80", colorHex, trackPaint);
      ViewHelpers.setPaintColor("#", colorHex, dotPaint);
      canvas.drawArc(outerArc, 235, 70, false, sp);
      canvas.drawArc(innerArc, 235, 70, false, sp);
      canvas.drawLine(needleX1, needleY1, needleX2, needleY2, sp);
      canvas.drawLine(secondNeedleX1, secondNeedleY1, secondNeedleX2, secondNeedleY2, sp);
      canvas.drawArc(fillArc, 235, 70, false, ringPaint);
      // The fill is drawn after the full-length ring on the same arc so it stays on top of it.
      canvas.drawArc(fillArc, 235, fillSweep, false, fillPaint);
      final TextPaint lp = labelPaint;
      lp.setTypeface(typeface);
      if (topLabel != null) {
          canvas.drawTextOnPath(topLabel, topLabelPath, 0, 0, lp);
      }
      canvas.drawTextOnPath("0", minLabelPath, 0, 0, lp);
      lp.setTypeface(typeface);
      // labelPaint keeps its size between frames, so the top label and "0" above use whatever size
      // lp held on entry, which after the first frame is textScale / 15.
      lp.setTextSize(textScale / 20f);
      canvas.drawTextOnPath("100", maxLabelPath, 0, 0, lp);
      canvas.drawArc(gaugeArc, 146, 250, false, sp);
      // The track is 1° shorter at each end than the frame arc under it (147°–395° inside
      // 146°–396°).
      canvas.drawArc(gaugeArc, 147, 248, false, trackPaint);
      canvas.drawCircle(dot1X, dot1Y, dotRadius, dotPaint);
      canvas.drawCircle(dot2X, dot2Y, dotRadius, dotPaint);
      lp.setTextSize(textScale / 15f);
      if (percentText != null) {
          canvas.drawText(percentText, percentX, percentY, lp);
      }
      sp.setStrokeWidth(dotRadius * 3 / 2f);
    sp.setColor(Color.BLACK);
    // The needle arc is drawn thick in black and then thin in colour on the same path, giving an
    // outline; sp keeps the thin width afterwards, so the next frame's outer arcs and needle lines
    // use dotRadius / 4.
    canvas.drawArc(needleArc, 245, 50, false, sp);
    sp.setStrokeWidth(dotRadius / 4f);
      ViewHelpers.setPaintColor("#", colorHex, sp);
      canvas.drawArc(needleArc, 245, 50, false, sp);  }
}
