/*
 * Draws a round gauge: stacked segmented arcs in colorHex around a black disc, with a large unit
 * letter across it, "C" for style 0 and "F" for other styles. The constructor stores the size and
 * installs a WidgetTouchHandler. When a size is given, it also creates the paints, bounds and path
 * that onDraw reuses. updateLabelColor sets the letter's colour by comparing the settings'
 * temperature unit with the letter this style draws, and it runs again on colour and settings
 * changes. Changes redraw only while attached, and attaching schedules a redraw 350 ms later.
 */
package app.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import app.spinner.WidgetTouchHandler;
import theme.RefreshableThemeable;
import common.AppSettings;

public final class TemperatureGauge extends RelativeLayout implements RefreshableThemeable {

	public static final int DEFAULT_STYLE = 0x000;

	/** Ring painter */
	public Paint ringPaint;
	/** Fill painter */
	public Paint fillPaint;
	/** Unit letter painter */
	public Paint labelPaint;
	/** Arc bounds */
	public RectF arcBounds;
	/** Text path */
	public Path labelPath;
	/**
	 * Fixed in the constructor. onDraw and updateLabelColor treat 0 as the "C" variant and handle
	 * all other values alike, while the constructor gives 1 its own branch.
	 */
	public final int style;
	/** Hex color string without # */
	public String colorHex;
	public Typeface typeface;
	public final AppSettings settings;
	/**
	 * gaugeWidth and gaugeHeight come from the constructor, and onDraw sizes everything from them
	 * rather than from the measured view. strokeWidth is width / 40 in integer division: 400 gives
	 * 10, and any width under 40 gives 0, which collapses every ring inset and stroke.
	 */
	public int gaugeWidth, gaugeHeight, strokeWidth;
	public float touchX;
	public boolean attached = false;

