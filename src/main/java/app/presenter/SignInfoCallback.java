package app.presenter;

import app.base.BaseView;
import app.base.ViewSubscriber;
import com.wc.ebook.model.bean.CommonInfo;

/**
 * Passes a CommonInfo result to the article view as an article collect.
 */
public class SignInfoCallback extends ViewSubscriber<CommonInfo> {

    public final ArticlePresenter presenter;

    public SignInfoCallback(ArticlePresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(CommonInfo result) {
        presenter.view.onArticleCollect(result);
    }
}
