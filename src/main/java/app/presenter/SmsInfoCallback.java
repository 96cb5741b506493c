/*
 * Subscriber used by CountdownPresenter2.sendSmsCode: each CommonInfo result goes to onSmsCodeSent
 * on the owner's AccountView, read when the result arrives.
 */
package app.presenter;

import app.base.BaseView;
import app.base.ViewSubscriber;
import com.wc.ebook.model.bean.CommonInfo;

public class SmsInfoCallback extends ViewSubscriber<CommonInfo> {
    public final CountdownPresenter2 owner;

    public SmsInfoCallback(CountdownPresenter2 owner, BaseView view) {
        super(view);
        this.owner = owner;
    }

    @Override
    public void onNext(CommonInfo result) {
        owner.view.onSmsCodeSent(result);
    }

}
