/*
 * Shows the notice menu and opens MessageActivity for the chosen kind of notice, passing
 * noticeType "1" for system notices and "2" for account notices. Dependencies come from the
 * activity component's injectNoticeActivity instead of a hand-built presenter, and initData only
 * styles the status and navigation bars.
 */
package com.wc.ebook.view.activity;

import android.os.Bundle;
import android.view.View;

import com.wc.ebook.R;
import com.wc.ebook.base.BaseActivity;

import com.gyf.immersionbar.ImmersionBar;
import app.util.CommonUtils;
import app.component.ActivityComponentImpl;
import app.ebook.view.AppStubView;
import app.presenter.SearchPresenter;

public class NoticeActivity extends BaseActivity<SearchPresenter> implements AppStubView {
    @Override
    public void initInjector() {
        ((ActivityComponentImpl) getActivityComponent()).injectNoticeActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notice;
    }

    @Override
    public void initData() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.my_top)
                .navigationBarColor(R.color.white)
                .init();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.system_notice:
                // Each branch builds its own Bundle, and the notice type travels as a string
                // rather than an int.
                Bundle bundle = new Bundle();
                bundle.putString("noticeType", "1");
                CommonUtils.startActivityWithExtras(activity, MessageActivity.class, bundle);
                break;
            case R.id.account_notice:
                Bundle bundle1 = new Bundle();
                bundle1.putString("noticeType", "2");
                CommonUtils.startActivityWithExtras(activity, MessageActivity.class,bundle1);
                break;
        }
    }
}
