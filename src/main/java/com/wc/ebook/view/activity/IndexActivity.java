/*
 * At launch, decides whether the user must still accept the privacy policy and service agreement.
 * A stored IS_SURE flag goes straight to MainActivity. Otherwise a dialog that cannot be dismissed
 * shows both documents as tappable links. Agreeing is handled by IndexConfirmListener, which
 * receives this activity and the dialog. Refusing closes the dialog and finishes this activity.
 */
package com.wc.ebook.view.activity;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;

import com.wc.ebook.R;
import com.wc.ebook.app.App;
import com.wc.ebook.base.SimpleActivity;

import app.ui.dialog.CustomDialog;
import app.ui.listeners.IndexConfirmListener;
import app.ui.listeners.PrivacyPolicySpan;
import app.ui.listeners.ServiceAgreementSpan;
import app.util.CommonUtils;

/**
 * 启动页: 首次启动先同意隐私政策和服务协议 (IS_SURE), 然后进入首页
 */
public class IndexActivity extends SimpleActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_index;
    }

    @Override
    public void initData() {
        // Reads the "chuangxin" preferences. The default is false when the key was never written,
        // so until it is set the dialog appears on every launch.
        if (App.instance.getSharedPreferences("chuangxin", Context.MODE_PRIVATE).getBoolean("IS_SURE", false)) {
            afterAgreementConfirmed(this);
        } else {
            showAgreementDialog();
        }
    }

    /**
     * 隐私政策弹窗; 两个链接打开各自的页面, 不同意则退出
     */
    public void showAgreementDialog() {
        CustomDialog dialog = new CustomDialog(this);
        dialog.setTitle(R.string.agreement_title);
        SpannableStringBuilder message = new SpannableStringBuilder(getString(R.string.agreement_message));
        // The message is built as base text, then the privacy link, a 、 separator, then the
        // agreement link.
        append(message, getString(R.string.privacy_policy), new PrivacyPolicySpan(this));
        message.append("、");
        append(message, getString(R.string.service_agreement), new ServiceAgreementSpan(this));
        dialog.messageView.setText(message);
        // LinkMovementMethod is what delivers taps to the spans in a TextView; without it the
        // links would only be drawn.
        dialog.messageView.setMovementMethod(LinkMovementMethod.getInstance());
        dialog.confirmButton.setText(R.string.agree);
        dialog.cancelButton.setText(R.string.disagree);
        dialog.confirmButton.setOnClickListener(new IndexConfirmListener(this, dialog));
        dialog.cancelButton.setOnClickListener(v -> {
            dialog.cancel();
            finish();
        });
        // Back presses and outside touches cannot close the dialog, so the two buttons are the
        // only ways out.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Appends text and covers exactly the appended range with span. EXCLUSIVE_EXCLUSIVE keeps
     * later text, such as the 、, outside the span. Example: a builder of length 10 plus a
     * 4-character text gets a span from 10 to 14.
     */
    public static void append(SpannableStringBuilder builder, String text, Object span) {
        int start = builder.length();
        builder.append(text);
        builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Finishing after starting MainActivity means back from the main screen does not return to
     * this launch screen.
     */
    public static void afterAgreementConfirmed(IndexActivity activity) {
        CommonUtils.startActivity(activity, MainActivity.class);
        activity.finish();
    }

    public static Context getPrivacyContext(IndexActivity activity) {
        return activity;
    }

    public static Context getServiceContext(IndexActivity activity) {
        return activity;
    }
}
