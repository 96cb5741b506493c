package app.presenter;

import app.base.BasePresenter;
import app.base.ViewSubscriber;
import net.ellazo.ApiServiceImpl;
import app.ebook.view.MainView;
import app.ebook.core.util.ResponseTransformer;
import com.wc.ebook.model.bean.MainBean;
import app.util.n_2;
import e.q.a.d.a_2;
import g.a.c_2;
import m.b.b_2;

public class MainPresenter extends BasePresenter<MainView> implements app.ebook.core.ui.contract.MainPresenter {

    public ApiServiceImpl dataManager;

    public MainPresenter(ApiServiceImpl dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void loadMain() {
        // Reads the view's lifecycle subject, so a view must be attached first.
        c_2<MainBean> observable = dataManager.api.getMain()
                .a(new ResponseTransformer<MainBean>())
                .a(n_2.a(view.getLifecycleSubject(), a_2.DESTROY));
        ViewSubscriber<MainBean> subscriber = new ViewSubscriber<MainBean>(view) {
            @Override
            public void onNext(MainBean result) {
                MainPresenter.this.view.showMain(result);
            }
        };
        observable.a((b_2) subscriber);
        addDisposable(subscriber);
    }
}
