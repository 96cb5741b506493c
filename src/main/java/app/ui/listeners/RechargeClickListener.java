/*
 * Pay-confirm handler that cancels the dialog on every click. It then checks that a package was
 * picked and chooses a payment path from activity.payType.
 */
package app.ui.listeners;

import android.view.View;

import com.wc.ebook.view.activity.RechargeActivity;

import app.util.SetMealUtils;
import app.util.ToastUtil;
import app.util.CommonUtils;
import app.ui.dialog.CustomDialog;

public class RechargeClickListener implements View.OnClickListener {
    public final RechargeActivity activity;
    public final CustomDialog dialog;

    public RechargeClickListener(RechargeActivity activity, CustomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
        // If no package is selected, as judged by SetMealUtils.isEmpty, a toast shows and nothing
        // is sent.
        if (SetMealUtils.isEmpty(activity.selectedPrice)) {
            ToastUtil.show("请选择套餐", 1000);
        } else if (activity.payType == 1) {//微信支付
            // payType 1 needs WeChat installed; otherwise only a toast shows and no loading dialog
            // appears.
            if (CommonUtils.isWeChatInstalled(activity)) {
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
