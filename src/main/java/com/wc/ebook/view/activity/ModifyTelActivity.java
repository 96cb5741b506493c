package com.wc.ebook.view.activity;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.wc.ebook.R;
import com.wc.ebook.base.BaseActivity;
import com.wc.ebook.model.bean.CommonInfo;

import app.component.ActivityComponentImpl;
import app.component.RepositoryComponentImpl;
import app.data.DataManager;
import app.ebook.view.ProfileView;
import app.presenter.ChangeTelSubscriber;
import app.presenter.CodeCountDownTimer;
import app.presenter.SmsCodePresenter;
import app.presenter.SmsCodeSubscriber;
import app.tools.ToastUtil;
import app.util.CommonUtils;
import common.lang.StringUtils;
import common.rx.RxHelper;
import e.j.a.j_2;
import io.reactivex.Flowable;
import org.reactivestreams.Subscriber;

/**
 * Phone-number change screen. One button requests an SMS code, and submit sends the new number,
 * password and code together.
 */
public class ModifyTelActivity extends BaseActivity<SmsCodePresenter> implements ProfileView {
    public EditText etPwd;
    public EditText etTel;
    public EditText etCode;
    public TextView tvCode;
    public String tel;
    public String pwd;
    public String code;

    @Override
    public int getLayoutId() {
        return R.layout.activity_modifytel;
    }

    @Override
    public void initData() {
        j_2.b(this)
                .a(true).b(R.color.my_top).a(R.color.white)
                .c();

    }

    @Override
    public void initInjector() {
        DataManager dataManager = ((RepositoryComponentImpl) ((ActivityComponentImpl) getActivityComponent()).appComponent).getDataManager();
        CommonUtils.checkNotNull(dataManager, "Cannot return null from a non-@Nullable component method");
        mPresenter = new SmsCodePresenter(dataManager);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_code:
                tel = etTel.getText().toString();
                if (StringUtils.isEmpty((Object) tel)) {
                    ToastUtil.showToast("请输入手机号", 1000);
                    return;
                }
                if (!CommonUtils.isValidPhoneNumber(tel)) {
                    ToastUtil.showToast("请输入正确的手机号", 1000);
                    return;
                }
                // showProfileInfo and onProfileAction both dismiss this dialog when a reply is
                // delivered.
                showLoadingDialog();
                Flowable flowable = RxHelper.applySchedulers(mPresenter.dataManager.httpHelper.sendSmsCode(tel));
                SmsCodeSubscriber smsCodeSubscriber = new SmsCodeSubscriber(mPresenter, mPresenter.mView);
                flowable.subscribe((Subscriber) smsCodeSubscriber);
                mPresenter.addSubscribe(smsCodeSubscriber);
                break;
            case R.id.submit:
                tel = etTel.getText().toString();
                pwd = etPwd.getText().toString();
                code = etCode.getText().toString();
                // Checks stop at the first failure, so one tap shows at most one toast. The
                // password is checked before the number and the code.
                if (StringUtils.isEmpty((Object) pwd)) {
                    ToastUtil.showToast("请输入密码", 1000);
                    return;
                }
                if (StringUtils.isEmpty((Object) tel)) {
                    ToastUtil.showToast("请输入手机号", 1000);
                    return;
                }
                if (!CommonUtils.isValidPhoneNumber(tel)) {
                    ToastUtil.showToast("请输入正确的手机号", 1000);
                    return;
                }
                if (StringUtils.isEmpty((Object) code)) {
                    ToastUtil.showToast("请输入验证码", 1000);
                    return;
                }
                showLoadingDialog();
                Flowable changeFlowable = RxHelper.applySchedulers(mPresenter.dataManager.httpHelper.changeTel(tel, pwd, code));
                ChangeTelSubscriber changeTelSubscriber = new ChangeTelSubscriber(mPresenter, mPresenter.mView);
                changeFlowable.subscribe((Subscriber) changeTelSubscriber);
                mPresenter.addSubscribe(changeTelSubscriber);
                break;
        }
    }

    /**
     * Makes the code button clickable again with the given text and drops the timer, so the next
     * successful send builds a new one.
     */
    @Override
    public void showProfileError(String msg) {
        tvCode.setText(msg);
        tvCode.setClickable(true);
        if (mPresenter.timer != null) {
            mPresenter.timer.cancel();
            mPresenter.timer = null;
        }
    }

    /**
     * While this text is shown the code button cannot be clicked. Only showProfileError makes it
     * clickable again.
     */
    @Override
    public void showProfileWarning(String msg) {
        tvCode.setText(msg);
        tvCode.setClickable(false);
    }


    @Override
    public void showProfileInfo(CommonInfo info) {
        dismissDialog();
        // Code 200 means the code was sent. Any other code shows the server's own message and
        // starts no countdown.
        if (info.getCode() == 200) {
            // An existing timer is restarted, not replaced. A new one runs for 60 * 1000 = 60000
            // ms with a 1000 ms tick, which gives 60 ticks.
            if (mPresenter.timer != null) {
                mPresenter.timer.start();
            } else {
                mPresenter.timer = new CodeCountDownTimer(mPresenter, 60 * 1000, 1000);
                mPresenter.timer.start();
            }
            ToastUtil.showToast("验证码发送成功", 1000);
        } else {
            ToastUtil.showToast(info.getMsg(), 1000);
        }
    }

    @Override
    public void onProfileAction(CommonInfo info) {
        dismissDialog();
        if (info.getCode() == 200) {
            ToastUtil.showToast("修改成功", 1000);
            // A successful change sends the user to the login screen through
            // startActivityClearTop.
            CommonUtils.startActivityClearTop(this,LogInActivity.class);
        } else {
            ToastUtil.showToast(info.getMsg(), 1000);
        }
    }

    @Override
    public void onDestroy() {
        // The timer is cancelled before super.onDestroy so the countdown stops ticking once the
        // screen is gone.
        if (mPresenter.timer != null) {
            mPresenter.timer.cancel();
            mPresenter.timer = null;
        }
        super.onDestroy();
    }
}
