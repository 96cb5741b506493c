package app.ui.listeners;

import android.view.View;

import com.wc.ebook.view.activity.BookShelfActivity;

import e.r.b.n.k.f_2;

/**
 * Only cancels the dialog. The BookShelfActivity argument is accepted but not stored.
 */
public class BookShelfCancelListener implements View.OnClickListener {
    public final f_2 dialog;

    public BookShelfCancelListener(BookShelfActivity activity, f_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
