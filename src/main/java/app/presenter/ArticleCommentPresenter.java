/*
 * Loads pages of an article's comments for the ArticlePingView. The request passes through
 * ResponseTransformer and is tied to the view's DESTROY event, and a subscriber forwards each
 * result to showPingList. Callbacks such as RecordInfoCallback and ShelfInfoCallback send other
 * results to the same view through the public view field.
 */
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

/**
 * The interface is named in full because this package has its own ArticlePingPresenter class.
 */
public class ArticleCommentPresenter extends BasePresenter<ArticlePingView> implements app.ebook.view.ArticlePingPresenter {
    public ApiServiceImpl dataManager;

    public ArticleCommentPresenter(ApiServiceImpl dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * Loads one page of an article's comments and shows the whole result.
     */
    public void loadArticlePings(int page, int pageSize, int articleId) {
        Flowable<ArticlePingListBean> observable = dataManager.api.getArticlePingList(page, pageSize, articleId)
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
