/*
 * Lets a user look up a group by licence code and join it. The query button runs loadGroupDetail;
 * showGroupDetail then either fills the group panel and stores groupId, or hides the panel and
 * clears groupId. The join button opens a confirmation dialog whose listeners take over.
 * onGroupAdded reports the result and, on code 200, posts an EventBusCarrier and closes the
 * screen. Every presenter call is preceded by showLoadingDialog, and each of the callbacks shown
 * dismisses it first.
 */
package com.wc.ebook.view.activity;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.wc.ebook.R;
import com.wc.ebook.base.BaseActivity;
import com.wc.ebook.model.bean.CommonInfo;
import com.wc.ebook.model.bean.GroupDetailBean;
import com.wc.ebook.model.event.EventBusCarrier;

import org.greenrobot.eventbus.EventBus;

import app.component.ActivityComponentImpl;
import app.ebook.view.GroupDetailView;
import app.presenter.GroupDetailPresenter;
import app.ui.listeners.GroupVipDismissListener;
import app.ui.listeners.GroupVipPurchaseListener;
import app.util.ToastUtil;

/**
 * 机构团体会员: 输入团体授权码查看团体信息, 确认后开通 (加入该团体)。vipType 是当前会员类型 (0 非会员,
 * 1 普通会员, 2 机构团体会员)。
 */
public class GroupVipActivity extends BaseActivity<GroupDetailPresenter> implements GroupDetailView {

    public TextView tvVipType;
    public EditText etLicence;
    public LinearLayout llGroup;
    public TextView tvGroupName;
    public TextView tvEndTime;
    public TextView tvMemberCount;

    /**
     * 查到的团体的授权码; GroupVipPurchaseListener 开通时读取
     */
    public String groupId;
    /**
     * The current membership code passed in by the caller.
     */
    public int vipType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_vip;
    }

    @Override
    public void initInjector() {
        presenter = new GroupDetailPresenter(((ActivityComponentImpl) getActivityComponent()).appComponent.getDataManager());
    }

    @Override
    public void initData() {
        ImmersionBar.with(this).fitsSystemWindows(true)
                .statusBarColor(R.color.my_top)
                .navigationBarColor(R.color.white)
                .init();
        // A missing extra gives 0. The label then maps 2 to group, 1 to normal and anything else,
        // e.g. 0 or 3, to none.
        vipType = getIntent().getIntExtra("vipType", 0);
        tvVipType.setText(vipType == 2 ? R.string.vip_group : vipType == 1 ? R.string.vip_normal : R.string.vip_none);
    }

    /**
     * A static accessor for the activity's presenter, for code that holds only the activity.
     */
    public static GroupDetailPresenter getPresenter(GroupVipActivity activity) {
        return activity.presenter;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_query:
                // Trimming makes input of only spaces count as empty, so it is rejected before any
                // request.
                String licence = etLicence.getText().toString().trim();
                if (TextUtils.isEmpty(licence)) {
                    ToastUtil.show("请输入授权码", 1000);
                    return;
                }
                showLoadingDialog();
                presenter.loadGroupDetail(licence);
                break;
            case R.id.tv_join:
                showPurchaseDialog();
                break;
        }
    }

    /**
     * 确认开通: 确定由 GroupVipPurchaseListener 处理, 取消只关闭对话框
     */
    public void showPurchaseDialog() {
        // The dialog is built fresh on each join tap. Its message takes the group name currently
        // shown in tvGroupName.
        View content = LayoutInflater.from(this).inflate(R.layout.dialog_group_vip, null);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(content).create();
        ((TextView) content.findViewById(R.id.tv_message)).setText(getString(R.string.group_vip_confirm, tvGroupName.getText()));
        // Each listener gets both the activity and the dialog, so it can close the dialog and read
        // groupId.
        content.findViewById(R.id.tv_confirm).setOnClickListener(new GroupVipPurchaseListener(this, dialog));
        content.findViewById(R.id.tv_cancel).setOnClickListener(new GroupVipDismissListener(this, dialog));
        dialog.show();
    }

    @Override
    public void showGroupDetail(GroupDetailBean bean) {
        dismissDialog();
        if (bean.getCode() == 200) {
            GroupDetailBean.DataBean group = bean.getData();
            // Stores the licence the server returned, not the typed text. This is the code the
            // join step reads.
            groupId = group.getLicence();
            tvGroupName.setText(group.getGroupName());
            tvEndTime.setText(getString(R.string.group_end_time, group.getEndTime()));
            // memberCount and limit are the two format arguments of group_member_count.
            tvMemberCount.setText(getString(R.string.group_member_count, group.getMemberCount(), group.getLimit()));
            llGroup.setVisibility(View.VISIBLE);
        } else {
            // Clearing groupId makes a failed query drop the previous group's code, so a later
            // join cannot use a stale group.
            groupId = null;
            llGroup.setVisibility(View.GONE);
            ToastUtil.show(bean.getMsg(), 1000);
        }
    }

    /**
     * 开通的结果: 成功后通知"我的"页刷新会员信息并关闭
     */
    @Override
    public void onGroupAdded(CommonInfo info) {
        dismissDialog();
        ToastUtil.show(info.getMsg(), 1000);
        // On a non-200 code only the message is shown and the screen stays open, so the user can
        // try again.
        if (info.getCode() == 200) {
            EventBus.getDefault().post(new EventBusCarrier("1"));
            finish();
        }
    }
}
