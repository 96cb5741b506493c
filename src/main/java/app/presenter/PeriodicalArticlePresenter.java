package app.presenter;

import app.base.BasePresenter;
import app.base.ViewSubscriber;
import net.ellazo.ApiServiceImpl;
import app.ebook.view.PeriodicalArticleListPresenter;
import app.ebook.view.PeriodicalArticleListView;
import app.ebook.core.util.ResponseTransformer;
import com.wc.ebook.model.bean.PeriodicalAriticleListBean;
import app.util.n_2;
import e.q.a.d.a_2;
import g.a.c_2;
import m.b.b_2;

public class PeriodicalArticlePresenter extends BasePresenter<PeriodicalArticleListView> implements PeriodicalArticleListPresenter {
    public ApiServiceImpl dataManager;

    public PeriodicalArticlePresenter(ApiServiceImpl dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * Loads the article list of one magazine by id and shows the whole result on the view.
     */
    public void loadArticles(int magazineId) {
        // Reads the view's lifecycle subject, so the view must be attached before this call.
        c_2<PeriodicalAriticleListBean> observable = dataManager.api.getArticles(magazineId)
                .a(new ResponseTransformer<PeriodicalAriticleListBean>())
                .a(n_2.a(view.getLifecycleSubject(), a_2.DESTROY));
        ViewSubscriber<PeriodicalAriticleListBean> subscriber = new ViewSubscriber<PeriodicalAriticleListBean>(view) {
            @Override
            public void onNext(PeriodicalAriticleListBean result) {
                PeriodicalArticlePresenter.this.view.showArticleList(result);
            }
        };
        observable.a((b_2) subscriber);
        addDisposable(subscriber);
    }
}
