/*
 * Draws a banner: a stroked outline, then a second shape in tinted colours, then white quote text
 * centred in the view. The path coordinates come from chains of PathHelper.lineToAndOffset calls
 * whose results become the next x values. refresh reloads the text from resources, and each setter
 * stores its value and invalidates only while attached. The constructor assigns nothing, so every
 * field must be set before the first draw.
 */
package app.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import com.lw.hitech.innovativelauncher.R;

import common.ViewHelpers;
import theming.LabelTarget;
import drawing.PathHelper;
import geometry.ArcGeometry;

public final class QuoteView extends RelativeLayout implements LabelTarget {
    public String colorHex;
    public Context context;
    public int height;
    public Paint paint;
    public Path path;
    public String quoteText;
    public TextPaint textPaint;
    public Typeface typeface;
    public int unit;
    public int width;
    public boolean attached;

    public QuoteView(Context context) {
        super(context);
    }


    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.paint.setStrokeWidth((float) (this.unit / 8));
        ViewHelpers.setPaintColor("#", this.colorHex, this.paint);
        this.paint.setStyle(Paint.Style.STROKE);
        this.path.reset();
        this.path.moveTo((float) (this.width / 20), (float) ((this.unit * 3) / 2));
        // Java evaluates arguments before the call. The innermost lineToAndOffset runs first, then
        // the outer one, and their results become the x of this final lineTo back up to y =
        // unit*3/2.
        this.path.lineTo(PathHelper.lineToAndOffset(this.path, PathHelper.lineToAndOffset(this.path, (float) (this.width / 5), this.height - this.unit, this.width, 5, this.width), this.height - this.unit, this.width, 20, this.width), (float) ((this.unit * 3) / 2));
        canvas.drawPath(this.path, this.paint);
        // The chained ArcGeometry call returns a builder. The colour is appended to it and the
        // result parsed by Color.parseColor, which throws if the combined string is not a valid
        // colour.
        this.paint.setColor(Color.parseColor(ArcGeometry.setStyleAndPrefix(this.paint, Paint.Style.FILL, "#4D").append(this.colorHex).toString()));
        this.path.reset();
        this.path.moveTo((float) (this.width / 20), (float) ((this.unit * 3) / 2));
        // Three nested lineToAndOffset calls, evaluated innermost first, add their segments before
        // this lineTo. The two lines after it close the outline back to its start at (width/20,
        // unit*3/2).
        this.path.lineTo(PathHelper.lineToAndOffset(this.path, PathHelper.lineToAndOffset(this.path, PathHelper.lineToAndOffset(this.path, (float) (this.width / 4), this.height - (this.height / 3), this.width, 4, this.width), this.height - (this.height / 3), this.width, 20, this.width), (this.unit * 3) / 2, this.width, 5, this.width), (float) ArcGeometry.scaledOffset(this.unit, 3, 2, this.height));
        this.path.lineTo((float) (this.width / 5), ArcGeometry.scaledOffset(this.unit, 3, 2, this.height));
        this.path.lineTo((float) (this.width / 20), (float) ((this.unit * 3) / 2));
        // The finished path, the canvas and the paint are handed to PathHelper.drawAndPrefix. Its
        // builder result, completed with colorHex, becomes the paint's plain-colour setting, and
        // the style then returns to stroke.
        this.paint.setColor(Color.parseColor(PathHelper.drawAndPrefix(this.path, canvas, this.path, this.paint, "#").append(this.colorHex).toString()));
        this.paint.setStyle(Paint.Style.STROKE);
        this.textPaint.setColor(Color.WHITE);
        // Text size scales with unit: unit 10 gives 40-pixel text. drawText treats y as the
        // baseline, so the glyphs sit above the vertical centre while CENTER alignment centres
        // them horizontally on width/2.
        this.textPaint.setTextSize((float) (this.unit * 4));
        this.textPaint.setTypeface(this.typeface);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(this.quoteText, (float) (this.width / 2), (float) (this.height / 2), this.textPaint);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.attached = true;
    }

    @Override
    public final void onDetachedFromWindow() {
        this.attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void refresh() {
        // The string is looked up again on every call, so a change in the resources, such as a new
        // locale, shows up after refresh.
        this.quoteText = this.context.getResources().getString(R.string.quotes);
        if (this.attached) {
            invalidate();
        }
    }

    @Override
    public final void setColorHex(String str) {
        this.colorHex = str;
        if (this.attached) {
            invalidate();
        }
    }

    @Override
    public final void setTypeface(Typeface typeface) {
        // Used from the next onDraw. While detached, the value is only stored.
        this.typeface = typeface;
        if (this.attached) {
            invalidate();
        }
    }


}
