/*
 * Loads an article's detail and its paged ping list for a PeriodicalArticleView. Both methods take
 * the same path: a Flowable from api.api, then ResponseTransformer, then a lifecycle binding
 * ending at ActivityEvent.DESTROY, then an inline ViewSubscriber that forwards to the view, then
 * addSubscribe. The view must be attached before either call. The Article*Subscriber classes also
 * reach it through this presenter's view field.
 */
package app.presenter;

import app.base.BasePresenter;
import app.base.ViewSubscriber;
import app.ebook.view.PeriodicalArticlePresenter;
import app.ebook.view.PeriodicalArticleView;
import app.util.CommonUtils;
import app.util.ResponseTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.wc.ebook.model.bean.PeriodicalArticleDetailBean;
import com.wc.ebook.model.bean.PeriodicalArticlePingBean;
import io.reactivex.Flowable;
import net.ellazo.ApiServiceImpl;

public class PeriodicalArticlePresenter2 extends BasePresenter<PeriodicalArticleView> implements PeriodicalArticlePresenter {
    public ApiServiceImpl api;

    public PeriodicalArticlePresenter2(ApiServiceImpl api) {
        this.api = api;
    }

    @Override
    public void getArticleDetail(int articleId) {
        // articleId goes to the request unchanged; view.getLifecycleSubject() is called here, so a
        // null view throws at this point.
        Flowable<PeriodicalArticleDetailBean> flowable = api.api.getPeriodicalArticleDetail(articleId)
                .compose(new ResponseTransformer<PeriodicalArticleDetailBean>())
                .compose(CommonUtils.<PeriodicalArticleDetailBean, ActivityEvent>bindUntilEvent(view.getLifecycleSubject(), ActivityEvent.DESTROY));
        ViewSubscriber<PeriodicalArticleDetailBean> subscriber = new ViewSubscriber<PeriodicalArticleDetailBean>(view) {
                    @Override
                    public void onNext(PeriodicalArticleDetailBean article) {
                        // The outer presenter's view field is read when the detail arrives.
                        PeriodicalArticlePresenter2.this.view.showArticleDetail(article);
                    }
                };
        flowable.subscribe(subscriber);
        addSubscribe(subscriber);
    }

    @Override
    public void getArticlePing(int page, int pageSize, int articleId) {
        // page, pageSize and articleId go to the request unchanged, with no range check here.
        Flowable<PeriodicalArticlePingBean> flowable = api.api.getPeriodicalArticlePingList(page, pageSize, articleId)
                .compose(new ResponseTransformer<PeriodicalArticlePingBean>())
                .compose(CommonUtils.<PeriodicalArticlePingBean, ActivityEvent>bindUntilEvent(view.getLifecycleSubject(), ActivityEvent.DESTROY));
        ViewSubscriber<PeriodicalArticlePingBean> subscriber = new ViewSubscriber<PeriodicalArticlePingBean>(view) {
                    @Override
                    public void onNext(PeriodicalArticlePingBean articlePing) {
                        // Each delivered page goes straight to showArticlePing, with no merging
                        // here.
                        PeriodicalArticlePresenter2.this.view.showArticlePing(articlePing);
                    }
                };
        flowable.subscribe(subscriber);
        // Registered after subscribing, in the same order as getArticleDetail.
        addSubscribe(subscriber);
    }
}
