/*
 * Draws a calendar dial: six slanted outline blocks for the days around today, a ring arc that is
 * outlined and then filled half-transparently, and text for the month, the neighbouring day names,
 * the day number and today's name. refreshDates fills the text fields from the clock and settings.
 * onAttachedToWindow runs it 350 ms after attachment and then invalidates, so until then the null
 * checks in onDraw skip the labels. The geometry, paints, bounds and path are public fields that
 * the class reads but never assigns, so they must be set before the first draw. One Paint and one
 * Path are reused and reconfigured on each draw.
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
import android.text.TextPaint;
import android.widget.RelativeLayout;

import com.lw.hitech.innovativelauncher.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import timing.DateUpdatable;
import common.AppConfigHolder;
import common.AppUtils;

/**
 * Calendar dial that shows today's day number, the month name and labels for
 * the three days before and after today.
 */
public final class CalendarWidget extends RelativeLayout implements DateUpdatable {

	public static final int DEFAULT_LAYOUT = 0x000;

	/**
	 * Colour as hex digits without '#'. onDraw prefixes '#' for the outlines and '#80' for the
	 * fill, so six digits are expected: "FF8800" gives "#80FF8800", the same colour at alpha 128.
	 * Eight digits would make the fill string ten digits long, which Color.parseColor rejects.
	 */
	public String accentHex;
	/**
	 * Applied to textPaint on each draw, for all labels.
	 */
	public Typeface labelTypeface;

	/**
	 * Text drawn by onDraw. Each stays null until refreshDates runs, and onDraw skips any that is
	 * null.
	 */
	public String dayOfMonth, threeDaysAgoName, twoDaysAgoName, dayName, prevDayName, nextDayName, twoDaysAheadName, threeDaysAheadName, monthName;

	/**
	 * Pixel metrics read by onDraw and never assigned in this class. The left day blocks start at
	 * blockLeftX and step by gap, and the right ones mirror them about widgetWidth. Labels sit at
	 * dayLabelX or nextDayLabelX, plus gap and plus columnGap.
	 */
	public int widgetWidth, widgetHeight, unit, gap, columnGap,
		blockRightX, blockLeftX, tickWidth, tickOffset,
		topY, bottomY, arcInset, ringInset,
		dayLabelX, nextDayLabelX, lineSpacing, baselineY, labelBaselineY, centerX;

	public float touchX;
	public boolean attached;

	/** Outline and fill painter */
	public Paint strokePaint;
	/** Bezel ring bounds */
	public RectF ringBounds;
	/** Outline path */
	public Path dialPath;
	/** Label painter */
	public TextPaint textPaint;

	/**
	 * Calendar dial widget
	 * @param context
	 */
	public CalendarWidget(final Context context) {
		super(context);
	}

