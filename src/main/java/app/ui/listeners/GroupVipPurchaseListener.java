package app.ui.listeners;

import android.app.AlertDialog;
import android.view.View;

import com.wc.ebook.view.activity.GroupVipActivity;

import app.ebook.core.mvp.presenter.GroupDetailPresenter;
import app.presenter.GroupInfoCallback;
import app.ebook.view.GroupDetailView;
import app.util.n_2;
import e.q.a.d.a_2;

import g.a.c_2;

import m.b.b_2;

/**
 * Dismisses dialog1 and shows loading, then sends buyGroupVip. groupId is read at click time, not
 * at construction.
 */
public class GroupVipPurchaseListener implements View.OnClickListener {
    public final GroupVipActivity activity;
    public final AlertDialog dialog1;

    public GroupVipPurchaseListener(GroupVipActivity activity, AlertDialog dialog1) {
        this.activity = activity;
        this.dialog1 = dialog1;
    }

    @Override
    public void onClick(View v) {
        dialog1.dismiss();
        activity.showLoadingDialog();
        GroupDetailPresenter presenter = (GroupDetailPresenter) GroupVipActivity.getPresenter(activity);
        String groupId = activity.groupId;
        c_2 request = e.c.a.a.a_2.a(presenter.dataManager.api.buyGroupVip(groupId))
                .a(n_2.a(((GroupDetailView) presenter.view).provideLifecycle(), a_2.DESTROY));
        GroupInfoCallback callback = new GroupInfoCallback(presenter, presenter.view);
        request.a((b_2) callback);
        // The presenter keeps the callback as well as subscribing it to the request.
        presenter.addSubscribe(callback);
    }
}
