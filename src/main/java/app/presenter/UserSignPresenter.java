package app.presenter;

import app.base.BasePresenter;
import app.base.ViewSubscriber;
import app.ebook.view.UserSignPresenter2;
import app.ebook.view.UserSignView;
import net.ellazo.ApiServiceImpl;
import app.util.ResponseTransformer;
import com.wc.ebook.model.bean.UserSignListBean;

public class UserSignPresenter extends BasePresenter<UserSignView> implements UserSignPresenter2 {

    public ApiServiceImpl api;

    public UserSignPresenter(ApiServiceImpl api) {
        this.api = api;

    }

    @Override
    public void loadUserSigns(final String subId) {
        g.a.c_2 mObservable = api.api.getUserSigns(subId)
                .a(new ResponseTransformer())
                .a(e.p.e.a.d0.n_2.a(view.getLifecycleSubject(), e.q.a.d.a_2.DESTROY));
        ViewSubscriber<UserSignListBean> mSubscriber = new ViewSubscriber<UserSignListBean>(view) {
            @Override
            public void a(UserSignListBean data) {
                //展示列表
                UserSignPresenter.this.view.showSignList(data);
            }
        };
        mObservable.a((m.b.b_2) mSubscriber);

        addDisposable(mSubscriber);
    }

}
