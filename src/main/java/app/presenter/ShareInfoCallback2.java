/*
 * Subscriber that passes each CommonInfo result to onNickNameUpdated on the owning
 * AccountPresenter's view, looked up from the owner when the result arrives.
 */
package app.presenter;

import app.base.BaseView;
import app.base.ViewSubscriber;
import com.wc.ebook.model.bean.CommonInfo;

public class ShareInfoCallback2 extends ViewSubscriber<CommonInfo> {
    public final AccountPresenter owner;

    public ShareInfoCallback2(AccountPresenter owner, BaseView view) {
        super(view);
        this.owner = owner;
    }

    @Override
    public void onNext(CommonInfo result) {
        owner.view.onNickNameUpdated(result);
    }

}
