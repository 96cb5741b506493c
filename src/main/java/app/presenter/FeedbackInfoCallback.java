/*
 * Subscriber that hands each CommonInfo result to showEditInfo on the owning CountdownPresenter's
 * view, read from the owner when the result arrives.
 */
package app.presenter;

import app.base.BaseView;
import app.base.ViewSubscriber;
import com.wc.ebook.model.bean.CommonInfo;

public class FeedbackInfoCallback extends ViewSubscriber<CommonInfo> {
    public final CountdownPresenter owner;

    public FeedbackInfoCallback(CountdownPresenter owner, BaseView view) {
        super(view);
        this.owner = owner;
    }

    @Override
    public void onNext(CommonInfo result) {
        owner.view.showEditInfo(result);
    }

}
