package app.ui.listeners;

import android.app.AlertDialog;
import android.view.View;

import com.wc.ebook.view.activity.GroupVipActivity;

/**
 * Only dismisses dialog. The GroupVipActivity argument is accepted but not stored.
 */
public class GroupVipDismissListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public GroupVipDismissListener(GroupVipActivity activity, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
