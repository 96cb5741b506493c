package app.presenter;

import app.base.BasePresenter;
import app.base.ViewSubscriber;
import net.ellazo.ApiServiceImpl;
import app.ebook.view.ArticlePingView;
import app.util.ResponseTransformer;
import com.wc.ebook.model.bean.ArticlePingListBean;
import app.util.CommonUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import io.reactivex.Flowable;

public class ArticleCommentPresenter extends BasePresenter<ArticlePingView> implements app.ebook.view.ArticlePingPresenter {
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
        Flowable<ArticlePingListBean> observable = dataManager.api.getArticlePingList(block, page, order)
                .compose(new ResponseTransformer<ArticlePingListBean>())
                .compose(CommonUtils.bindUntilEvent(view.getLifecycleSubject(), ActivityEvent.DESTROY));
        ViewSubscriber<ArticlePingListBean> subscriber = new ViewSubscriber<ArticlePingListBean>(view) {
            @Override
            public void onNext(ArticlePingListBean result) {
                ArticleCommentPresenter.this.view.showPingList(result);
            }
        };
        observable.subscribe(subscriber);
        addSubscribe(subscriber);
    }
}
