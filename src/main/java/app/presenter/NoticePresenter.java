/*
 * Presenter for a NoticeDetailView that only stores its ApiServiceImpl; NoticeDetailSubscriber
 * delivers detail results to this presenter's view.
 */
package app.presenter;

import app.base.BasePresenter;
import app.ebook.view.NoticeDetailPresenter;
import app.ebook.view.NoticeDetailView;
import net.ellazo.ApiServiceImpl;

public class NoticePresenter extends BasePresenter<NoticeDetailView> implements NoticeDetailPresenter {
    public ApiServiceImpl api;

    public NoticePresenter(ApiServiceImpl api) {
        this.api = api;
    }
}
