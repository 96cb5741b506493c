// Stand-in for youth-banner 1.4 listener.OnBannerListener (com.xw.banner): a click on the banner's image at position.
package com.xw.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
