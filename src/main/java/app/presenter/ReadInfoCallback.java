package app.presenter;

import app.base.BaseView;
import app.base.ViewSubscriber;
import com.wc.ebook.model.bean.CommonInfo;

/**
 * Forwards the result of liking a periodical article reply to the reader.
 */
public class ReadInfoCallback extends ViewSubscriber<CommonInfo> {

    public final PeriodicalArticlePresenter2 presenter;

    public ReadInfoCallback(PeriodicalArticlePresenter2 presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(CommonInfo result) {
        presenter.view.onReplyLiked(result);
    }
}
