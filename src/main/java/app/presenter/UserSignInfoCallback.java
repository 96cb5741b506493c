/*
 * Subscriber that hands each CommonInfo result to onSigned on the owning UserSignPresenter's view,
 * read from the owner when the result arrives.
 */
package app.presenter;

import app.base.BaseView;
import app.base.ViewSubscriber;
import com.wc.ebook.model.bean.CommonInfo;

public class UserSignInfoCallback extends ViewSubscriber<CommonInfo> {
    public final UserSignPresenter owner;

    public UserSignInfoCallback(UserSignPresenter owner, BaseView view) {
        super(view);
        this.owner = owner;
    }

    @Override
    public void onNext(CommonInfo result) {
        owner.view.onSigned(result);
    }

}
