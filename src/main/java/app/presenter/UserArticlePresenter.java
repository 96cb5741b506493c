/*
 * Loads one page of the user's article list for a UserArticleView through getUserSchoolRoomList, a
 * ResponseTransformer and a DESTROY lifecycle binding. An anonymous ViewSubscriber passes the page
 * to showUserArticles and is then registered with addSubscribe.
 */
package app.presenter;

import app.base.BasePresenter;
import app.util.CommonUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import io.reactivex.Flowable;
import app.base.ViewSubscriber;
import app.ebook.view.UserArticleView;
import net.ellazo.ApiServiceImpl;
import app.util.ResponseTransformer;
import com.wc.ebook.model.bean.UserArticleListBean;

/**
 * The implemented interface has the same simple name, hence its full package path.
 */
public class UserArticlePresenter extends BasePresenter<UserArticleView> implements app.ebook.view.UserArticlePresenter {

    public ApiServiceImpl api;

    public UserArticlePresenter(ApiServiceImpl api) {
        this.api = api;

    }

    @Override
    public void loadUserArticles(int page, int pageSize) {
        // The view must already be attached, because its lifecycle subject is read while the chain
        // is built.
        Flowable<UserArticleListBean> mObservable = api.api.getUserSchoolRoomList(page, pageSize)
                .compose(new ResponseTransformer<UserArticleListBean>())
                .compose(CommonUtils.bindUntilEvent(view.getLifecycleSubject(), ActivityEvent.DESTROY));
        ViewSubscriber<UserArticleListBean> mSubscriber = new ViewSubscriber<UserArticleListBean>(view) {
            @Override
            public void onNext(UserArticleListBean data) {
                UserArticlePresenter.this.view.showUserArticles(data);
            }
        };
        mObservable.subscribe(mSubscriber);

        addSubscribe(mSubscriber);
    }

}
