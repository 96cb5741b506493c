/*
 * Sends an IntegralRuleBean to the UserInfoPresenter's view through showIntegralRuleUpdate.
 * Choosing this class over its two siblings decides which handler receives the bean.
 */
package app.presenter;

import app.base.BaseView;
import app.base.ViewSubscriber;
import com.wc.ebook.model.bean.IntegralRuleBean;

public class IntegralRuleRequestCallback extends ViewSubscriber<IntegralRuleBean> {

    public final UserInfoPresenter presenter;

    public IntegralRuleRequestCallback(UserInfoPresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(IntegralRuleBean result) {
        presenter.view.showIntegralRuleUpdate(result);
    }
}
