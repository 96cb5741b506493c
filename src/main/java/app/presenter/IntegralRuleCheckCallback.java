/*
 * Sends an IntegralRuleBean to the UserInfoPresenter's view through showIntegralRuleRemove, unlike
 * IntegralRuleCallback, which uses showIntegralRule for the same bean type.
 */
package app.presenter;

import app.base.BaseView;
import app.base.ViewSubscriber;
import com.wc.ebook.model.bean.IntegralRuleBean;

public class IntegralRuleCheckCallback extends ViewSubscriber<IntegralRuleBean> {

    public final UserInfoPresenter presenter;

    public IntegralRuleCheckCallback(UserInfoPresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(IntegralRuleBean result) {
        presenter.view.showIntegralRuleRemove(result);
    }
}
