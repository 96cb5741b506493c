package app.ui.listener;

import android.view.View;

import com.wc.ebook.view.fragment.CollectionNewFragment;

import app.ebook.view.UserArticleView;
import app.presenter.SubscribeInfoCallback;
import app.presenter.UserArticlePresenter;
import app.rx.RxHelper;
import app.ui.dialog.CustomDialog;
import app.util.CommonUtils;
import e.q.a.d.a_2;
import g.a.c_2;
import m.b.b_2;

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
        UserArticlePresenter presenter = (UserArticlePresenter) CollectionNewFragment.getPresenter(fragment);
        // delete request, released when the view is destroyed
        c_2 flowable = RxHelper.applySchedulers(presenter.dataManager.deleteCollection(articleId))
                .a(CommonUtils.bindUntilEvent(((UserArticleView) presenter.view).lifecycle(), a_2.DESTROY));
        SubscribeInfoCallback callback = new SubscribeInfoCallback(presenter, presenter.view);
        flowable.a((b_2) callback);
        presenter.addSubscribe(callback);
    }
}
