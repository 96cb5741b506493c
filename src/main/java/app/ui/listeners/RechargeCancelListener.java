package app.ui.listeners;

import android.view.View;

import com.wc.ebook.view.activity.RechargeActivity;

import e.r.b.n.k.f_2;

/**
 * Only cancels the dialog. The activity argument is accepted but not kept.
 */
public class RechargeCancelListener implements View.OnClickListener {
    public final f_2 dialog;

    public RechargeCancelListener(RechargeActivity activity, f_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
