/*
 * IntegralView presenter that only stores its api service. Callbacks such as AgreementCallback and
 * IntegralRuleCallback reach its view through the public view field.
 */
package app.presenter;

import app.base.BasePresenter;
import net.ellazo.ApiServiceImpl;
import app.ebook.view.IntegralPresenter;
import app.ebook.view.IntegralView;

public class UserInfoPresenter extends BasePresenter<IntegralView> implements IntegralPresenter {
    public ApiServiceImpl dataManager;

    public UserInfoPresenter(ApiServiceImpl dataManager) {
        this.dataManager = dataManager;
    }
}