	/**
	 * Reads the clock separately for each field. The "dd" pattern zero-pads, so the 5th gives
	 * "05". format receives the epoch millis as a Long, which SimpleDateFormat accepts as a
	 * Number. Day names come from AppUtils.getDayName with offsets -3 to 3, where 0 fills dayName.
	 */
	public void refreshDates() {
		// "13"
		dayOfMonth = new SimpleDateFormat("dd", Locale.getDefault()).format(Calendar.getInstance().getTime().getTime());

		dayName = AppUtils.getDayName(0);
		// English month names are used only when the stored language code equals "en"; any other
		// value formats with the device default locale. Both results pass through
		// AppUtils.formatName.
		monthName = AppConfigHolder.getInstance().prefs.getString(R.string.pref_key__language_code, "").equals("en") ?
				AppUtils.formatName(
					new SimpleDateFormat("MMMM", Locale.ENGLISH).format(Calendar.getInstance().getTime().getTime())
				)
			:
				AppUtils.formatName(
					new SimpleDateFormat("MMMM", Locale.getDefault()).format(Calendar.getInstance().getTime().getTime())
				)
		;
		threeDaysAgoName = AppUtils.getDayName(-3);
		twoDaysAgoName = AppUtils.getDayName(-2);
		prevDayName = AppUtils.getDayName(-1);
		nextDayName = AppUtils.getDayName(1);
		twoDaysAheadName = AppUtils.getDayName(2);
		threeDaysAheadName = AppUtils.getDayName(3);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		this.attached = true;
		// The no-argument Handler binds to the calling thread's Looper, which is the UI thread for
		// this callback. After 350 ms the date strings are rebuilt and a redraw is requested.
		new Handler().postDelayed(
			() -> {
				this.refreshDates();
				invalidate();
			}, 350
		);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onDetachedFromWindow() {
		this.attached = false;
		super.onDetachedFromWindow();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onDraw(final Canvas canvas) {
		super.onDraw(canvas);

		// Style and colour are reset at the start of each draw because the end of the previous
		// draw left this paint in FILL style with half alpha.
		this.strokePaint.setColor(Color.parseColor("#" + this.accentHex));
		this.strokePaint.setStyle(Paint.Style.STROKE);

		// Cleared first: the border lines added at the end of the previous draw are still in it.
		this.dialPath.reset();
		// Block of three days ago, the leftmost
		this.dialPath.moveTo(this.blockLeftX, this.topY);
		// Each block is a parallelogram whose bottom edge is its top edge shifted right by
		// tickWidth, so the blocks lean. With blockLeftX 20, blockRightX 60, gap 50 and tickWidth
		// 10, yesterday's block has its top from 120 to 160 and its bottom from 130 to 170.
		this.dialPath.lineTo(this.blockRightX, this.topY);
		this.dialPath.lineTo(this.blockRightX + this.tickWidth, this.bottomY);
		this.dialPath.lineTo(this.tickWidth + (this.widgetWidth / 18f), this.bottomY);
		this.dialPath.close();

		// Block of two days ago
		this.dialPath.moveTo(this.blockLeftX + this.gap, this.topY);
		this.dialPath.lineTo(this.blockRightX + this.gap, this.topY);
		this.dialPath.lineTo(this.gap + this.blockRightX + this.tickWidth, this.bottomY);
		this.dialPath.lineTo(this.gap + this.blockLeftX + this.tickWidth, this.bottomY);
		this.dialPath.close();

		// Block of yesterday
		this.dialPath.moveTo(this.blockLeftX + (this.gap * 2), this.topY);
		this.dialPath.lineTo(this.blockRightX + (this.gap * 2), this.topY);
		this.dialPath.lineTo((this.gap * 2) + this.blockRightX + this.tickWidth, this.bottomY);
		this.dialPath.lineTo((this.gap * 2) + this.blockLeftX + this.tickWidth, this.bottomY);
		this.dialPath.close();

		// Block of three days ahead, the rightmost
		this.dialPath.moveTo(this.widgetWidth - this.blockLeftX, this.topY);
		// Right-side blocks subtract the left coordinates from widgetWidth, mirroring them, so the
		// tick shifts their bottom edge left. With widgetWidth 360 and the numbers above,
		// tomorrow's top runs from 240 to 200 and its bottom from 190 to 230.
		this.dialPath.lineTo(this.widgetWidth - this.blockRightX, this.topY);
		this.dialPath.lineTo(this.widgetWidth - (this.blockRightX + this.tickWidth), this.bottomY);
		this.dialPath.lineTo(this.widgetWidth - (this.widgetWidth / 18 + this.tickWidth), this.bottomY);
		this.dialPath.close();

		// Block of two days ahead
		this.dialPath.moveTo(this.widgetWidth - (this.blockLeftX + this.gap), this.topY);
		this.dialPath.lineTo(this.widgetWidth - (this.blockRightX + this.gap), this.topY);
		this.dialPath.lineTo(this.widgetWidth - (this.blockRightX + this.gap + this.tickWidth), this.bottomY);
		this.dialPath.lineTo(this.widgetWidth - (this.blockLeftX + this.gap + this.tickWidth), this.bottomY);
		this.dialPath.close();

		// Block of tomorrow
		this.dialPath.moveTo(this.widgetWidth - (this.blockLeftX + this.gap * 2), this.topY);
		this.dialPath.lineTo(this.widgetWidth - (this.blockRightX + this.gap * 2), this.topY);
		this.dialPath.lineTo(this.widgetWidth - (this.blockRightX + this.gap * 2 + this.tickWidth), this.bottomY);
		this.dialPath.lineTo(this.widgetWidth - (this.blockLeftX + this.gap * 2 + this.tickWidth), this.bottomY);
		this.dialPath.close();

		canvas.drawPath(this.dialPath, this.strokePaint);
		// Dropping the blocks here keeps them from being stroked a second time together with the
		// borders.
		this.dialPath.reset();

		// Add bottom border
		this.dialPath.moveTo(this.ringInset + this.unit, this.bottomY);
		// The borders are open polylines, not closed shapes. The bottom one drops 2 × unit below
		// bottomY and the top one drops 3 × unit / 4 below topY in integer arithmetic, so unit 10
		// gives 20 and 7. The later moveTo starts a separate subpath, so the two borders are not
		// joined.
		this.dialPath.lineTo(this.ringInset + (this.unit * 2), this.bottomY + (this.unit * 2));
		this.dialPath.lineTo(this.widgetWidth - ((this.unit * 2) + this.ringInset), this.bottomY + (this.unit * 2));
		this.dialPath.lineTo(this.widgetWidth - (this.unit + this.ringInset), this.bottomY);

		// Add top border
		this.dialPath.moveTo(this.arcInset, this.topY);
		this.dialPath.lineTo(this.arcInset + this.unit, this.topY + (3 * this.unit / 4));
		this.dialPath.lineTo(this.widgetWidth - (this.arcInset + this.unit), this.topY + (3 * this.unit / 4));
		this.dialPath.lineTo(this.widgetWidth - this.arcInset, this.topY);

		canvas.drawPath(this.dialPath, this.strokePaint);

		// Outline of the ring arc, then its half-transparent fill
		canvas.drawArc(this.ringBounds, 200f, -220f, false, this.strokePaint);

		// The negative sweep runs counter-clockwise from 200° through 90° (the bottom) to 340°, so
		// the arc covers the lower part of the oval. In FILL style with useCenter false, the area
		// between that arc and its chord is filled.
		this.strokePaint.setColor(Color.parseColor("#80" + this.accentHex));
		this.strokePaint.setStyle(Paint.Style.FILL);
		canvas.drawArc(this.ringBounds, 200f, -220f, false, this.strokePaint);

		this.textPaint.setStyle(Paint.Style.FILL);
		// The text paint is set up in full here because the day-name step at the end leaves a
		// different size and the accent colour. The month uses size 2 × unit at baseline unit × 5
		// / 2, so unit 20 gives size 40 at y 50. Centre alignment makes each x the middle of its
		// string.
		this.textPaint.setTextSize(this.unit * 2);
		this.textPaint.setColor(Color.WHITE);
		this.textPaint.setTextAlign(Paint.Align.CENTER);
		this.textPaint.setTypeface(this.labelTypeface);

		if (this.monthName != null) {
			canvas.drawText(
				this.monthName,
				this.centerX, (this.unit * 5) / 2,
				this.textPaint
			);
		}

		// Neighbour labels use size unit on one shared baseline. The past three sit at dayLabelX,
		// plus gap and plus columnGap; the next three are placed the same way from nextDayLabelX.
		this.textPaint.setTextSize(this.unit);
		if (this.threeDaysAgoName != null) {
			canvas.drawText(
				this.threeDaysAgoName,
				dayLabelX, this.labelBaselineY,
				this.textPaint
			);
		}
		if (this.twoDaysAgoName != null) {
			canvas.drawText(
				this.twoDaysAgoName,
				this.dayLabelX + this.gap, this.labelBaselineY,
				this.textPaint
			);
		}
		if (this.prevDayName != null) {
			canvas.drawText(
				this.prevDayName,
				this.dayLabelX + this.columnGap, this.labelBaselineY,
				this.textPaint
			);
		}
		if (this.nextDayName != null) {
			canvas.drawText(
				this.nextDayName,
				this.nextDayLabelX, this.labelBaselineY,
				this.textPaint
			);
		}
		if (this.twoDaysAheadName != null) {
			canvas.drawText(
				this.twoDaysAheadName,
				this.nextDayLabelX + this.gap, this.labelBaselineY,
				this.textPaint
			);
		}
		if (this.threeDaysAheadName != null) {
			canvas.drawText(
				this.threeDaysAheadName,
				this.nextDayLabelX + this.columnGap, this.labelBaselineY,
				this.textPaint
			);
		}

		// (unit × 5) >> 1 equals unit × 5 / 2 rounded down for non-negative unit: unit 20 gives
		// 50, and unit 7 gives 17.
		this.textPaint.setTextSize((this.unit * 5) >> 1);
		if (this.dayOfMonth != null) {
			canvas.drawText(
				this.dayOfMonth,
				this.centerX, this.baselineY + this.lineSpacing + (this.unit >> 1),
				this.textPaint
			);
		}

		// Today's name sits on the neighbours' baseline at centerX, 1.5 × unit tall (30 for unit
		// 20), in the accent colour. The white reset earlier in onDraw undoes this colour on the
		// next draw.
		this.textPaint.setTextSize((3 * this.unit) >> 1);
		this.textPaint.setColor(Color.parseColor("#" + this.accentHex));
		if (this.dayName != null) {
			canvas.drawText(
				this.dayName,
				this.centerX, this.labelBaselineY,
				this.textPaint
			);
		}
	}
}
