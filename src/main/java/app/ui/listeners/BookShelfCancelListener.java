/*
 * Click handler that only cancels the given CustomDialog; the BookShelfActivity argument is
 * accepted but not stored, so the listener holds no activity reference.
 */
package app.ui.listeners;

import android.view.View;

import com.wc.ebook.view.activity.BookShelfActivity;

import app.ui.dialog.CustomDialog;

public class BookShelfCancelListener implements View.OnClickListener {
    public final CustomDialog dialog;

    public BookShelfCancelListener(BookShelfActivity activity, CustomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
