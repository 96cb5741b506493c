/*
 * Gets the activity's presenter through the static BookShelfActivity.getPresenter and builds the
 * request through presenter.api.api. It binds the request to DESTROY of the view's lifecycle
 * subject and subscribes a BookShelfInfoSubscriber, which is also handed to
 * presenter.addSubscribe.
 */
package app.ui.listeners;

import android.view.View;

import com.wc.ebook.view.activity.BookShelfActivity;

import app.presenter.BookShelfInfoSubscriber;
import app.presenter.BookShelfPresenter2;
import app.util.CommonUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import app.ui.dialog.CustomDialog;

import io.reactivex.Flowable;

import app.rx.RxHelper;
import com.wc.ebook.model.bean.CommonInfo;

/**
 * Cancels the dialog and shows loading, then sends delUserPeriodical for the bookId captured at
 * construction. There is no input check.
 */
public class BookShelfOrderListener implements View.OnClickListener {
    public final BookShelfActivity activity;
    public final CustomDialog dialog;
    public final String bookId;

    public BookShelfOrderListener(BookShelfActivity activity, CustomDialog dialog, String bookId) {
        this.activity = activity;
        this.dialog = dialog;
        this.bookId = bookId;
    }

    @Override
    public void onClick(View v) {
        // Loading shows before the request is built, so it is on screen for the whole call.
        dialog.cancel();
        activity.showLoadingDialog();
        // The cast assumes the activity's presenter is a BookShelfPresenter2; any other type
        // throws ClassCastException here.
        BookShelfPresenter2 presenter = (BookShelfPresenter2) BookShelfActivity.getPresenter(activity);
        Flowable<CommonInfo> request = RxHelper.applySchedulers(presenter.api.api.delUserPeriodical(bookId))
                .compose(CommonUtils.bindUntilEvent(presenter.view.getLifecycleSubject(), ActivityEvent.DESTROY));
        BookShelfInfoSubscriber subscriber = new BookShelfInfoSubscriber(presenter, presenter.view);
        request.subscribe(subscriber);
        presenter.addSubscribe(subscriber);
    }
}
