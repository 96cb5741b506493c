/*
 * Subscriber that hands each CommonInfo result to onTelUpdated on the owning SmsCodePresenter's
 * current view; errors and completion are left to ViewSubscriber.
 */
package app.presenter;

import app.base.BaseView;
import app.base.ViewSubscriber;
import com.wc.ebook.model.bean.CommonInfo;

public class AnnounceInfoCallback extends ViewSubscriber<CommonInfo> {
    public final SmsCodePresenter owner;

    public AnnounceInfoCallback(SmsCodePresenter owner, BaseView view) {
        super(view);
        this.owner = owner;
    }

    @Override
    public void onNext(CommonInfo result) {
        owner.view.onTelUpdated(result);
    }

}
