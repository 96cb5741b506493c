package app.presenter;

import app.base.BasePresenter;
import app.base.ViewSubscriber;
import app.ebook.view.UserArticlePresenter2;
import app.ebook.view.UserArticleView;
import net.ellazo.ApiServiceImpl;
import app.util.ResponseTransformer;
import com.wc.ebook.model.bean.UserArticleListBean;

public class UserArticlePresenter extends BasePresenter<UserArticleView> implements UserArticlePresenter2 {

    public ApiServiceImpl api;

    public UserArticlePresenter(ApiServiceImpl api) {
        this.api = api;

    }

    @Override
    public void loadUserArticles(int state, int limit) {
        g.a.c_2 mObservable = api.api.getUserArticles(state, limit)
                .a(new ResponseTransformer())
                .a(e.p.e.a.d0.n_2.a(view.getLifecycleSubject(), e.q.a.d.a_2.DESTROY));
        ViewSubscriber<UserArticleListBean> mSubscriber = new ViewSubscriber<UserArticleListBean>(view) {
            @Override
            public void a(UserArticleListBean data) {
                UserArticlePresenter.this.view.showUserArticles(data);
            }
        };
        mObservable.a((m.b.b_2) mSubscriber);

        addDisposable(mSubscriber);
    }

}
