package com.wc.ebook.view.activity;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.wc.ebook.R;
import com.wc.ebook.app.App;
import com.wc.ebook.base.SimpleActivity;

import app.rx.RxHelper;

/**
 * 广告页: shows the ad's link (extra linkUrl) in a WebView and counts the ad's click (extra adId)
 * on the server. Opened from the banners of HomeFragment and NewFragment.
 */
public class LinkUrlActivity extends SimpleActivity {

    public TextView title;
    public WebView webView;
    public int adId;
    public String linkUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_link_url;
    }

    @Override
    public void initData() {
        ImmersionBar.with(this).fitsSystemWindows(true)
                .statusBarColor(R.color.my_top)
                .navigationBarColor(R.color.white)
                .init();
        adId = getIntent().getExtras().getInt("adId");
        linkUrl = getIntent().getExtras().getString("linkUrl");
        title.setText(R.string.ad_detail);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Links inside the page open in this WebView, not in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(linkUrl);
        // 广告点击统计; the answer is not shown.
        RxHelper.applySchedulers(App.getAppComponent().getDataManager().api.addStatistics(adId))
                .subscribe(result -> { }, error -> { });
    }

    public void onClick(View view) {
        if (view.getId() == R.id.btn_back) {
            finish();
        }
    }
}
