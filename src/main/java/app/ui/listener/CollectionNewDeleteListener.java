/*
 * On click it closes the dialog, shows the fragment's loading state and sends a delete request for
 * the stored article id through the fragment's UserArticlePresenter. SubscribeInfoCallback
 * receives the result.
 */
package app.ui.listener;

import android.view.View;

import com.wc.ebook.view.fragment.CollectionNewFragment;

import app.presenter.SubscribeInfoCallback;
import app.presenter.UserArticlePresenter;
import app.rx.RxHelper;
import app.ui.dialog.CustomDialog;
import app.util.CommonUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import io.reactivex.Flowable;
import com.wc.ebook.model.bean.CommonInfo;

public class CollectionNewDeleteListener implements View.OnClickListener {
    public final CollectionNewFragment fragment;
    public final CustomDialog dialog;
    public final String articleId;

    public CollectionNewDeleteListener(CollectionNewFragment collectionNewFragment, CustomDialog dialog, String id) {
        this.fragment = collectionNewFragment;
        this.dialog = dialog;
        this.articleId = id;
    }

    @Override
    public void onClick(View view) {
        dialog.cancel();
        fragment.showLoading();
        // The cast requires the fragment's presenter to be a UserArticlePresenter, or it throws
        // ClassCastException.
        UserArticlePresenter presenter = (UserArticlePresenter) CollectionNewFragment.getPresenter(fragment);
        // delete request, released when the view is destroyed
        Flowable<CommonInfo> flowable = RxHelper.applySchedulers(presenter.api.deleteUserArticleById(articleId))
                .compose(CommonUtils.bindUntilEvent(presenter.view.getLifecycleSubject(), ActivityEvent.DESTROY));
        // The callback gets the presenter and its view; it is subscribed first and then handed to
        // the presenter's addSubscribe so the presenter holds this subscription.
        SubscribeInfoCallback callback = new SubscribeInfoCallback(presenter, presenter.view);
        flowable.subscribe(callback);
        presenter.addSubscribe(callback);
    }
}
