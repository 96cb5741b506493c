package app.presenter;

import app.base.BasePresenter;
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
    public void loadUserPerList(int subId, int limit) {
        g.a.c_2 mObservable = api.api.getUserPerList(subId, limit)
                .a(new ResponseTransformer())
                .a(e.p.e.a.d0.n_2.a(view.getLifecycleSubject(), e.q.a.d.a_2.DESTROY));
        ViewSubscriber<UserPerListBean> mSubscriber = new ViewSubscriber<UserPerListBean>(view) {
            @Override
            public void a(UserPerListBean data) {
                //展示列表
                UserPerListPresenter.this.view.showUserPerList(data);
            }
        };
        mObservable.a((m.b.b_2) mSubscriber);

        addDisposable(mSubscriber);
    }

}
