package app.ebook.core.ui.widget.banner.holder;

import android.content.Context;
import android.view.View;

/**
 * One page of an MZBannerView: createView builds the page, onBind shows the item at position.
 */
public interface BannerViewHolder<T> {
    View createView(Context context);

    void onBind(Context context, int position, T item);
}
