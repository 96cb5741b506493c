/*
 * Rationale that lists the requested permissions by readable name in a CustomDialog with the app
 * icon and a title. Confirm and cancel reach the executor through RationaleConfirmListener and
 * RationaleCancelListener.
 */
package app.ui.permission;

import android.content.Context;
import android.text.TextUtils;

import com.wc.ebook.R;

import app.ui.dialog.CustomDialog;
import app.util.CommonUtils;
import lib.permission.core.Rationale;
import lib.permission.core.RequestExecutor;

import java.util.List;

public final class RationaleHandler implements Rationale {
    @Override
    public void showRationale(Context context, Object data, RequestExecutor executor) {
        // data must be a List, or the cast throws ClassCastException; the names from
        // CommonUtils.getPermissionNames are joined one per line (two names A and B give A, a
        // newline, then B) and inserted into message_permission_rationale.
        String message = context.getString(R.string.message_permission_rationale, TextUtils.join("\n", CommonUtils.getPermissionNames(context, (List) data)));
        CustomDialog dialog = new CustomDialog(context);
        dialog.iconView.setBackgroundResource(R.mipmap.ic_launcher);
        dialog.setTitle(R.string.title_dialog);
        dialog.messageView.setText(message);
        dialog.confirmButton.setOnClickListener(new RationaleConfirmListener(this,executor,dialog));
        dialog.cancelButton.setOnClickListener(new RationaleCancelListener(this,executor,dialog));
        dialog.show();
    }
}
