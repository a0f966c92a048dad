package panels;

import android.content.Context;
import android.widget.LinearLayout;

/** A plain list row of a fixed size; its first child is the row's label. */
public final class SelectableItemView extends LinearLayout {
    public final int rowWidth;
    public final int rowHeight;

    public SelectableItemView(int rowWidth, int rowHeight, Context context) {
        super(context);
        this.rowWidth = rowWidth;
        this.rowHeight = rowHeight;
        setOrientation(VERTICAL);
    }
}
