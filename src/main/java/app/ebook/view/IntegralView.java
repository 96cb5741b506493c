/*
 * Three callbacks share the IntegralRuleBean type, so an implementer tells them apart only by
 * which method is called; the agreement arrives separately.
 */
package app.ebook.view;

import com.wc.ebook.model.bean.AgreementBean;
import com.wc.ebook.model.bean.IntegralRuleBean;

import app.base.BaseView;

public interface IntegralView extends BaseView {
    void showIntegralRule(IntegralRuleBean integralRuleBean);
    void showIntegralRuleUpdate(IntegralRuleBean integralRuleBean);
    void showIntegralRuleRemove(IntegralRuleBean integralRuleBean);
    void showAgreement(AgreementBean agreementBean);
}
