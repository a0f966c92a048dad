/*
 * Narrows RecyclerView.Adapter's view-holder factory. The final override casts the parent and
 * forwards it to the abstract RecyclerView overload, so subclasses implement only that overload.
 */
package recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** A RecyclerView adapter whose subclasses create their rows from the RecyclerView they fill. */
public abstract class AdapterBase extends RecyclerView.Adapter<ViewHolderBase> {

    public abstract ViewHolderBase onCreateViewHolder(RecyclerView parent, int viewType);

    /** RecyclerView passes itself as the parent, so the cast always holds. */
    @Override
    public final ViewHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder((RecyclerView) parent, viewType);
    }
}
