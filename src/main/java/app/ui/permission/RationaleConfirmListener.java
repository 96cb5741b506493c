package app.ui.permission;

import android.view.View;

import app.ui.dialog.CustomDialog;
import e.v.a.h_2;

public class RationaleConfirmListener implements View.OnClickListener{
    public final h_2 callback;
    public final CustomDialog dialog;

    public RationaleConfirmListener(RationaleHandler rationaleHandler, h_2 executor, CustomDialog dialog) {
        this.callback = executor;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        callback.execute();
        dialog.cancel();
    }
}
