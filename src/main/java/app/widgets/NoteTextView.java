/*
 * Draws a single white line of text: refresh loads the addnote string into text, setTypeface swaps
 * the font, and both redraw only while attached. text stays null until refresh runs, and
 * textPaint, textSize and viewHeight are set outside this class.
 */
package app.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import com.lw.hitech.innovativelauncher.R;

import theming.LabelTarget;

public final class NoteTextView extends RelativeLayout implements LabelTarget {

  public Typeface typeface;
  public boolean attached;

  public String text;

  public TextPaint textPaint;

  public int textSize, viewHeight;

  public NoteTextView(Context context) {
    super(context);
  }

  @Override
  public final void setTypeface(Typeface typeface) {
    this.typeface = typeface;
    if (attached) {
      this.invalidate();
    }
  }

  @Override
  public final void setColorHex(String color) {
    // the note text is always drawn in white
  }

  @Override
  public final void refresh() {
    String resolvedText = this.getContext().getResources().getString(R.string.addnote);
    text = resolvedText;
    if (attached) {
      this.invalidate();
    }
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
  public final void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    textPaint.setColor(Color.WHITE);
    textPaint.setTypeface(typeface);
    // All sizes scale from textSize: textSize 10 and viewHeight 100 give 70 px text starting at x
    // 20 on a baseline at y 70.
    textPaint.setTextSize(textSize*7);
    textPaint.setTextAlign(Paint.Align.LEFT);
    canvas.drawText(text,
        2* textSize,
        viewHeight * 70 / 100.0F,
        textPaint);
  }
}
