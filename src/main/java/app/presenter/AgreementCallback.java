/*
 * Sends an AgreementBean result to the UserInfoPresenter's view through showAgreement.
 */
package app.presenter;

import app.base.BaseView;
import app.base.ViewSubscriber;
import com.wc.ebook.model.bean.AgreementBean;

public class AgreementCallback extends ViewSubscriber<AgreementBean> {

    public final UserInfoPresenter presenter;

    public AgreementCallback(UserInfoPresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(AgreementBean result) {
        // Reads presenter.view when the result arrives, not the view passed to super.
        presenter.view.showAgreement(result);
    }
}
