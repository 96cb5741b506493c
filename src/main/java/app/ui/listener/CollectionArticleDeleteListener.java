package app.ui.listener;

import android.view.View;

import com.wc.ebook.view.fragment.CollectionArticleFragment;

import app.ebook.view.UserPerView;
import app.presenter.ChapterInfoCallback2;
import app.presenter.UserPerListPresenter;
import app.rx.RxHelper;
import app.ui.dialog.CustomDialog;
import app.util.CommonUtils;
import e.q.a.d.a_2;
import g.a.c_2;
import m.b.b_2;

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
        UserPerListPresenter presenter = (UserPerListPresenter) CollectionArticleFragment.getPresenter(fragment);
        // delete request, released when the view is destroyed
        c_2 flowable = RxHelper.applySchedulers(presenter.dataManager.deleteCollection(articleId))
                .a(CommonUtils.bindUntilEvent(((UserPerView) presenter.view).lifecycle(), a_2.DESTROY));
        ChapterInfoCallback2 callback = new ChapterInfoCallback2(presenter, presenter.view);
        flowable.a((b_2) callback);
        presenter.addSubscribe(callback);
    }
}
