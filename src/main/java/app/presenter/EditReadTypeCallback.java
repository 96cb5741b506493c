/*
 * Subscriber that passes each EditReadTypeBean result to showReadType on the owning
 * NoticeListPresenter's view, looked up when the result arrives; other events go to
 * ViewSubscriber.
 */
package app.presenter;

import app.base.BaseView;
import app.base.ViewSubscriber;
import com.wc.ebook.model.bean.EditReadTypeBean;

public class EditReadTypeCallback extends ViewSubscriber<EditReadTypeBean> {
    public final NoticeListPresenter owner;

    public EditReadTypeCallback(NoticeListPresenter owner, BaseView view) {
        super(view);
        this.owner = owner;
    }

    @Override
    public void onNext(EditReadTypeBean result) {
        owner.view.showReadType(result);
    }

}
