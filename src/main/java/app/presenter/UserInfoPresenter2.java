/*
 * Fetches user info for a UserInfoView. The API call goes through a ResponseTransformer and a
 * lifecycle binding that ends it on DESTROY. An anonymous ViewSubscriber hands the result to
 * showUserInfo and is then registered with addSubscribe.
 */
package app.presenter;

import app.base.BasePresenter;
import app.util.CommonUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import io.reactivex.Flowable;
import app.base.ViewSubscriber;
import app.ebook.view.UserInfoPresenter;
import app.ebook.view.UserInfoView;
import net.ellazo.ApiServiceImpl;
import app.util.ResponseTransformer;
import com.wc.ebook.model.bean.UserInfo;

public class UserInfoPresenter2 extends BasePresenter<UserInfoView> implements UserInfoPresenter {

    public ApiServiceImpl api;

    public UserInfoPresenter2(ApiServiceImpl api) {
        this.api = api;

    }

    @Override
    public void loadUserInfo() {
        // Takes no arguments; the view must be attached, because its lifecycle subject is read
        // here.
        Flowable<UserInfo> mObservable = api.api.getUserInfo()
                .compose(new ResponseTransformer<UserInfo>())
                .compose(CommonUtils.bindUntilEvent(view.getLifecycleSubject(), ActivityEvent.DESTROY));
        ViewSubscriber<UserInfo> mSubscriber = new ViewSubscriber<UserInfo>(view) {
            @Override
            public void onNext(UserInfo data) {
                UserInfoPresenter2.this.view.showUserInfo(data);
            }

        };
        mObservable.subscribe(mSubscriber);

        addSubscribe(mSubscriber);
    }
}
