package app.ui.listeners;

import android.view.View;

import com.wc.ebook.view.activity.BookShelfActivity;

import app.presenter.BookShelfInfoSubscriber;
import app.presenter.BookShelfPresenter2;
import app.ebook.view.BookShelfView;
import app.util.n_2;
import e.q.a.d.a_2;
import e.r.b.n.k.f_2;

import g.a.c_2;

import m.b.b_2;

/**
 * Cancels the dialog and shows loading, then sends updateBookShelf for the bookId captured at
 * construction. There is no input check.
 */
public class BookShelfOrderListener implements View.OnClickListener {
    public final BookShelfActivity activity;
    public final f_2 dialog;
    public final String bookId;

    public BookShelfOrderListener(BookShelfActivity activity, f_2 dialog, String bookId) {
        this.activity = activity;
        this.dialog = dialog;
        this.bookId = bookId;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
        activity.showLoadingDialog();
        BookShelfPresenter2 presenter = (BookShelfPresenter2) BookShelfActivity.getPresenter(activity);
        c_2 request = e.c.a.a.a_2.a(presenter.dataManager.api.updateBookShelf(bookId))
                .a(n_2.a(((BookShelfView) presenter.view).provideLifecycle(), a_2.DESTROY));
        BookShelfInfoSubscriber subscriber = new BookShelfInfoSubscriber(presenter, presenter.view);
        request.a((b_2) subscriber);
        // The presenter keeps the subscriber as well as subscribing it to the request.
        presenter.addSubscribe(subscriber);
    }
}
