/*
 * A vertical LinearLayout that paints its rule in onDraw. onDraw runs before the children are
 * drawn, so a child reaching the bottom edge covers the rule.
 */
package containers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.LinearLayout;

/** A list row, sized by its adapter, with a rule lineWidth px tall in colorHex along its bottom. */
public final class ItemContainerView extends LinearLayout {
    public final int lineWidth;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** colorHex: six hex digits without '#'. */
    public ItemContainerView(int rowWidth, int rowHeight, int lineWidth, Context context, String colorHex) {
        super(context);
        this.lineWidth = lineWidth;
        setOrientation(VERTICAL);
        paint.setColor(Color.parseColor("#" + colorHex));
        // A ViewGroup skips onDraw by default; clearing willNotDraw is what lets the rule appear.
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The rectangle spans the full width, from height − lineWidth down to height. A lineWidth
        // of 0 draws nothing.
        canvas.drawRect(0, getHeight() - lineWidth, getWidth(), getHeight(), paint);
    }
}
