/*
 * Draws the keys as a normal KeyboardView and then strokes a 2 px outline around each one in the
 * static keyColor. Because the colour is static, setColor changes every instance, and the change
 * shows on each view's next draw.
 */
package com.lw.hitech.innovativelauncher.customkeyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;

/** The custom keyboard's keys, each outlined in the key colour that setColor sets. */
public final class CustomKeyboardKeysView extends KeyboardView {
    public static String keyColor = "FFFFFF";

    public final Paint keyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CustomKeyboardKeysView(Context context) {
        super(context, null);
        keyPaint.setStyle(Paint.Style.STROKE);
        keyPaint.setStrokeWidth(2);
    }

    /** hex: six hex digits without '#'. */
    public static void setColor(String hex) {
        keyColor = hex;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The colour is parsed on every draw, so setColor needs no reference to the view.
        keyPaint.setColor(Color.parseColor("#" + keyColor));
        for (Keyboard.Key key : getKeyboard().getKeys()) {
            // Key coordinates are relative to the keyboard, so the padding is added to line the
            // outlines up with the drawn keys.
            canvas.drawRect(key.x + getPaddingLeft(), key.y + getPaddingTop(),
                    key.x + getPaddingLeft() + key.width, key.y + getPaddingTop() + key.height, keyPaint);
        }
    }
}
