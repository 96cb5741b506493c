package app.ui.listeners;

import android.view.View;

import com.wc.ebook.view.activity.RechargeActivity;

import app.ebook.core.util.SetMealUtils;
import app.ebook.core.util.ToastUtil;
import app.util.n_2;
import e.r.b.n.k.f_2;

/**
 * Cancels the dialog before anything else, so it closes even when no payment request follows.
 */
public class RechargeClickListener implements View.OnClickListener {
    public final RechargeActivity activity;
    public final f_2 dialog;

    public RechargeClickListener(RechargeActivity activity, f_2 dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
        // With no plan chosen, only a toast is shown and nothing is sent.
        if (SetMealUtils.isEmpty(activity.selectedPrice)) {
            ToastUtil.show("请选择套餐", 1000);
        } else if (activity.payType == 1) {//微信支付
            // If this check fails, only a toast appears and no loading dialog is shown.
            if (n_2.d(activity)) {
                activity.showLoadingDialog();
                activity.presenter.payByWeixin(activity.month, activity.payType, "" + activity.price, activity.rechargeId, activity.integral);
            } else {
                ToastUtil.show("未安装微信，请安装后使用", 1000);
            }
        } else if (activity.payType == 2) {
            activity.showLoadingDialog();
            activity.presenter.payByAlipay(activity.month, activity.payType, "" + activity.price, activity.rechargeId, activity.integral);
        }
    }
}