	/**
	 * Default temperature gauge
	 * @param context
	 * @param width
	 * @param height
	 * @param colorHex
	 * @param typeface
	 * @param settings
	 * @param style
	 */
	public TemperatureGauge(final Context context, final int width, final int height, final String colorHex, final Typeface typeface, final AppSettings settings, final int style) {
		super(context);
		this.settings = settings;
		// The assignment inside the switch stores the final style and selects the branch in one
		// step. Branch 1 sets the label paint's style, size and alignment here; style 0 lands in
		// default, where onDraw sets them on each draw instead.
		switch (this.style = style) {
			case 1: {
				this.colorHex = colorHex;
				this.typeface = typeface;

				this.setOnTouchListener(new WidgetTouchHandler(this, context, width, height, 3));

				// Paints, bounds and path are created only when at least one dimension is
				// non-zero. onDraw, updateLabelColor and the methods that call it dereference
				// them.
				if (width != 0 || height != 0) {
					this.strokeWidth = width / 40;
					this.gaugeWidth = width;
					this.gaugeHeight = height;
					this.ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
					this.arcBounds = new RectF();
					this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
					this.fillPaint.setStyle(Paint.Style.FILL);
					this.fillPaint.setColor(Color.parseColor("#000000"));
					this.labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
					this.labelPaint.setStyle(Paint.Style.FILL);
					// Half the given width, so 200 for a 400-wide gauge.
					this.labelPaint.setTextSize(width / 2);
					this.labelPaint.setTextAlign(Paint.Align.CENTER);
					// Runs after labelPaint exists, since it sets that paint's colour.
					this.updateLabelColor();
					this.labelPath = new Path();
				}
				break;
			}
			default: {
				this.attached = false;
				this.colorHex = colorHex;
				this.typeface = typeface;

				this.setOnTouchListener(new WidgetTouchHandler(this, context, width, height, 2));

				if (width != 0 || height != 0) {
					this.strokeWidth = width / 40;
					this.gaugeWidth = width;
					this.gaugeHeight = height;
					this.ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
					this.arcBounds = new RectF();
					this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
					this.fillPaint.setStyle(Paint.Style.FILL);
					this.fillPaint.setColor(Color.parseColor("#000000"));
					this.labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
					this.labelPath = new Path();
					this.updateLabelColor();
				}
				break;
			}
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setColorHex(final String value) {
		// Both branches store the colour, recolour the letter and redraw while attached. The ring
		// colour is parsed from colorHex again in onDraw.
		switch (this.style) {
			case 0: {
				this.colorHex = value;
				this.updateLabelColor();

				if (this.attached) {
					invalidate();
				}
				break;
			}
			default: {
				this.colorHex = value;
				this.updateLabelColor();

				if (this.attached) {
					invalidate();
				}
				break;
			}
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setTypeface(final Typeface typeface) {
		// The typeface reaches labelPaint only in onDraw, so the change shows after the next
		// redraw.
		switch (this.style) {
			case 0: {
				this.typeface = typeface;
				if (this.attached) {
					invalidate();
				}
				break;
			}
			default: {
				this.typeface = typeface;

				if (this.attached) {
					invalidate();
				}
				break;
			}
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onSettingsChanged() {
		// The temperature unit may have changed, so the letter's colour is recomputed.
		switch (this.style) {
			case 0: {
				this.updateLabelColor();
				if (this.attached) {
					invalidate();
				}
				break;
			}
			default: {
				this.updateLabelColor();
				if (this.attached) {
					invalidate();
				}
				break;
			}
		}
	}

	/**
	 * Gives the letter the accent colour when it matches the chosen unit and white otherwise.
	 * Style 0 draws "C" and is tinted when the unit equals "C", ignoring case; other styles draw
	 * "F" and are tinted for any other unit. equalsIgnoreCase returns false for a null unit, so a
	 * missing unit tints the "F" variant.
	 */
	public void updateLabelColor() {
		switch (this.style) {
			case 0: {
				if ("C".equalsIgnoreCase(settings.getTemperatureUnit())) {
					// Color.parseColor needs six or eight hex digits after '#' and throws
					// IllegalArgumentException for other strings.
					this.labelPaint.setColor(Color.parseColor("#" + this.colorHex));
				} else {
					this.labelPaint.setColor(Color.WHITE);
				}
				break;
			}
			default: {
				if ("C".equalsIgnoreCase(settings.getTemperatureUnit())) {
					this.labelPaint.setColor(Color.WHITE);
				} else {
					this.labelPaint.setColor(Color.parseColor("#" + this.colorHex));
				}
				break;
			}
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onLocaleChanged() {

	}

	/**
	 * Posts an invalidate 350 ms later on a Handler bound to the calling thread's Looper, and does
	 * so only while attached.
	 */
	public void scheduleRedraw() {
		switch (this.style) {
			case 0: {
				if (this.attached) {
					new Handler().postDelayed(
						() -> this.invalidate(), 350
					);
				}
				break;
			}
			default: {
				if (this.attached) {
					new Handler().postDelayed(
						() -> this.invalidate(), 350
					);
				}
				break;
			}
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onAttachedToWindow() {
		switch (this.style) {
			case 0: {
				super.onAttachedToWindow();
				// Set before scheduleRedraw, which posts nothing unless attached is true.
				this.attached = true;
				this.scheduleRedraw();
				break;
			}
			default: {
				super.onAttachedToWindow();
				this.attached = true;
				this.scheduleRedraw();
				break;
			}
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onDetachedFromWindow() {
		switch (this.style) {
			case 0: {
				// Cleared so that later setters and scheduleRedraw stop requesting redraws.
				this.attached = false;
				super.onDetachedFromWindow();
				break;
			}
			default: {
				this.attached = false;
				super.onDetachedFromWindow();
				break;
			}
		}
	}

	@Override
	public void onDraw(final Canvas canvas) {
		switch (this.style) {
			case 0: {
				super.onDraw(canvas);

				// Outer rings
				this.ringPaint.setStrokeWidth(this.strokeWidth);
				// Each ring is inset by a multiple of strokeWidth. With width 400 (strokeWidth
				// 10), the insets are 10, 20, 25, 35, 40 and 45, and the stroke widths are 10, 10,
				// 25, 5, 15 and 2, the last from 10 / 4 in integer division. Later rings change
				// the shared paint's stroke width, so it is reset first.
				this.ringPaint.setStyle(Paint.Style.STROKE);
				this.ringPaint.setColor(Color.parseColor("#" + this.colorHex));

				this.arcBounds.set(
					this.strokeWidth, this.strokeWidth,
					this.gaugeWidth - this.strokeWidth, this.gaugeHeight - this.strokeWidth
				);
				// Four 60° segments start 90° apart, leaving a 30° gap after each. Android
				// measures these angles clockwise from 3 o'clock.
				canvas.drawArc(this.arcBounds, 275f, 60f, false, this.ringPaint);
				canvas.drawArc(this.arcBounds, 15f, 60f, false, this.ringPaint);
				canvas.drawArc(this.arcBounds, 105f, 60f, false, this.ringPaint);
				canvas.drawArc(this.arcBounds, 195f, 60f, false, this.ringPaint);

				this.arcBounds.set(
					this.strokeWidth * 2, this.strokeWidth * 2,
					this.gaugeWidth - this.strokeWidth * 2, this.gaugeHeight - this.strokeWidth * 2
				);
				// The second ring's 10° ticks start 5° into each outer segment.
				canvas.drawArc(this.arcBounds, 280f, 10f, false, this.ringPaint);
				canvas.drawArc(this.arcBounds, 20f, 10f, false, this.ringPaint);
				canvas.drawArc(this.arcBounds, 110f, 10f, false, this.ringPaint);
				canvas.drawArc(this.arcBounds, 200f, 10f, false, this.ringPaint);

				this.arcBounds.set(
					this.strokeWidth * 5 / 2, this.strokeWidth * 5 / 2,
					this.gaugeWidth - this.strokeWidth * 5 / 2, this.gaugeHeight - this.strokeWidth * 5 / 2
				);
				this.ringPaint.setStrokeWidth(this.strokeWidth * 2 + this.strokeWidth / 2);
				// Thick 15° marks, 90° apart, drawn with a stroke of 2 × strokeWidth + strokeWidth
				// / 2.
				canvas.drawArc(this.arcBounds, 320f, 15f, false, this.ringPaint);
				canvas.drawArc(this.arcBounds, 60f, 15f, false, this.ringPaint);
				canvas.drawArc(this.arcBounds, 150f, 15f, false, this.ringPaint);
				canvas.drawArc(this.arcBounds, 240f, 15f, false, this.ringPaint);

				this.arcBounds.set(
					this.strokeWidth * 7 / 2, this.strokeWidth * 7 / 2,
					this.gaugeWidth - this.strokeWidth * 7 / 2, this.gaugeHeight - this.strokeWidth * 7 / 2
				);
				this.ringPaint.setStrokeWidth(this.strokeWidth / 2);
				canvas.drawArc(this.arcBounds, 270f, 65f, false, this.ringPaint);
				canvas.drawArc(this.arcBounds, 5f, 65f, false, this.ringPaint);
				canvas.drawArc(this.arcBounds, 100f, 65f, false, this.ringPaint);
				canvas.drawArc(this.arcBounds, 190f, 65f, false, this.ringPaint);

				this.arcBounds.set(
					this.strokeWidth * 4, this.strokeWidth * 4,
					this.gaugeWidth - this.strokeWidth * 4, this.gaugeHeight - this.strokeWidth * 4
				);
				this.ringPaint.setStrokeWidth((this.strokeWidth * 3) / 2);
				canvas.drawArc(this.arcBounds, 40f, 10f, false, this.ringPaint);
				canvas.drawArc(this.arcBounds, 130f, 10f, false, this.ringPaint);
				canvas.drawArc(this.arcBounds, 210f, 10f, false, this.ringPaint);
				canvas.drawArc(this.arcBounds, 300f, 10f, false, this.ringPaint);

				this.arcBounds.set(
					this.strokeWidth * 9 / 2, this.strokeWidth * 9 / 2,
					this.gaugeWidth - this.strokeWidth * 9 / 2, this.gaugeHeight - this.strokeWidth * 9 / 2
				);
				this.ringPaint.setStrokeWidth(this.strokeWidth / 4);
				canvas.drawArc(this.arcBounds, 15f, 360f, false, this.ringPaint);

				// With useCenter false and a 360° sweep, the FILL paint covers the whole oval in
				// black. The outline is stroked again afterwards so the fill does not hide its
				// inner half.
				canvas.drawArc(this.arcBounds, 0f, 360f, false, this.fillPaint);
				canvas.drawArc(this.arcBounds, 0f, 360f, false, this.ringPaint);

				// Unit letter
				this.labelPaint.setStyle(Paint.Style.FILL);
				this.labelPaint.setTypeface(this.typeface);
				// Style, size and alignment are set here on each draw because the constructor's
				// default branch, which style 0 takes, does not set them.
				this.labelPaint.setTextSize(this.gaugeWidth / 2);
				this.labelPaint.setTextAlign(Paint.Align.CENTER);
				this.labelPath.reset();
				// The letter runs along a horizontal line at 68% of the height, from x 0 to 90% of
				// the width. A 400×400 gauge gives y 272 and x from 0 to 360, with the text moved
				// 10 px along the line by the gaugeWidth / 40 offset.
				this.labelPath.moveTo(0, this.gaugeHeight * 68 / 100);
				this.labelPath.lineTo(this.gaugeWidth - this.gaugeWidth / 10, this.gaugeHeight * 68 / 100);
				canvas.drawTextOnPath("C", this.labelPath, this.gaugeWidth / 40, 0, this.labelPaint);
				break;
			}
			default: {
				super.onDraw(canvas);

				// Outer rings
				this.ringPaint.setStrokeWidth(this.strokeWidth);
				this.ringPaint.setStyle(Paint.Style.STROKE);
				// Same ring layout as the style-0 branch. Only the order of the stroke-width and
				// bounds calls differs, which does not change what is drawn.
				this.ringPaint.setColor(Color.parseColor("#" + this.colorHex));

				this.arcBounds.set(
					this.strokeWidth, this.strokeWidth,
					this.gaugeWidth - this.strokeWidth, this.gaugeHeight - this.strokeWidth
				);
				canvas.drawArc(this.arcBounds, 275f, 60f, false, this.ringPaint);
				canvas.drawArc(this.arcBounds, 15f, 60f, false, this.ringPaint);
				canvas.drawArc(this.arcBounds, 105f, 60f, false, this.ringPaint);
				canvas.drawArc(this.arcBounds, 195f, 60f, false, this.ringPaint);

				this.arcBounds.set(
					this.strokeWidth * 2, this.strokeWidth * 2,
					this.gaugeWidth - this.strokeWidth * 2, this.gaugeHeight - this.strokeWidth * 2
				);
				canvas.drawArc(this.arcBounds, 280f, 10f, false, this.ringPaint);
				canvas.drawArc(this.arcBounds, 20f, 10f, false, this.ringPaint);
				canvas.drawArc(this.arcBounds, 110f, 10f, false, this.ringPaint);
				canvas.drawArc(this.arcBounds, 200f, 10f, false, this.ringPaint);

				this.arcBounds.set(
					this.strokeWidth * 5 / 2, this.strokeWidth * 5 / 2,
					this.gaugeWidth - this.strokeWidth * 5 / 2, this.gaugeHeight - this.strokeWidth * 5 / 2
				);
				this.ringPaint.setStrokeWidth(this.strokeWidth * 2 + this.strokeWidth / 2);
				canvas.drawArc(this.arcBounds, 320f, 15f, false, this.ringPaint);
				canvas.drawArc(this.arcBounds, 60f, 15f, false, this.ringPaint);
				canvas.drawArc(this.arcBounds, 150f, 15f, false, this.ringPaint);
				canvas.drawArc(this.arcBounds, 240f, 15f, false, this.ringPaint);

				this.ringPaint.setStrokeWidth(this.strokeWidth / 2);
				this.arcBounds.set(
					this.strokeWidth * 7 / 2, this.strokeWidth * 7 / 2,
					this.gaugeWidth - this.strokeWidth * 7 / 2, this.gaugeHeight - this.strokeWidth * 7 / 2
				);
				canvas.drawArc(this.arcBounds, 270f, 65f, false, this.ringPaint);
				canvas.drawArc(this.arcBounds, 5f, 65f, false, this.ringPaint);
				canvas.drawArc(this.arcBounds, 100f, 65f, false, this.ringPaint);
				canvas.drawArc(this.arcBounds, 190f, 65f, false, this.ringPaint);

				this.ringPaint.setStrokeWidth((this.strokeWidth * 3) / 2);
				this.arcBounds.set(
					this.strokeWidth * 4, this.strokeWidth * 4,
					this.gaugeWidth - this.strokeWidth * 4, this.gaugeHeight - this.strokeWidth * 4
				);
				canvas.drawArc(this.arcBounds, 40f, 10f, false, this.ringPaint);
				canvas.drawArc(this.arcBounds, 130f, 10f, false, this.ringPaint);
				canvas.drawArc(this.arcBounds, 210f, 10f, false, this.ringPaint);
				canvas.drawArc(this.arcBounds, 300f, 10f, false, this.ringPaint);

				this.ringPaint.setStrokeWidth(this.strokeWidth / 4);
				this.arcBounds.set(
					this.strokeWidth * 9 / 2, this.strokeWidth * 9 / 2,
					this.gaugeWidth - this.strokeWidth * 9 / 2, this.gaugeHeight - this.strokeWidth * 9 / 2
				);
				canvas.drawArc(this.arcBounds, 15f, 360f, false, this.ringPaint);

				canvas.drawArc(this.arcBounds, 0f, 360f, false, this.fillPaint);
				canvas.drawArc(this.arcBounds, 0f, 360f, false, this.ringPaint);

				// Unit letter
				this.labelPaint.setTypeface(this.typeface);
				this.labelPath.reset();
				this.labelPath.moveTo(0, this.gaugeHeight * 68 / 100);
				this.labelPath.lineTo(this.gaugeWidth - this.gaugeWidth / 10, this.gaugeHeight * 68 / 100);
				// The letter is also pushed gaugeWidth / 100 below the path, which is 4 px for a
				// 400-wide gauge.
				canvas.drawTextOnPath("F", this.labelPath, this.gaugeWidth / 40, this.gaugeWidth / 100, this.labelPaint);
				break;
			}
		}
	}
}
