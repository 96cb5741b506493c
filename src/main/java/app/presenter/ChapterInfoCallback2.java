/*
 * Subscriber that passes each CommonInfo result to onCollectionDeleted on the owning
 * UserPerListPresenter's view, looked up from the owner when the result arrives.
 */
package app.presenter;

import app.base.BaseView;
import app.base.ViewSubscriber;
import com.wc.ebook.model.bean.CommonInfo;

public class ChapterInfoCallback2 extends ViewSubscriber<CommonInfo> {
    public final UserPerListPresenter owner;

    public ChapterInfoCallback2(UserPerListPresenter owner, BaseView view) {
        super(view);
        this.owner = owner;
    }

    @Override
    public void onNext(CommonInfo result) {
        owner.view.onCollectionDeleted(result);
    }

}
