/*
 * Sends an IntegralRuleBean to the UserInfoPresenter's view through showIntegralRule. The sibling
 * callbacks send the same bean type to the remove and update handlers instead.
 */
package app.presenter;

import app.base.BaseView;
import app.base.ViewSubscriber;
import com.wc.ebook.model.bean.IntegralRuleBean;

public class IntegralRuleCallback extends ViewSubscriber<IntegralRuleBean> {

    public final UserInfoPresenter presenter;

    public IntegralRuleCallback(UserInfoPresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(IntegralRuleBean result) {
        presenter.view.showIntegralRule(result);
    }
}
