package app.presenter;

import app.base.BasePresenter;
import app.base.ViewSubscriber;
import app.ebook.view.ArticleDetailPresenter;
import app.ebook.view.ArticleDetailView;
import net.ellazo.ApiServiceImpl;
import app.util.ResponseTransformer;
import com.wc.ebook.model.bean.ArticleDetailbean;
import com.wc.ebook.model.bean.ArticlePingListBean;

public class ArticlePresenter extends BasePresenter<ArticleDetailView> implements ArticleDetailPresenter {

    public ApiServiceImpl api;

    public ArticlePresenter(ApiServiceImpl api) {
        this.api = api;

    }

    @Override
    public void loadArticleDetail(int id) {
        g.a.c_2 mObservable = api.api.getArticleDetail(id)
                .a(new ResponseTransformer())
                .a(e.p.e.a.d0.n_2.a(view.getLifecycleSubject(), e.q.a.d.a_2.DESTROY));
        ViewSubscriber<ArticleDetailbean> mSubscriber = new ViewSubscriber<ArticleDetailbean>(view) {
            @Override
            public void a(ArticleDetailbean data) {
                ArticlePresenter.this.view.showArticleDetail(data);
            }
        };
        mObservable.a((m.b.b_2) mSubscriber);

        addDisposable(mSubscriber);
    }

    @Override
    public void loadArticlePingList(int area, int limit, int type) {
        g.a.c_2 mObservable = api.api.getArticlePingList(area, limit, type)
                .a(new ResponseTransformer())
                .a(e.p.e.a.d0.n_2.a(view.getLifecycleSubject(), e.q.a.d.a_2.DESTROY));
        ViewSubscriber<ArticlePingListBean> mSubscriber = new ViewSubscriber<ArticlePingListBean>(view) {
            @Override
            public void a(ArticlePingListBean data) {
                ArticlePresenter.this.view.showPingList(data);
            }
        };
        mObservable.a((m.b.b_2) mSubscriber);

        addDisposable(mSubscriber);
    }

}
