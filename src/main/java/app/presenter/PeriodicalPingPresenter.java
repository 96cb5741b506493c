/*
 * Loads comment pages for a periodical article on the PeriodicalArticlePingView.
 * loadPeriodicalPings sends page, pageSize and articleId unchanged to getPeriodicalArticlePingList
 * and runs the response through ResponseTransformer and a lifecycle step bound to DESTROY. An
 * inline subscriber passes each result to showArticlePing and is registered with addSubscribe.
 * ReaderInfoCallback reaches the same view through the public view field.
 */
package app.presenter;

import app.base.BasePresenter;
import app.base.ViewSubscriber;
import net.ellazo.ApiServiceImpl;
import app.ebook.view.PeriodicalArticlePingPresenter;
import app.ebook.view.PeriodicalArticlePingView;
import app.util.ResponseTransformer;
import com.wc.ebook.model.bean.PeriodicalArticlePingBean;
import app.util.CommonUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import io.reactivex.Flowable;

public class PeriodicalPingPresenter extends BasePresenter<PeriodicalArticlePingView> implements PeriodicalArticlePingPresenter {
    public ApiServiceImpl dataManager;

    public PeriodicalPingPresenter(ApiServiceImpl dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void loadPeriodicalPings(int page, int pageSize, int articleId) {
        // The view must already be attached, since getLifecycleSubject is called on it while the
        // chain is built.
        Flowable<PeriodicalArticlePingBean> observable = dataManager.api.getPeriodicalArticlePingList(page, pageSize, articleId)
                .compose(new ResponseTransformer<PeriodicalArticlePingBean>())
                .compose(CommonUtils.<PeriodicalArticlePingBean, ActivityEvent>bindUntilEvent(view.getLifecycleSubject(), ActivityEvent.DESTROY));
        ViewSubscriber<PeriodicalArticlePingBean> subscriber = new ViewSubscriber<PeriodicalArticlePingBean>(view) {
            @Override
            public void onNext(PeriodicalArticlePingBean result) {
                PeriodicalPingPresenter.this.view.showArticlePing(result);
            }
        };
        observable.subscribe(subscriber);
        addSubscribe(subscriber);
    }
}
