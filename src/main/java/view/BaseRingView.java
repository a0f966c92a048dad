/*
 * Draws an app icon and an optional accent-coloured outer ring for a ring-shaped launcher view.
 * The size, offset and radius fields are not set here, so they and spec must be filled before init
 * and before any drawing. init reads the accent colour and the label flag. drawRing then places
 * the icon inside the inner square, and drawBackground strokes the outer circle around the shared
 * centre.
 */
package view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.view.View;

import com.lw.hitech.innovativelauncher.Launcher;

import common.AppIconSpec;

/**
 * An app icon inside rings: the subclass lays out and draws the rings from spec, this class draws
 * the app's icon in the inner square and an extra outer ring when spec.extraPercent is set.
 */
public class BaseRingView extends View {
    /** An unread-notification count; a badge dot shows it when set. */
    public static final class Badge {
        public int count;
    }

    public final Context context;
    public AppIconSpec spec;
    public Drawable icon;
    public Badge badge;
    public String colorHex;
    public Paint dotPaint;
    public TextPaint label;
    public boolean showLabel;
    public int halfSize;
    public int center;
    public int dotSize;
    public int innerSize;
    public int offsetX;
    public int offsetY;
    public int extraRadius;
    public float radius;

    public BaseRingView(Context context) {
        super(context);
        this.context = context;
    }

    /** Reads the colour and label setting from spec; the subclass calls it once spec is set. */
    public void init() {
        // colorHex is kept without a leading '#', and drawBackground adds it before parsing.
        colorHex = Launcher.instance.getAccentColor();
        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        showLabel = spec.showLabel;
    }

    /** The icon fills iconWidthPercent of the inner square, centred in it. */
    public void drawRing(Canvas canvas) {
        // A null icon draws nothing, so a slot without an app shows only its rings.
        if (icon != null) {
            // Multiplying before dividing keeps integer precision. For innerSize 200 and
            // iconWidthPercent 80 this gives 200*80/100/2 = 80, and the next lines put the icon's
            // corner at offsetX + 60, offsetY + 60.
            int iconSize = innerSize * spec.iconWidthPercent / 100 / 2;
            int left = offsetX + (innerSize - iconSize) / 2;
            int top = offsetY + (innerSize - iconSize) / 2;
            icon.setBounds(left, top, left + iconSize, top + iconSize);
            icon.draw(canvas);
        }
    }

    public void drawBackground(Canvas canvas) {
        // Nothing is drawn unless extraRadius is positive; dotPaint and colorHex come from init,
        // so init must have run before this draws.
        if (extraRadius > 0) {
            // Color.parseColor throws IllegalArgumentException if the stored accent is not a valid
            // hex colour.
            dotPaint.setColor(Color.parseColor("#" + colorHex));
            dotPaint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(center, center, extraRadius, dotPaint);
        }
    }
}
