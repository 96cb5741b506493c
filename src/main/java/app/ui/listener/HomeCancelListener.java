/*
 * Click handler that does nothing but cancel its CustomDialog; the fragment argument is not
 * stored.
 */
package app.ui.listener;

import android.view.View;

import com.wc.ebook.view.fragment.HomeFragment;

import app.ui.dialog.CustomDialog;

public class HomeCancelListener implements View.OnClickListener{
    public final CustomDialog dialog;

    public HomeCancelListener(HomeFragment fragment, CustomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.cancel();
    }
}
