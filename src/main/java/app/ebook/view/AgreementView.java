package app.ebook.view;

import com.wc.ebook.model.bean.AgreementBean;

import app.base.BaseView;

/**
 * Shows an agreement text from the server.
 */
public interface AgreementView extends BaseView {
    void showAgreement(AgreementBean agreementBean);
}
