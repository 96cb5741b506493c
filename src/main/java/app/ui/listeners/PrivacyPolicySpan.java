package app.ui.listeners;

import android.text.style.ClickableSpan;
import android.view.View;

import com.wc.ebook.view.activity.IndexActivity;
import com.wc.ebook.view.activity.YinSiActivity;

import app.util.n_2;

/**
 * A clickable text span. A tap passes the activity's privacy context and YinSiActivity.class to
 * n_2.a.
 */
public class PrivacyPolicySpan extends ClickableSpan {

    public final IndexActivity activity;

    public PrivacyPolicySpan(IndexActivity indexActivity) {
        activity = indexActivity;
    }

    @Override
    public void onClick(View widget) {
        n_2.a(IndexActivity.getPrivacyContext(activity), YinSiActivity.class);
    }
}
