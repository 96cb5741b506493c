/*
 * Rationale that shows a CustomDialog saying the app needs notification permission turned on.
 * Confirm is wired to executor.execute and cancel to executor.cancel through the two dialog
 * listeners.
 */
package app.ui.permission;

import android.content.Context;

import app.ui.dialog.CustomDialog;
import lib.permission.core.Rationale;
import lib.permission.core.RequestExecutor;

public class PermissionDialogHandler implements Rationale {
    @Override
    public void showRationale(Context context, Object data, RequestExecutor executor) {
        CustomDialog dialog = new CustomDialog(context);
        dialog.iconView.setText("");
        dialog.messageView.setText("应用需要打开通知权限");
        dialog.confirmButton.setOnClickListener(new ConfirmDialogListener(this,executor,dialog));
        dialog.cancelButton.setOnClickListener(new CancelDialogListener(this,executor,dialog));
        dialog.show();
    }

}
