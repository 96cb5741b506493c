package app.presenter;

import app.base.BasePresenter;
import app.base.ViewSubscriber;
import app.ebook.view.PeriodicalArticlePresenter;
import app.ebook.view.PeriodicalArticleView;
import app.util.ResponseTransformer;
import com.wc.ebook.model.bean.PeriodicalArticleDetailBean;
import com.wc.ebook.model.bean.PeriodicalArticlePingBean;
import net.ellazo.ApiServiceImpl;

/**
 * Loads article details and comment pages and hands each result to the attached view.
 */
public class PeriodicalArticlePresenter2 extends BasePresenter<PeriodicalArticleView> implements PeriodicalArticlePresenter {
    public ApiServiceImpl api;

    public PeriodicalArticlePresenter2(ApiServiceImpl api) {
        this.api = api;
    }

    @Override
    public void loadArticleDetail(int load_model) {
        // The view must be attached before this call, because its lifecycle subject is read while
        // the request is built.
        g.a.c_2 flowable = api.apiService.getArticleDetail(load_model)
                .a(new ResponseTransformer<PeriodicalArticleDetailBean>())
                .a(e.p.e.a.d0.n_2.a(view.getLifecycleSubject(), e.q.a.d.a_2.DESTROY));
        ViewSubscriber<PeriodicalArticleDetailBean> subscriber = new ViewSubscriber<PeriodicalArticleDetailBean>(view) {
                    @Override
                    public void onNext(PeriodicalArticleDetailBean article) {
                        // Reads the presenter's view when the item arrives, not when the request
                        // was made.
                        PeriodicalArticlePresenter2.this.view.showArticleDetail(article);
                    }
                };
        flowable.a((m.b.b_2) subscriber);
        addSubscribe(subscriber);
    }

    @Override
    public void loadArticlePing(int article_id, int page, int size) {
        // article_id, page and size go to the request unchanged, with no range check here.
        g.a.c_2 flowable = api.apiService.getArticlePingList(article_id, page, size)
                .a(new ResponseTransformer<PeriodicalArticlePingBean>())
                .a(e.p.e.a.d0.n_2.a(view.getLifecycleSubject(), e.q.a.d.a_2.DESTROY));
        ViewSubscriber<PeriodicalArticlePingBean> subscriber = new ViewSubscriber<PeriodicalArticlePingBean>(view) {
                    @Override
                    public void onNext(PeriodicalArticlePingBean articlePing) {
                        PeriodicalArticlePresenter2.this.view.showArticlePing(articlePing);
                    }
                };
        flowable.a((m.b.b_2) subscriber);
        addSubscribe(subscriber);
    }
}
