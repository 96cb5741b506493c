/*
 * Delivers a CommonInfo result to the PeriodicalArticlePresenter2 view.
 */
package app.presenter;

import app.base.BaseView;
import app.base.ViewSubscriber;
import com.wc.ebook.model.bean.CommonInfo;

/**
 * Calls onReplyReplied like ReaderInfoCallback, but on the PeriodicalArticlePresenter2 view
 * instead.
 */
public class NoteInfoCallback extends ViewSubscriber<CommonInfo> {

    public final PeriodicalArticlePresenter2 presenter;

    public NoteInfoCallback(PeriodicalArticlePresenter2 presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(CommonInfo result) {
        // Uses presenter.view as it stands when the result arrives; the view handed to the
        // constructor goes only to the ViewSubscriber base.
        presenter.view.onReplyReplied(result);
    }
}
