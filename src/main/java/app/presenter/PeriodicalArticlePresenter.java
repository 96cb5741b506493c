/*
 * Loads the article list of one periodical for the PeriodicalArticleListView. loadArticles sends
 * periodicalId to getPeriodicalArticleList and runs the response through ResponseTransformer and a
 * lifecycle step bound to DESTROY. An inline subscriber then passes the whole result to
 * showArticleList. ChapterInfoCallback sends a separate CommonInfo result to the same view through
 * this presenter's public view field.
 */
package app.presenter;

import app.base.BasePresenter;
import app.base.ViewSubscriber;
import net.ellazo.ApiServiceImpl;
import app.ebook.view.PeriodicalArticleListPresenter;
import app.ebook.view.PeriodicalArticleListView;
import app.util.ResponseTransformer;
import com.wc.ebook.model.bean.PeriodicalAriticleListBean;
import app.util.CommonUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import io.reactivex.Flowable;

public class PeriodicalArticlePresenter extends BasePresenter<PeriodicalArticleListView> implements PeriodicalArticleListPresenter {
    public ApiServiceImpl dataManager;

    public PeriodicalArticlePresenter(ApiServiceImpl dataManager) {
        this.dataManager = dataManager;
    }

    public void loadArticles(int periodicalId) {
        // getLifecycleSubject is called on the view immediately, so attach the view before
        // loading.
        Flowable<PeriodicalAriticleListBean> observable = dataManager.api.getPeriodicalArticleList(periodicalId)
                .compose(new ResponseTransformer<PeriodicalAriticleListBean>())
                .compose(CommonUtils.<PeriodicalAriticleListBean, ActivityEvent>bindUntilEvent(view.getLifecycleSubject(), ActivityEvent.DESTROY));
        ViewSubscriber<PeriodicalAriticleListBean> subscriber = new ViewSubscriber<PeriodicalAriticleListBean>(view) {
            @Override
            public void onNext(PeriodicalAriticleListBean result) {
                PeriodicalArticlePresenter.this.view.showArticleList(result);
            }
        };
        observable.subscribe(subscriber);
        addSubscribe(subscriber);
    }
}
