/*
 * A vertical LinearLayout for the row's children. ItemViewHolder reads its first child as the
 * label, so a TextView must be added first.
 */
package panels;

import android.content.Context;
import android.widget.LinearLayout;

/** A plain list row, sized by its adapter; its first child is the row's label. */
public final class SelectableItemView extends LinearLayout {

    public SelectableItemView(int rowWidth, int rowHeight, Context context) {
        super(context);
        setOrientation(VERTICAL);
    }
}
