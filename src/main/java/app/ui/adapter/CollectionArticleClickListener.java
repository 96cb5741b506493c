/*
 * Forwards a row tap to the adapter's listener, if one is set. It passes the holder's adapter
 * position read at tap time, which is NO_POSITION (-1) while the holder has none, and the whole
 * dataList.
 */
package app.ui.adapter;

import android.view.View;


public class CollectionArticleClickListener implements View.OnClickListener {
    public final CollectionArticleAdapter adapter;
    public final CollectionArticleAdapter.CollectionArticleViewHolder holder;

    public CollectionArticleClickListener(CollectionArticleAdapter adapter, CollectionArticleAdapter.CollectionArticleViewHolder holder) {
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
