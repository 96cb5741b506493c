package app.ui.listeners;

import android.text.style.ClickableSpan;
import android.view.View;

import com.wc.ebook.view.activity.IndexActivity;
import com.wc.ebook.view.activity.YinSiActivity;

import app.util.CommonUtils;

/**
 * A clickable text span. A tap passes the activity's privacy context and YinSiActivity.class to
 * CommonUtils.startActivity.
 */
public class PrivacyPolicySpan extends ClickableSpan {

    public final IndexActivity activity;

    public PrivacyPolicySpan(IndexActivity indexActivity) {
        activity = indexActivity;
    }

    @Override
    public void onClick(View widget) {
        CommonUtils.startActivity(IndexActivity.getPrivacyContext(activity), YinSiActivity.class);
    }
}
