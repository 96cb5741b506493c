/*
 * Hands each NoticeDetailBean to showNoticeDetail on the view of the owning NoticePresenter;
 * baseView only goes to the superclass.
 */
package app.presenter;

import app.base.BaseView;
import app.base.ViewSubscriber;
import com.wc.ebook.model.bean.NoticeDetailBean;

public class NoticeDetailSubscriber extends ViewSubscriber<NoticeDetailBean> {
    public final NoticePresenter presenter;

    public NoticeDetailSubscriber(NoticePresenter presenter, BaseView baseView) {
        super(baseView);
        this.presenter = presenter;
    }

    @Override
    public void onNext(NoticeDetailBean noticeDetailBean) {
        // The view is looked up on the presenter at delivery time.
        presenter.view.showNoticeDetail(noticeDetailBean);
    }
}
