/*
 * Loads an article's detail and its paged comment list for an ArticleDetailView. Both methods
 * build the same chain: the API call, then a ResponseTransformer, then a lifecycle binding that
 * ends the stream when the view's lifecycle subject emits DESTROY. An anonymous ViewSubscriber
 * forwards the result to the matching view method and is then handed to addSubscribe. The view
 * must be attached before either method is called, because its lifecycle subject is read while the
 * chain is built.
 */
package app.presenter;

import app.base.BasePresenter;
import app.base.ViewSubscriber;
import app.ebook.view.ArticleDetailPresenter;
import app.ebook.view.ArticleDetailView;
import net.ellazo.ApiServiceImpl;
import app.util.ResponseTransformer;
import com.wc.ebook.model.bean.ArticleDetailbean;
import com.wc.ebook.model.bean.ArticlePingListBean;
import app.util.CommonUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import io.reactivex.Flowable;

public class ArticlePresenter extends BasePresenter<ArticleDetailView> implements ArticleDetailPresenter {

    public ApiServiceImpl api;

    public ArticlePresenter(ApiServiceImpl api) {
        this.api = api;

    }

    @Override
    public void loadArticleDetail(int id) {
        Flowable mObservable = api.api.getArticleDetail(id)
                .compose(new ResponseTransformer())
                .compose(CommonUtils.bindUntilEvent(view.getLifecycleSubject(), ActivityEvent.DESTROY));
        ViewSubscriber<ArticleDetailbean> mSubscriber = new ViewSubscriber<ArticleDetailbean>(view) {
            @Override
            public void onNext(ArticleDetailbean data) {
                ArticlePresenter.this.view.showArticleDetail(data);
            }
        };
        mObservable.subscribe(mSubscriber);

        addSubscribe(mSubscriber);
    }

    @Override
    public void loadArticlePingList(int page, int pageSize, int articleId) {
        // page, pageSize and articleId go to the API unchanged, with no range or sign checks here.
        Flowable mObservable = api.api.getArticlePingList(page, pageSize, articleId)
                .compose(new ResponseTransformer())
                .compose(CommonUtils.bindUntilEvent(view.getLifecycleSubject(), ActivityEvent.DESTROY));
        ViewSubscriber<ArticlePingListBean> mSubscriber = new ViewSubscriber<ArticlePingListBean>(view) {
            @Override
            public void onNext(ArticlePingListBean data) {
                ArticlePresenter.this.view.showPingList(data);
            }
        };
        mObservable.subscribe(mSubscriber);

        addSubscribe(mSubscriber);
    }

}
