package app.ui.permission;

import android.view.View;

import app.ui.dialog.CustomDialog;
import e.v.a.h_2;

public class RationaleCancelListener implements View.OnClickListener{
    public final h_2 callback;
    public final CustomDialog dialog;

    public RationaleCancelListener(RationaleHandler rationaleHandler, h_2 executor, CustomDialog dialog) {
        this.callback = executor;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        callback.cancel();
        dialog.cancel();
    }
}
