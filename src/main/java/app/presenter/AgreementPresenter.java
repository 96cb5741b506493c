/*
 * Requests the agreement data and hands it to the AgreementView. loadAgreement builds a
 * subscriber, runs the API call through RxHelper.applySchedulers and a lifecycle step bound to
 * DESTROY, then registers the subscriber with addSubscribe.
 */
package app.presenter;

import app.base.BasePresenter;
import app.base.Presenter;
import app.base.ViewSubscriber;
import app.rx.RxHelper;
import app.util.CommonUtils;
import net.ellazo.ApiServiceImpl;
import app.ebook.view.AgreementView;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.wc.ebook.model.bean.AgreementBean;

public class AgreementPresenter extends BasePresenter<AgreementView> implements Presenter<AgreementView> {

    public ApiServiceImpl api;

    /**
     * Keeps the api service for loadAgreement.
     */
    public AgreementPresenter(ApiServiceImpl apiService) {
        this.api = apiService;
    }

    /**
     * Asks the server for its agreements; the view picks the one it shows.
     */
    public void loadAgreement() {
        ViewSubscriber<AgreementBean> subscriber = new ViewSubscriber<AgreementBean>(view) {
            @Override
            public void onNext(AgreementBean data) {
                AgreementPresenter.this.view.showAgreement(data);
            }
        };
        // Unlike the other loaders in this package, this chain has no ResponseTransformer step.
        // The view must already be attached, because getLifecycleSubject is called on it here.
        RxHelper.applySchedulers(api.api.getAgreement())
                .compose(CommonUtils.<AgreementBean, ActivityEvent>bindUntilEvent(view.getLifecycleSubject(), ActivityEvent.DESTROY))
                .subscribe(subscriber);
        addSubscribe(subscriber);
    }
}
