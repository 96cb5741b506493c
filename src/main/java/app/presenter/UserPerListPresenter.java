/*
 * Loads one page from getUserPerList for a UserPerView. The request passes through a
 * ResponseTransformer and a DESTROY lifecycle binding. An anonymous ViewSubscriber shows the page
 * through showUserPerList and is then registered with addSubscribe.
 */
package app.presenter;

import app.base.BasePresenter;
import app.util.CommonUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import io.reactivex.Flowable;
import app.base.ViewSubscriber;
import app.ebook.view.UserPerPresenter;
import app.ebook.view.UserPerView;
import net.ellazo.ApiServiceImpl;
import app.util.ResponseTransformer;
import com.wc.ebook.model.bean.UserPerListBean;

public class UserPerListPresenter extends BasePresenter<UserPerView> implements UserPerPresenter {

    public ApiServiceImpl api;

    public UserPerListPresenter(ApiServiceImpl api) {
        this.api = api;

    }

    @Override
    public void loadUserPerList(int page, int pageSize) {
        // page and pageSize go to the API unchanged; the view must be attached, since its
        // lifecycle subject is read while the chain is built.
        Flowable<UserPerListBean> mObservable = api.api.getUserPerList(page, pageSize)
                .compose(new ResponseTransformer<UserPerListBean>())
                .compose(CommonUtils.bindUntilEvent(view.getLifecycleSubject(), ActivityEvent.DESTROY));
        ViewSubscriber<UserPerListBean> mSubscriber = new ViewSubscriber<UserPerListBean>(view) {
            @Override
            public void onNext(UserPerListBean data) {
                //展示列表
                UserPerListPresenter.this.view.showUserPerList(data);
            }
        };
        mObservable.subscribe(mSubscriber);

        addSubscribe(mSubscriber);
    }

}
