package app.ui.permission;

import android.content.Context;
import android.text.TextUtils;

import com.wc.ebook.R;

import app.ui.dialog.CustomDialog;
import app.util.CommonUtils;
import e.v.a.g_2;
import e.v.a.h_2;

import java.util.List;

public final class RationaleHandler implements g_2 {
    @Override
    public void a(Context context, Object data, h_2 executor) {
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
