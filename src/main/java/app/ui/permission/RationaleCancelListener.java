/*
 * Cancel button of the dialog built by RationaleHandler: it calls cancel on the request executor
 * and then closes the dialog with cancel.
 */
package app.ui.permission;

import android.view.View;

import app.ui.dialog.CustomDialog;
import lib.permission.core.RequestExecutor;

public class RationaleCancelListener implements View.OnClickListener{
    public final RequestExecutor callback;
    public final CustomDialog dialog;

    public RationaleCancelListener(RationaleHandler rationaleHandler, RequestExecutor executor, CustomDialog dialog) {
        this.callback = executor;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        callback.cancel();
        dialog.cancel();
    }
}
