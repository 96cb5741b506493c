package app.presenter;

import app.base.BasePresenter;
import app.base.ViewSubscriber;
import net.ellazo.ApiServiceImpl;
import app.ebook.view.PeriodicalArticlePingPresenter;
import app.ebook.view.PeriodicalArticlePingView;
import app.ebook.core.util.ResponseTransformer;
import com.wc.ebook.model.bean.PeriodicalArticlePingBean;
import app.util.n_2;
import e.q.a.d.a_2;
import g.a.c_2;
import m.b.b_2;

public class PeriodicalPingPresenter extends BasePresenter<PeriodicalArticlePingView> implements PeriodicalArticlePingPresenter {
    public ApiServiceImpl dataManager;

    public PeriodicalPingPresenter(ApiServiceImpl dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void loadPeriodicalPings(int magazineId, int articleId, int page) {
        // Reads the view's lifecycle subject, so a view must be attached before calling.
        c_2<PeriodicalArticlePingBean> observable = dataManager.api.getPeriodicalPings(magazineId, articleId, page)
                .a(new ResponseTransformer<PeriodicalArticlePingBean>())
                .a(n_2.a(view.getLifecycleSubject(), a_2.DESTROY));
        ViewSubscriber<PeriodicalArticlePingBean> subscriber = new ViewSubscriber<PeriodicalArticlePingBean>(view) {
            @Override
            public void onNext(PeriodicalArticlePingBean result) {
                PeriodicalPingPresenter.this.view.showArticlePing(result);
            }
        };
        observable.a((b_2) subscriber);
        addDisposable(subscriber);
    }
}
