/*
 * Subscriber that hands each CommonInfo result to onSmsCodeSent on the owning SmsCodePresenter's
 * view, read when the result arrives rather than at construction.
 */
package app.presenter;

import app.base.BaseView;
import app.base.ViewSubscriber;
import com.wc.ebook.model.bean.CommonInfo;

public class BuyInfoCallback extends ViewSubscriber<CommonInfo> {
    public final SmsCodePresenter owner;

    public BuyInfoCallback(SmsCodePresenter owner, BaseView view) {
        super(view);
        this.owner = owner;
    }

    @Override
    public void onNext(CommonInfo result) {
        owner.view.onSmsCodeSent(result);
    }

}
