/*
 * Obtains the GroupDetailPresenter through GroupVipActivity.getPresenter and builds addGroup
 * through presenter.dataManager.api. It binds the request to DESTROY of the view's lifecycle
 * subject and subscribes a GroupInfoCallback, which is then passed to presenter.addSubscribe.
 */
package app.ui.listeners;

import android.app.AlertDialog;
import android.view.View;

import com.wc.ebook.view.activity.GroupVipActivity;

import app.presenter.GroupDetailPresenter;
import app.presenter.GroupInfoCallback;
import app.util.CommonUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Flowable;

import app.rx.RxHelper;
import com.wc.ebook.model.bean.CommonInfo;

/**
 * Dismisses dialog and shows loading, then sends addGroup. groupId is read at click time, not
 * at construction.
 */
public class GroupVipPurchaseListener implements View.OnClickListener {
    public final GroupVipActivity activity;
    public final AlertDialog dialog;

    public GroupVipPurchaseListener(GroupVipActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismissal and loading happen on every click, before the request exists.
        dialog.dismiss();
        activity.showLoadingDialog();
        // The cast assumes the presenter is a GroupDetailPresenter; any other type throws
        // ClassCastException.
        GroupDetailPresenter presenter = (GroupDetailPresenter) GroupVipActivity.getPresenter(activity);
        String groupId = activity.groupId;
        // The explicit <CommonInfo, ActivityEvent> arguments fix the type arguments of
        // bindUntilEvent, so the composed result is a Flowable<CommonInfo>.
        Flowable<CommonInfo> request = RxHelper.applySchedulers(presenter.dataManager.api.addGroup(groupId))
                .compose(CommonUtils.<CommonInfo, ActivityEvent>bindUntilEvent(presenter.view.getLifecycleSubject(), ActivityEvent.DESTROY));
        GroupInfoCallback callback = new GroupInfoCallback(presenter, presenter.view);
        request.subscribe(callback);
        presenter.addSubscribe(callback);
    }
}
