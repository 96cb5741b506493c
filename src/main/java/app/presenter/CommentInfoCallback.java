/*
 * Subscriber that passes each CommonInfo result to onArticleUncollected on the owning
 * ArticlePresenter's view, read from the owner when the result arrives.
 */
package app.presenter;

import app.base.BaseView;
import app.base.ViewSubscriber;
import com.wc.ebook.model.bean.CommonInfo;

public class CommentInfoCallback extends ViewSubscriber<CommonInfo> {
    public final ArticlePresenter owner;

    public CommentInfoCallback(ArticlePresenter owner, BaseView view) {
        super(view);
        this.owner = owner;
    }

    @Override
    public void onNext(CommonInfo result) {
        owner.view.onArticleUncollected(result);
    }

}
