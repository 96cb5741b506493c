/*
 * Subscriber used by CountdownPresenter2.login: each LogInBean result goes to showAccountLogin on
 * the owner's AccountView, read when the result arrives.
 */
package app.presenter;

import app.base.BaseView;
import app.base.ViewSubscriber;
import com.wc.ebook.model.bean.LogInBean;

public class LoginCallback extends ViewSubscriber<LogInBean> {
    public final CountdownPresenter2 owner;

    public LoginCallback(CountdownPresenter2 owner, BaseView view) {
        super(view);
        this.owner = owner;
    }

    @Override
    public void onNext(LogInBean result) {
        //登录后的具体动作
        owner.view.showAccountLogin(result);

    }

}
