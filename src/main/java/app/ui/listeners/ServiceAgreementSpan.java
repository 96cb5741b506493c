package app.ui.listeners;

import android.text.style.ClickableSpan;
import android.view.View;

import com.wc.ebook.view.activity.FuWuActivity;
import com.wc.ebook.view.activity.IndexActivity;

import app.util.CommonUtils;

/**
 * A clickable text span. A tap passes the activity's service context and FuWuActivity.class to
 * CommonUtils.startActivity.
 */
public class ServiceAgreementSpan extends ClickableSpan {

    public final IndexActivity activity;

    public ServiceAgreementSpan(IndexActivity indexActivity) {
        activity = indexActivity;
    }

    @Override
    public void onClick(View widget) {
        CommonUtils.startActivity(IndexActivity.getServiceContext(activity), FuWuActivity.class);
    }
}
