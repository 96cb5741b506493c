package app.presenter;

import app.base.BasePresenter;
import app.base.ViewSubscriber;
import net.ellazo.ApiServiceImpl;
import app.ebook.view.IntegralRecordView;
import app.ebook.core.util.ResponseTransformer;
import com.wc.ebook.model.bean.IntegralRecordBean;
import app.util.n_2;
import e.q.a.d.a_2;
import g.a.c_2;
import m.b.b_2;

public class IntegralRecordPresenter extends BasePresenter<IntegralRecordView> implements app.ebook.core.ui.contract.IntegralRecordPresenter {
    public ApiServiceImpl dataManager;

    public IntegralRecordPresenter(ApiServiceImpl dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * Loads one page of integral records for the given user and shows the result as received.
     */
    public void loadIntegralRecords(int userId, int page) {
        // Reads the view's lifecycle subject, so a view must be attached before this call.
        c_2<IntegralRecordBean> observable = dataManager.api.getIntegralRecords(userId, page)
                .a(new ResponseTransformer<IntegralRecordBean>())
                .a(n_2.a(view.getLifecycleSubject(), a_2.DESTROY));
        ViewSubscriber<IntegralRecordBean> subscriber = new ViewSubscriber<IntegralRecordBean>(view) {
            @Override
            public void onNext(IntegralRecordBean result) {
                IntegralRecordPresenter.this.view.showIntegralRecords(result);
            }
        };
        observable.a((b_2) subscriber);
        addDisposable(subscriber);
    }
}
