/*
 * On click it closes the dialog, shows the fragment's loading state and sends a delete request for
 * the stored article id through the fragment's UserPerListPresenter. ChapterInfoCallback2 receives
 * the result.
 */
package app.ui.listener;

import android.view.View;

import com.wc.ebook.view.fragment.CollectionArticleFragment;

import app.presenter.ChapterInfoCallback2;
import app.presenter.UserPerListPresenter;
import app.rx.RxHelper;
import app.ui.dialog.CustomDialog;
import app.util.CommonUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import io.reactivex.Flowable;
import com.wc.ebook.model.bean.CommonInfo;

public class CollectionArticleDeleteListener implements View.OnClickListener {
    public final CollectionArticleFragment fragment;
    public final CustomDialog dialog;
    public final String articleId;

    public CollectionArticleDeleteListener(CollectionArticleFragment collectionArticleFragment, CustomDialog dialog, String id) {
        this.fragment = collectionArticleFragment;
        this.dialog = dialog;
        this.articleId = id;
    }

    @Override
    public void onClick(View view) {
        dialog.cancel();
        fragment.showLoading();
        // The cast requires the fragment's presenter to be a UserPerListPresenter, or it throws
        // ClassCastException.
        UserPerListPresenter presenter = (UserPerListPresenter) CollectionArticleFragment.getPresenter(fragment);
        // delete request, released when the view is destroyed
        Flowable<CommonInfo> flowable = RxHelper.applySchedulers(presenter.api.deleteUserArticleById(articleId))
                .compose(CommonUtils.bindUntilEvent(presenter.view.getLifecycleSubject(), ActivityEvent.DESTROY));
        // The callback gets the presenter and its view; it is subscribed first and then handed to
        // the presenter's addSubscribe so the presenter holds this subscription.
        ChapterInfoCallback2 callback = new ChapterInfoCallback2(presenter, presenter.view);
        flowable.subscribe(callback);
        presenter.addSubscribe(callback);
    }
}
