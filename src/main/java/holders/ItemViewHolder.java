/*
 * Caches the row's label once, when the holder is created, so binding can set the text without
 * looking the child up again.
 */
package holders;

import android.widget.TextView;

import panels.SelectableItemView;
import recycler.AdapterBase;
import recycler.ViewHolderBase;

/** Holder for a SelectableItemView row; label is the row's first child. */
public final class ItemViewHolder extends ViewHolderBase {
    public final TextView label;

    public ItemViewHolder(AdapterBase adapter, SelectableItemView view) {
        super(view);
        // The first child must be a TextView added before the holder is made. With no children
        // getChildAt returns null, and any other view type makes the cast throw
        // ClassCastException.
        label = (TextView) view.getChildAt(0);
    }
}
