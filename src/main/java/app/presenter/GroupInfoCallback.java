package app.presenter;

import app.base.BaseView;
import app.base.ViewSubscriber;
import com.wc.ebook.model.bean.CommonInfo;

/**
 * Passes the result of joining a group to the group detail view.
 */
public class GroupInfoCallback extends ViewSubscriber<CommonInfo> {

    public final GroupDetailPresenter presenter;

    public GroupInfoCallback(GroupDetailPresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(CommonInfo result) {
        presenter.view.onGroupAdded(result);
    }
}
