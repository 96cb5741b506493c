/*
 * Subscriber that hands each CommonInfo result to onEditAction on the owning CountdownPresenter's
 * view, read from the owner when the result arrives.
 */
package app.presenter;

import app.base.BaseView;
import app.base.ViewSubscriber;
import com.wc.ebook.model.bean.CommonInfo;

public class ReadInfoCallback2 extends ViewSubscriber<CommonInfo> {
    public final CountdownPresenter owner;

    public ReadInfoCallback2(CountdownPresenter owner, BaseView view) {
        super(view);
        this.owner = owner;
    }

    @Override
    public void onNext(CommonInfo result) {
        owner.view.onEditAction(result);
    }

}
