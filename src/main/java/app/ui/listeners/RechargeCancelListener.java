/*
 * Click handler that only cancels its CustomDialog; the RechargeActivity passed in is ignored and
 * not kept.
 */
package app.ui.listeners;

import android.view.View;

import com.wc.ebook.view.activity.RechargeActivity;

import app.ui.dialog.CustomDialog;

public class RechargeCancelListener implements View.OnClickListener {
    public final CustomDialog dialog;

    public RechargeCancelListener(RechargeActivity activity, CustomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
