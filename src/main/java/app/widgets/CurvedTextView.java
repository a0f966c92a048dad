/*
 * Draws two strings along a path with one shared TextPaint and a replaceable typeface. Both
 * strings are re-read from AppSettings on locale or settings changes. Each setter or callback
 * requests a redraw only while attached, and attaching posts one invalidate 350 ms later. The
 * paths, paint and settings are public fields that this class reads without creating them.
 */
package app.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import theme.RefreshableThemeable;
import common.AppSettings;

public final class CurvedTextView extends RelativeLayout implements RefreshableThemeable {

	/** Text paths */
	public Path upperPath, lowerPath;
	public Typeface typeface;
	public TextPaint textPaint;
	public String upperText, lowerText;
	public float lineHeight, baselineOffset;
	public AppSettings settings;
	public boolean attached;

	/**
	 * Text drawn along a path
	 * @param context
	 */
	public CurvedTextView(final Context context) {
		super(context);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setColorHex(final String value) {
		if (this.attached) {
			invalidate();
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setTypeface(final Typeface typeface) {
		this.typeface = typeface;
		if (this.attached) {
			invalidate();
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onLocaleChanged() {
		// upperText and lowerText stay null until this method or onSettingsChanged copies them
		// from settings.
		this.upperText = this.settings.getUpperText();
		this.lowerText = this.settings.getLowerText();

		if (this.attached) {
			invalidate();
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onSettingsChanged() {
		this.upperText = this.settings.getUpperText();
		this.lowerText = this.settings.getLowerText();

		if (this.attached) {
			invalidate();
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		this.attached = true;
		new Handler().postDelayed(
			() -> invalidate(), 350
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
		this.textPaint.setTypeface(this.typeface);
		canvas.drawTextOnPath(this.upperText, this.upperPath, 0, 0, this.textPaint);
		// Both strings follow upperPath. The second is offset by lineHeight / 5, and a positive
		// vOffset moves text below the path, so lineHeight 50 puts it 10 px down.
		canvas.drawTextOnPath(this.lowerText, this.upperPath, 0, this.lineHeight / 5f, this.textPaint);
	}
}
