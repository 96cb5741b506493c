/*
 * Subscriber that passes each CommonInfo result to onCollectionDeleted on the owning
 * UserArticlePresenter's view, looked up from the owner when the result arrives.
 */
package app.presenter;

import app.base.BaseView;
import app.base.ViewSubscriber;
import com.wc.ebook.model.bean.CommonInfo;

public class SubscribeInfoCallback extends ViewSubscriber<CommonInfo> {
    public final UserArticlePresenter owner;

    public SubscribeInfoCallback(UserArticlePresenter owner, BaseView view) {
        super(view);
        this.owner = owner;
    }

    @Override
    public void onNext(CommonInfo result) {
        owner.view.onCollectionDeleted(result);
    }

}
