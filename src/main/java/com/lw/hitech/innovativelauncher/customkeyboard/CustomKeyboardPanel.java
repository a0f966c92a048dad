/*
 * Hosts the custom keyboard on a black background and draws a line along its top edge in the
 * static edgeColor. setColor changes every instance at once and shows on the next draw.
 */
package com.lw.hitech.innovativelauncher.customkeyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.FrameLayout;

/** The panel the custom keyboard sits in, with a top edge in the colour that setColor sets. */
public final class CustomKeyboardPanel extends FrameLayout {
    public static String edgeColor = "FFFFFF";

    public final Paint edgePaint = new Paint();

    public CustomKeyboardPanel(Context context) {
        super(context);
        // A FrameLayout skips onDraw unless this flag is cleared, and the edge line would never be
        // drawn.
        setWillNotDraw(false);
        setBackgroundColor(Color.BLACK);
        edgePaint.setStrokeWidth(4);
    }

    /** hex: six hex digits without '#'. */
    public static void setColor(String hex) {
        edgeColor = hex;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        edgePaint.setColor(Color.parseColor("#" + edgeColor));
        // The 4 px stroke is centred on y = 0, so only its lower 2 px fall inside the view.
        canvas.drawLine(0, 0, getWidth(), 0, edgePaint);
    }
}
