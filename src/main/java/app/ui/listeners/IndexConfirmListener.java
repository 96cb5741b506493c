/*
 * Agreement-confirm handler: stores IS_SURE=true in the "chuangxin" private preferences, calls
 * IndexActivity.afterAgreementConfirmed, then cancels the dialog.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.wc.ebook.app.App;
import com.wc.ebook.view.activity.IndexActivity;

import app.ui.dialog.CustomDialog;

public class IndexConfirmListener implements View.OnClickListener {
    public final IndexActivity activity;
    public final CustomDialog dialog;

    public IndexConfirmListener(IndexActivity indexActivity, CustomDialog dialog) {
        activity = indexActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences.Editor editor = App.instance.getSharedPreferences("chuangxin", Context.MODE_PRIVATE).edit();
        editor.putBoolean("IS_SURE", true);
        // commit() writes synchronously, so the flag is saved before afterAgreementConfirmed runs
        // and before the dialog closes.
        editor.commit();
        IndexActivity.afterAgreementConfirmed(activity);

        dialog.cancel();
    }
}
