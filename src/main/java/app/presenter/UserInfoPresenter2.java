package app.presenter;

import app.base.BasePresenter;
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
        g.a.c_2 mObservable = api.api.getUserInfo()
                .a(new ResponseTransformer())
                .a(e.p.e.a.d0.n_2.a(view.getLifecycleSubject(), e.q.a.d.a_2.DESTROY));
        ViewSubscriber<UserInfo> mSubscriber = new ViewSubscriber<UserInfo>(view) {
            @Override
            public void a(UserInfo data) {
                UserInfoPresenter2.this.view.showUserInfo(data);
            }

        };
        mObservable.a((m.b.b_2) mSubscriber);

        addDisposable(mSubscriber);
    }
}
