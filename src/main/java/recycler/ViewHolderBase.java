/*
 * One shared holder type, so a single adapter type parameter covers every row holder of the app's
 * lists.
 */
package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The view holder the app's adapters share: a RecyclerView.ViewHolder for one row view. */
public class ViewHolderBase extends RecyclerView.ViewHolder {

    public ViewHolderBase(View itemView) {
        super(itemView);
    }
}
