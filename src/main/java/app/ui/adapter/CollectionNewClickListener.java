/*
 * Passes a row tap to the adapter's listener, when set, with the holder's current adapter position
 * and the full dataList. The position is read at tap time.
 */
package app.ui.adapter;

import android.view.View;


public class CollectionNewClickListener implements View.OnClickListener {
    public final CollectionNewAdapter adapter;
    public final CollectionNewAdapter.CollectionNewViewHolder holder;

    public CollectionNewClickListener(CollectionNewAdapter adapter, CollectionNewAdapter.CollectionNewViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(holder.getAdapterPosition(), adapter.dataList);
        }
    }
}
