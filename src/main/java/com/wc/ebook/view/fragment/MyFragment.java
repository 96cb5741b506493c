/*
 * Shows the signed-in user's profile (nickname, avatar, membership badge and expiry, recharge link
 * and three counters), or a logged-out placeholder, and routes taps on its entries to other
 * screens. initComponent builds the presenter. initData then picks the view state from
 * SetMealUtils.isLoggedIn() and asks the presenter for user info. showUserInfo, the UserInfoView
 * callback, fills the views and keeps vipType for later clicks. A sticky EventBus carrier of type
 * "1" reruns initData, reshowing the fragment reloads the info, and a reply without code 200
 * clears the stored session.
 */
package com.wc.ebook.view.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.wc.ebook.R;
import com.wc.ebook.model.bean.UserInfo;
import com.wc.ebook.model.event.EventBusCarrier;
import com.wc.ebook.view.activity.AboutActivity;
import com.wc.ebook.view.activity.BookShelfActivity;
import com.wc.ebook.view.activity.CollectionActivity;
import com.wc.ebook.view.activity.GroupVipActivity;
import com.wc.ebook.view.activity.LogInActivity;
import com.wc.ebook.view.activity.NoteBookActivity;
import com.wc.ebook.view.activity.RechargeActivity;
import com.wc.ebook.view.activity.SettingActivity;
import com.wc.ebook.view.activity.SignActivity;

import app.util.CommonUtils;
import app.base.BaseMvpFragment;
import net.ellazo.ApiServiceImpl;
import app.component.FragmentComponentImpl;
import app.component.RepositoryComponentImpl;
import app.presenter.UserInfoPresenter2;
import app.ebook.view.UserInfoView;
import app.util.SetMealUtils;
import app.util.ToastUtil;
import app.ui.dialog.CustomDialog;

