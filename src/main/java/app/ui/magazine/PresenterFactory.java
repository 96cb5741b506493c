package app.ui.magazine;

import app.ebook.core.ui.widget.banner.holder.BannerViewHolder;

/**
 * Makes the holder of one carousel page (MZBannerView calls create() once per page).
 */
public interface PresenterFactory<VH extends BannerViewHolder> {
    VH create();
}
