package app.ui.listeners;

import android.widget.LinearLayout;

import com.wc.ebook.view.activity.PeriodicalArticleDetailActivity;
import com.wc.ebook.view.activity.PeriodicalArticleDetailActivity.PeriodicalWebViewHost;

import app.util.CommonUtils;

/**
 * Sets the web view to screen width. A height of zero or less leaves its layout unchanged.
 */
public class WebViewHeightUpdater implements Runnable {
    public final PeriodicalWebViewHost host;
    public final float height;

    public WebViewHeightUpdater(PeriodicalWebViewHost host, float h) {
        this.host = host;
        this.height = h;
    }

    @Override
    public void run() {
        if (height > 0) {
            PeriodicalArticleDetailActivity activity = host.activity;
            // 32 is added before dp2px, so a height of 500 becomes dp2px(532f). This must run on
            // the thread that owns the view.
            activity.webview.setLayoutParams(new LinearLayout.LayoutParams(
                    activity.getResources().getDisplayMetrics().widthPixels,
                    CommonUtils.dp2px(height + 32)));
        }
    }
}
