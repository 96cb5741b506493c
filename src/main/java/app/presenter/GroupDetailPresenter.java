package app.presenter;

import app.base.BasePresenter;
import app.base.ViewSubscriber;
import net.ellazo.ApiServiceImpl;
import app.ebook.view.GroupDetailView;
import app.ebook.core.util.ResponseTransformer;
import com.wc.ebook.model.bean.GroupDetailBean;
import app.util.n_2;
import e.q.a.d.a_2;
import g.a.c_2;
import m.b.b_2;

public class GroupDetailPresenter extends BasePresenter<GroupDetailView> implements app.ebook.core.ui.contract.GroupDetailPresenter {
    public ApiServiceImpl dataManager;

    public GroupDetailPresenter(ApiServiceImpl dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void loadGroupDetail(String uid) {
        // Reads the view's lifecycle subject, so a view must be attached before calling.
        c_2<GroupDetailBean> observable = dataManager.api.getGroupDetail(uid)
                .a(new ResponseTransformer<GroupDetailBean>())
                .a(n_2.a(view.getLifecycleSubject(), a_2.DESTROY));
        ViewSubscriber<GroupDetailBean> subscriber = new ViewSubscriber<GroupDetailBean>(view) {
            @Override
            public void onNext(GroupDetailBean result) {
                GroupDetailPresenter.this.view.showGroupDetail(result);
            }
        };
        observable.a((b_2) subscriber);
        addDisposable(subscriber);
    }
}
