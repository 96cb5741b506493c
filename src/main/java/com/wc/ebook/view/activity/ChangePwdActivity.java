package com.wc.ebook.view.activity;

import android.view.View;
import android.widget.EditText;

import com.wc.ebook.R;
import com.wc.ebook.base.BaseActivity;
import com.wc.ebook.model.bean.CommonInfo;

import app.ebook.core.data.source.Repository;
import app.component.ActivityComponentImpl;
import app.component.RepositoryComponentImpl;
import app.presenter.CollectionStatusSubscriber;
import app.presenter.ShelfPresenter;
import app.ebook.view.ReaderView;
import app.ebook.core.util.ToastUtil;

import e.j.a.j_2;
import app.util.n_2;
import e.r.a.e_2;

/**
 * 修改密码
 */
public class ChangePwdActivity extends BaseActivity<ShelfPresenter> implements ReaderView {
    /**
     * Bound by ChangePwdActivity_ViewBinding. Read only when submit is clicked.
     */
    public EditText etOldpwd;
    public EditText etNewpwd;
    public EditText etSurepwd;

    public String oldPwd;
    public String newPwd;
    public String surePwd;


    /**
     * 初始化页面
     */
    @Override
    public void initData() {
        j_2 statusBar = j_2.b(this);
        statusBar.a(true);
        statusBar.b(R.color.my_top);
        statusBar.a(R.color.white);
        statusBar.c();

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
        Repository repository = ((RepositoryComponentImpl) ((ActivityComponentImpl) getActivityComponent()).repositoryComponent).getRepository();
        n_2.b(repository, "Cannot return null from a non-@Nullable component method");
        presenter = new ShelfPresenter(repository);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.submit:
                // All three inputs are read up front. The checks below run in order; the first
                // failure shows its toast and returns without any request.
                oldPwd = etOldpwd.getText().toString();
                newPwd = etNewpwd.getText().toString();
                surePwd = etSurepwd.getText().toString();

                if (e_2.a((Object) oldPwd)) {
                    ToastUtil.show("请输入旧密码", 1000);
                    return;
                }

                if (e_2.a((Object) newPwd)) {
                    ToastUtil.show("请输入新密码", 1000);
                    return;
                }

                // Length 5 or less is rejected, so "12345" fails and "123456" passes.
                if (newPwd.length() <= 5) {
                    ToastUtil.show("密码的长度应大于6位", 1000);
                    return;
                }

                if (e_2.a((Object) surePwd)) {
                    ToastUtil.show("请再次输入新密码", 1000);
                    return;
                }

                // Exact, case-sensitive comparison with no trimming.
                if (newPwd.equals(surePwd)) {
                    showLoadingDialog();
                    // 提交修改密码请求
                    ShelfPresenter shelfPresenter = presenter;
                    // The change-password request is given the view's lifecycle provider and the
                    // DESTROY event.
                    g.a.c_2 flowable = e.c.a.a.a_2.a(shelfPresenter.repository.apiService.changePassword(oldPwd, newPwd))
                            .a(n_2.a(((ReaderView) shelfPresenter.view).getLifecycleProvider(), e.q.a.d.a_2.DESTROY));
                    CollectionStatusSubscriber subscriber = new CollectionStatusSubscriber(shelfPresenter, shelfPresenter.view);
                    flowable.a((m.b.b_2) subscriber);
                    // The subscriber is registered with the presenter as well as subscribed to the
                    // request.
                    shelfPresenter.addSubscribe(subscriber);
                } else {
                    ToastUtil.show("两次输入的密码不一致，请重新输入", 1000);
                    return;
                }
                break;
        }
    }

    @Override
    public void onReaderAction(CommonInfo loginInfo) {
        // Closes the dialog opened on submit, for any result. Code 200 is success; the server
        // message is shown in both branches.
        dismissDialog();
        if (loginInfo.getCode() == 200) {
            ToastUtil.show(loginInfo.getMsg(), 1000);
            n_2.b(this, LogInActivity.class);
        } else {
            ToastUtil.show(loginInfo.getMsg(), 1000);
        }
    }

}
