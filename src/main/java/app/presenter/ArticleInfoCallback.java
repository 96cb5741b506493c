/*
 * Subscriber that passes each CommonInfo result to onPingUnliked on the owning ArticlePresenter's
 * view, read when the result arrives rather than at construction.
 */
package app.presenter;

import app.base.BaseView;
import app.base.ViewSubscriber;
import com.wc.ebook.model.bean.CommonInfo;

public class ArticleInfoCallback extends ViewSubscriber<CommonInfo> {
    public final ArticlePresenter owner;

    public ArticleInfoCallback(ArticlePresenter owner, BaseView view) {
        super(view);
        this.owner = owner;
    }

    @Override
    public void onNext(CommonInfo result) {
        owner.view.onPingUnliked(result);
    }

}
