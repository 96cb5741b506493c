package app.presenter;

import app.base.BaseView;
import app.base.ViewSubscriber;
import com.wc.ebook.model.bean.CommonInfo;

/**
 * Forwards a CommonInfo result to the article presenter's view as an article follow.
 */
public class LoginInfoCallback extends ViewSubscriber<CommonInfo> {

    public final ArticlePresenter presenter;

    public LoginInfoCallback(ArticlePresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(CommonInfo result) {
        presenter.view.onArticleFollow(result);
    }
}