import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class MyFragment extends BaseMvpFragment<UserInfoPresenter2> implements UserInfoView {
    public TextView tv_name;
    public ImageView ivAvatar;
    public TextView tvTime;
    public TextView tvTime_1;
    public TextView tvRecharge;
    public TextView tvRecharge_1;
    public TextView tvPeriodicalCount;
    public TextView tvIntegralCount;
    public TextView tvReadingVolume;
    public TextView tv_login;
    /**
     * Membership level from the last successful showUserInfo. It stays 0 until a reply arrives and
     * is passed to the group VIP and recharge screens from onClick.
     */
    public int vipType; //会员类型
    public ImageView tvVip;

    @Override
    public void initData() {
        // When logged in, the login prompt is hidden, the name and expiry rows are shown and fresh
        // info is requested. The badge tvVip is left for showUserInfo to set.
        if (SetMealUtils.isLoggedIn()) {
            tv_login.setVisibility(View.GONE);
            tv_name.setVisibility(View.VISIBLE);
            tvTime.setVisibility(View.VISIBLE);
            tvTime_1.setVisibility(View.VISIBLE);
            showLoading();
            presenter.loadUserInfo();
        } else {
            tv_login.setVisibility(View.VISIBLE);
            tv_name.setVisibility(View.GONE);
            tvTime.setVisibility(View.GONE);
            tvTime_1.setVisibility(View.GONE);
            tvVip.setVisibility(View.GONE);
            // 退出登录后不再显示上一个用户的资料
            ivAvatar.setImageResource(R.mipmap.my_avatar);
            tvRecharge.setText("");
            tvRecharge_1.setText("");
            tvIntegralCount.setText("");
            tvPeriodicalCount.setText("");
            tvReadingVolume.setText("");
        }

        // initData also runs from handleEvent, so this guard keeps the fragment from registering
        // twice. Because handleEvent is sticky, registering here delivers any pending sticky
        // carrier right away, and that carrier can rerun initData once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;
    }

    /**
     * The presenter assigned here is used by initData and onHiddenChanged, so this must run before
     * either of them.
     */
    @Override
    public void initComponent() {
        // 从组件中取出接口服务并创建 presenter
        ApiServiceImpl apiService = ((RepositoryComponentImpl) ((FragmentComponentImpl) getFragmentComponent()).appComponent).getDataManager();
        CommonUtils.checkNotNull(apiService, "Cannot return null from a non-@Nullable component method");
        presenter = new UserInfoPresenter2(apiService);
    }

    /**
     * Prompt for the gated entries in onClick. Confirm opens LogInActivity and then closes the
     * dialog; cancel only closes it. All four texts share the colordialog colour.
     */
    public final void showLoginDialog() {
        final CustomDialog dialog = new CustomDialog(context);
        dialog.titleView.setText("提示");
        dialog.messageView.setText("您还未登录，请先登录");
        dialog.confirmButton.setTextColor(getContext().getResources().getColor(R.color.colordialog));
        dialog.cancelButton.setTextColor(getContext().getResources().getColor(R.color.colordialog));
        dialog.titleView.setTextColor(getContext().getResources().getColor(R.color.colordialog));
        dialog.messageView.setTextColor(getContext().getResources().getColor(R.color.colordialog));
        dialog.confirmButton.setTextSize(14);
        dialog.cancelButton.setTextSize(14);
        dialog.titleView.setTextSize(16);
        dialog.messageView.setTextSize(14);
        dialog.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.startActivity(getContext(), LogInActivity.class);
                dialog.cancel();
            }
        });
        dialog.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    @Override
    public void onHiddenChanged(boolean isHidden) {
        super.onHiddenChanged(isHidden);
        // Reloads only when the fragment becomes visible while logged in. Unlike initData, it
        // neither shows the loading indicator nor switches between the logged-in and logged-out
        // layouts.
        if (!isHidden) {
            //显示时调用
            if (SetMealUtils.isLoggedIn()) {
                presenter.loadUserInfo();
            }
        }
    }

    /**
     * Sticky, so a carrier posted before registration is still delivered when initData registers.
     * MAIN, so initData touches the views on the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBusCarrier carrier) {
        // Only type "1" is handled. The sticky copy is removed before initData runs, so a later
        // registration does not replay it and reload again.
        if (carrier.getEventType().equals("1")) {
            EventBus.getDefault().removeStickyEvent(carrier);
            // 登录或退出后切换到对应的界面
            initData();
        }
    }

    @Override
    public void lazyLoad() {
        //配置沉浸式状态栏
        ImmersionBar statusBar = ImmersionBar.with(this);
        // Keeps the fragment's content clear of the system bars. None of these bar settings take
        // effect until init() is called.
        statusBar.fitsSystemWindows(true);
        statusBar.statusBarColor(R.color.my_top); // 设置状态栏颜色
        statusBar.navigationBarColor(R.color.white);   // 设置导航栏颜色
        statusBar.init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded because registration happens only in initData, which may not have run.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void onClick(View v) {
        // A new Bundle is made per click. Only the group VIP and recharge branches fill it, each
        // with the vipType from the latest showUserInfo.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            // tv_login and layout_about open their screens directly. Every other case checks
            // SetMealUtils.isLoggedIn() and shows showLoginDialog when logged out. Paired ids such
            // as layout_bookshelf and layout_bookshelfs lead to the same screen.
            case R.id.tv_login:
                CommonUtils.startActivity(getContext(), LogInActivity.class);
                break;
            case R.id.iv_groupvip:
                if (SetMealUtils.isLoggedIn()) {
                    bundle.putInt("vipType", vipType);  //0是非会员  1是普通会员  2是机构团体会员
                    CommonUtils.startActivityWithExtras(getContext(), GroupVipActivity.class, bundle);
                } else {
                    showLoginDialog();
                }
                break;
            case R.id.btn_setting:
                if (SetMealUtils.isLoggedIn()) {
                    CommonUtils.startActivity(getContext(), SettingActivity.class);
                } else {
                    showLoginDialog();
                }
                break;
            case R.id.single:
                if (SetMealUtils.isLoggedIn()) {
                    CommonUtils.startActivity(getContext(), SignActivity.class);
                } else {
                    showLoginDialog();
                }
                break;
            // Tapping the avatar opens the same settings screen as btn_setting.
            case R.id.iv_avatar:
                if (SetMealUtils.isLoggedIn()) {
                    CommonUtils.startActivity(getContext(), SettingActivity.class);
                } else {
                    showLoginDialog();
                }
                break;
            // Both integral ids open SignActivity, the same screen as the single entry above.
            case R.id.layout_integrals:
            case R.id.layout_integral://我的积分
                if (SetMealUtils.isLoggedIn()) {
                    CommonUtils.startActivity(getContext(), SignActivity.class);
                } else {
                    showLoginDialog();
                }
                break;
            case R.id.layout_bookshelfs:
            case R.id.layout_bookshelf: // 我的书架
                if (SetMealUtils.isLoggedIn()) {
                    CommonUtils.startActivity(getContext(), BookShelfActivity.class);
                } else {
                    showLoginDialog();
                }
                break;
            case R.id.layout_notebook: // 笔记本
                if (SetMealUtils.isLoggedIn()) {
                    CommonUtils.startActivity(getContext(), NoteBookActivity.class);
                } else {
                    showLoginDialog();
                }
                break;
            case R.id.layout_collections:
            case R.id.layout_collection:
                if (SetMealUtils.isLoggedIn()) {
                    CommonUtils.startActivity(getContext(), CollectionActivity.class);
                } else {
                    showLoginDialog();
                }
                break;
            case R.id.tv_recharge://充值
            case R.id.rl_bb:
                if (SetMealUtils.isLoggedIn()) {
                    bundle.putInt("vipType", vipType);  //0是非会员  1是普通会员  2是机构团体会员
                    CommonUtils.startActivityWithExtras(getContext(), RechargeActivity.class, bundle);
                } else {
                    showLoginDialog();
                }
                break;
            case R.id.layout_about:
                CommonUtils.startActivity(getContext(), AboutActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Dismisses the loader that initData shows. Code 200 fills the views from info.getData(); any
     * other code shows info.getMsg() and clears the stored session.
     */
    @Override
    public void showUserInfo(UserInfo info) {
        dismissLoading();
        if (info.getCode() == 200) {

            // Without an avatar URL, the default image is shown and the stored avatar and nickname
            // stay untouched. Otherwise both are saved to SetMealUtils and the image is loaded
            // from the URL.
            if (SetMealUtils.isEmpty(info.getData().getHeadImg())) {
                ivAvatar.setImageResource(R.mipmap.my_avatar);
            } else {
                SetMealUtils.setAvatar(info.getData().getHeadImg());
                SetMealUtils.setNickname(info.getData().getNickname());
                CommonUtils.loadImage(getContext(), info.getData().getHeadImg(), ivAvatar);
            }

            tv_name.setText(info.getData().getNickname());
            // vipType chooses the badge: 0 shows none, 1 shows vip_icon and 2 shows tuanti_icon.
            // Any other value leaves the badge, expiry and recharge views as they were.
            vipType = info.getData().getVipType();
            if (vipType == 0) {
                tvVip.setVisibility(View.GONE);
                // For non-members the exam type decides the recharge link. Type 0 shows the
                // underlined recharge prompt and type 1 hides both recharge views. Other values
                // change nothing beyond the badge hidden above.
                if (info.getData().getUserExamType() == 0) {
                    tvTime.setText("");
                    tvTime_1.setText("");
                    tvVip.setVisibility(View.GONE);
                    tvRecharge.setVisibility(View.VISIBLE);
                    tvRecharge_1.setVisibility(View.VISIBLE);
                    tvRecharge.setText("立即充值>");
                    tvRecharge.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
                    tvRecharge_1.setText("立即充值");
                } else if (info.getData().getUserExamType() == 1) {
                    tvTime.setText("");
                    tvTime_1.setText("");
                    tvVip.setVisibility(View.GONE);
                    tvRecharge.setVisibility(View.GONE);
                    tvRecharge_1.setVisibility(View.GONE);
                }
            } else if (vipType == 1) {  //普通会员
                tvVip.setImageResource(R.mipmap.vip_icon);
                tvVip.setVisibility(View.VISIBLE);
                // The expiry date is inserted as getLicenceLimit() returns it, in a long form for
                // tvTime_1 and a short form for tvTime.
                tvTime_1.setText("你的会员将在" + info.getData().getLicenceLimit() + "到期 >");
                tvTime.setText("将在" + info.getData().getLicenceLimit() + "到期 >");
                tvRecharge.setVisibility(View.VISIBLE);
                tvRecharge_1.setVisibility(View.VISIBLE);
                tvRecharge.setText("立即续费>");
                tvRecharge.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                tvRecharge_1.setText("立即续费");
            } else if (vipType == 2) {//机构团体会员  2
                tvVip.setImageResource(R.mipmap.tuanti_icon);
                tvVip.setVisibility(View.VISIBLE);
                tvTime_1.setText("你的会员将在" + info.getData().getLicenceLimit() + "到期 >");
                tvTime.setText("将在" + info.getData().getLicenceLimit() + "到期 >");
                // Group members get blank recharge texts. The visibility of these views is not
                // changed here.
                tvRecharge.setText("");
                tvRecharge_1.setText("");
            }

            // Appending "" turns the int into a String, because TextView.setText(int) would
            // instead treat the number as a string resource id. For example, a count of 12 shows
            // as "12".
            tvIntegralCount.setText(info.getData().getIntegralCount() + "");
            tvPeriodicalCount.setText(info.getData().getPeriodicalCount() + "");
            tvReadingVolume.setText(info.getData().getUserPeriodicalCount() + "");
        } else {
            ToastUtil.show(info.getMsg(), 1000);
            // Clears the token, login flag, user id and stored vip type. The views are not reset
            // here; the cleared flag takes effect at the next isLoggedIn() check in initData,
            // onHiddenChanged or onClick.
            SetMealUtils.setToken("");
            SetMealUtils.setLoggedIn(false);
            SetMealUtils.setUserId("");
            SetMealUtils.saveVipType("");
        }
    }
}
