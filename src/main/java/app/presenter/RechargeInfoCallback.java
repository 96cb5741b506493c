/*
 * Subscriber that passes each CommonInfo result to onLoggedOut on the owning
 * ImageCompressPresenter's view, looked up from the owner when the result arrives.
 */
package app.presenter;

import app.base.BaseView;
import app.base.ViewSubscriber;
import com.wc.ebook.model.bean.CommonInfo;

public class RechargeInfoCallback extends ViewSubscriber<CommonInfo> {
    public final ImageCompressPresenter owner;

    public RechargeInfoCallback(ImageCompressPresenter owner, BaseView view) {
        super(view);
        this.owner = owner;
    }

    @Override
    public void onNext(CommonInfo result) {
        owner.view.onLoggedOut(result);
    }

}
