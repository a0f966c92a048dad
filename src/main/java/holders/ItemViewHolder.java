package holders;

import android.widget.TextView;

import panels.SelectableItemView;
import recycler.AdapterBase;
import recycler.ViewHolderBase;

/** Holder for a SelectableItemView row; label is the row's first child. */
public final class ItemViewHolder extends ViewHolderBase {
    public final TextView label;
    public final AdapterBase owner;

    public ItemViewHolder(AdapterBase adapter, SelectableItemView view) {
        super(view);
        owner = adapter;
        label = (TextView) view.getChildAt(0);
    }
}
