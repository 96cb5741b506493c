package app.ui.permission;

import android.content.Context;

import app.ui.dialog.CustomDialog;
import e.v.a.g_2;
import e.v.a.h_2;

public class PermissionDialogHandler implements g_2 {
    @Override
    public void a(Context context, Object data, h_2 executor) {
        CustomDialog dialog = new CustomDialog(context);
        dialog.iconView.setText("");
        dialog.messageView.setText("应用需要打开通知权限");
        dialog.confirmButton.setOnClickListener(new ConfirmDialogListener(this,executor,dialog));
        dialog.cancelButton.setOnClickListener(new CancelDialogListener(this,executor,dialog));
        dialog.show();
    }

}
