package app.ui.listeners;

import android.app.AlertDialog;
import android.view.View;

import com.wc.ebook.view.activity.GroupVipActivity;

/**
 * Only dismisses dialog1. The GroupVipActivity argument is accepted but not stored.
 */
public class GroupVipDismissListener implements View.OnClickListener {
    public final AlertDialog dialog1;

    public GroupVipDismissListener(GroupVipActivity activity, AlertDialog dialog1) {
        this.dialog1 = dialog1;
    }

    @Override
    public void onClick(View v) {
        dialog1.dismiss();
    }
}
