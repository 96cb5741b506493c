/*
 * Lets the user change the password. onClick reads the old, new and confirmation fields, checks
 * them in a fixed order and stops at the first failure with a toast. When all checks pass it shows
 * a loading dialog and sends updatePwd through the presenter's api, bound to the activity's
 * lifecycle. onPwdUpdated closes the dialog, and on code 200 it shows the server message and opens
 * LogInActivity; any other code shows the message only.
 */
package com.wc.ebook.view.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.wc.ebook.R;
import com.wc.ebook.base.BaseActivity;
import com.wc.ebook.model.bean.CommonInfo;

import net.ellazo.ApiServiceImpl;
import app.component.ActivityComponentImpl;
import app.component.RepositoryComponentImpl;
import app.presenter.CollectionStatusSubscriber;
import app.presenter.ShelfPresenter;
import app.ebook.view.ReaderView;
import app.rx.RxHelper;
import app.util.ToastUtil;

import com.gyf.immersionbar.ImmersionBar;
import com.trello.rxlifecycle2.android.ActivityEvent;
import app.util.CommonUtils;
import io.reactivex.Flowable;

/**
 * 修改密码
 */
public class ChangePwdActivity extends BaseActivity<ShelfPresenter> implements ReaderView {
    public EditText etOldpwd;
    public EditText etNewpwd;
    public EditText etSurepwd;

    /**
     * Copies of the field texts taken on the latest submit click.
     */
    public String oldPwd;
    public String newPwd;
    public String surePwd;


    /**
     * 初始化页面
     */
    @Override
    public void initData() {
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.fitsSystemWindows(true);
        statusBar.statusBarColor(R.color.my_top);
        statusBar.navigationBarColor(R.color.white);
        statusBar.init();

    }

    /**
     * 返回值 layoutId
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_changepwd;
    }

    /**
     * 创建 Presenter
     */
    @Override
    public void initInjector() {
        // Same component lookup as in the other activities; the repository ends up in a
        // ShelfPresenter.
        ApiServiceImpl repository = ((RepositoryComponentImpl) ((ActivityComponentImpl) getActivityComponent()).appComponent).getDataManager();
        CommonUtils.checkNotNull(repository, "Cannot return null from a non-@Nullable component method");
        presenter = new ShelfPresenter(repository);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.submit:
                // The values are read at click time, so edits made after an earlier failed submit
                // are picked up.
                oldPwd = etOldpwd.getText().toString();
                newPwd = etNewpwd.getText().toString();
                surePwd = etSurepwd.getText().toString();

                if (TextUtils.isEmpty(oldPwd)) {
                    ToastUtil.show("请输入旧密码", 1000);
                    return;
                }

                if (TextUtils.isEmpty(newPwd)) {
                    ToastUtil.show("请输入新密码", 1000);
                    return;
                }

                // Lengths of 5 or less are rejected, so a 6-character password such as "abc123"
                // passes this check.
                if (newPwd.length() <= 5) {
                    ToastUtil.show("密码的长度应大于6位", 1000);
                    return;
                }

                if (TextUtils.isEmpty(surePwd)) {
                    ToastUtil.show("请再次输入新密码", 1000);
                    return;
                }

                // The comparison is exact and case-sensitive, so "Abc123" and "abc123" count as
                // different.
                if (newPwd.equals(surePwd)) {
                    showLoadingDialog();
                    // 提交修改密码请求
                    ShelfPresenter shelfPresenter = presenter;
                    // updatePwd is called directly on the presenter's api fields; the call goes
                    // through RxHelper.applySchedulers and is then bound to ActivityEvent.DESTROY
                    // through the view's lifecycle subject, so the stream ends when the activity
                    // is destroyed.
                    Flowable<CommonInfo> flowable = RxHelper.applySchedulers(shelfPresenter.api.api.updatePwd(oldPwd, newPwd))
                            .compose(CommonUtils.<CommonInfo, ActivityEvent>bindUntilEvent(shelfPresenter.view.getLifecycleSubject(), ActivityEvent.DESTROY));
                    // The subscriber gets the presenter and its view, and after subscribing it is
                    // handed to the presenter's addSubscribe.
                    CollectionStatusSubscriber subscriber = new CollectionStatusSubscriber(shelfPresenter, shelfPresenter.view);
                    flowable.subscribe(subscriber);
                    shelfPresenter.addSubscribe(subscriber);
                } else {
                    ToastUtil.show("两次输入的密码不一致，请重新输入", 1000);
                    return;
                }
                break;
        }
    }

    /**
     * Closes the loading dialog shown on submit before looking at the response code.
     */
    @Override
    public void onPwdUpdated(CommonInfo info) {
        dismissDialog();
        if (info.getCode() == 200) {
            ToastUtil.show(info.getMsg(), 1000);
            // A successful change sends the user to LogInActivity through
            // CommonUtils.startActivityClearTop.
            CommonUtils.startActivityClearTop(this, LogInActivity.class);
        } else {
            ToastUtil.show(info.getMsg(), 1000);
        }
    }

}
