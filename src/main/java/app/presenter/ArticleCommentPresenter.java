package app.presenter;

import app.base.BasePresenter;
import app.base.ViewSubscriber;
import net.ellazo.ApiServiceImpl;
import app.ebook.view.ArticlePingView;
import app.ebook.core.util.ResponseTransformer;
import com.wc.ebook.model.bean.ArticlePingListBean;
import app.util.n_2;
import e.q.a.d.a_2;
import g.a.c_2;
import m.b.b_2;

public class ArticleCommentPresenter extends BasePresenter<ArticlePingView> implements app.ebook.core.ui.contract.ArticlePingPresenter {
    public ApiServiceImpl dataManager;

    public ArticleCommentPresenter(ApiServiceImpl dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * Loads one page of article pings for a block, sorted by the given order value, and shows the
     * whole result.
     */
    public void loadArticlePings(int block, int page, int order) {
        // Reads the view's lifecycle subject, so a view must be attached first.
        c_2<ArticlePingListBean> observable = dataManager.api.getArticlePings(block, page, order)
                .a(new ResponseTransformer<ArticlePingListBean>())
                .a(n_2.a(view.getLifecycleSubject(), a_2.DESTROY));
        ViewSubscriber<ArticlePingListBean> subscriber = new ViewSubscriber<ArticlePingListBean>(view) {
            @Override
            public void onNext(ArticlePingListBean result) {
                ArticleCommentPresenter.this.view.showPingList(result);
            }
        };
        observable.a((b_2) subscriber);
        addDisposable(subscriber);
    }
}
