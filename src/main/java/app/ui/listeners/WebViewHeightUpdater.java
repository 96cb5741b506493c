package app.ui.listeners;

import android.widget.LinearLayout;

import com.wc.ebook.view.activity.PeriodicalArticleDetailActivity;
import com.wc.ebook.view.activity.PeriodicalArticleDetailActivity.PeriodicalWebViewHost;

import app.util.n_2;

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
            // 32 is added before n_2.e, so a height of 500 becomes n_2.e(532f). This must run on
            // the thread that owns the view.
            activity.webview.setLayoutParams(new LinearLayout.LayoutParams(
                    activity.getResources().getDisplayMetrics().widthPixels,
                    n_2.e(height + 32)));
        }
    }
}
