/*
 * Signs a user in by phone and password, or registers with an SMS code and then signs in with the
 * same phone and password. onClick checks the input and calls the presenter. Results come back
 * through the AccountView callbacks onSmsCodeSent, onRegistered and showAccountLogin, and the
 * countdown callbacks drive the code button. The presenter's timer field is shared state: onClick
 * reads it to block resending, and endCountdown resets it.
 */
package com.wc.ebook.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wc.ebook.R;
import com.wc.ebook.base.BaseActivity;
import com.wc.ebook.model.bean.CommonInfo;
import com.wc.ebook.model.bean.LogInBean;
import com.wc.ebook.model.event.EventBusCarrier;

import org.greenrobot.eventbus.EventBus;

import app.component.ActivityComponentImpl;
import app.ebook.view.AccountView;
import app.presenter.CountdownPresenter2;
import app.util.CommonUtils;
import app.util.SetMealUtils;
import app.util.ToastUtil;

/**
 * 登录: 手机号和密码; 或者验证码注册后登录。loginType 1 时登录成功返回 RESULT_OK
 */
public class LogInActivity extends BaseActivity<CountdownPresenter2> implements AccountView {
    public EditText etPhone;
    public EditText etPwd;
    public EditText etCode;
    public TextView tvCode;
    public TextView tvMode;
    public TextView btnLogin;
    public LinearLayout llCode;

    /**
     * true: 验证码注册并登录; false: 密码登录
     */
    public boolean byCode;
    /**
     * Captured at click time, so onRegistered and showAccountLogin use the values that were sent,
     * not whatever the fields hold later.
     */
    public String phone;
    public String pwd;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initInjector() {
        presenter = new CountdownPresenter2(((ActivityComponentImpl) getActivityComponent()).appComponent.getDataManager());
    }

    @Override
    public void initData() {
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_mode:
                // Only the UI changes here. etCode is read only if byCode is true when login is
                // pressed.
                byCode = !byCode;
                llCode.setVisibility(byCode ? View.VISIBLE : View.GONE);
                tvMode.setText(byCode ? R.string.login_by_pwd : R.string.login_by_code);
                btnLogin.setText(byCode ? R.string.register_login : R.string.login);
                break;
            case R.id.tv_code:
                phone = etPhone.getText().toString().trim();
                if (!CommonUtils.isValidPhoneNumber(phone)) {
                    ToastUtil.show("请输入正确的手机号", 1000);
                    return;
                }
                // 倒计时结束前不能再次发送
                if (presenter.timer != null) {
                    return;
                }
                // The countdown starts before the request so the button reacts at once. If the
                // server refuses, onSmsCodeSent cancels it.
                presenter.startCountDown();
                presenter.sendSmsCode(phone);
                break;
            case R.id.btn_login:
                phone = etPhone.getText().toString().trim();
                pwd = etPwd.getText().toString().trim();
                // The password is required in both modes because registration sends it too.
                if (SetMealUtils.isEmpty(phone)) {
                    ToastUtil.show("请输入手机号", 1000);
                    return;
                }
                if (SetMealUtils.isEmpty(pwd)) {
                    ToastUtil.show("请输入密码", 1000);
                    return;
                }
                // In code mode the request is register, and login follows in onRegistered. In both
                // modes the loading dialog stays up until a result callback dismisses it.
                if (byCode) {
                    String code = etCode.getText().toString().trim();
                    if (SetMealUtils.isEmpty(code)) {
                        ToastUtil.show("请输入验证码", 1000);
                        return;
                    }
                    showLoadingDialog();
                    presenter.register(phone, pwd, code);
                } else {
                    showLoadingDialog();
                    presenter.login(phone, pwd);
                }
                break;
        }
    }

    @Override
    public void onSmsCodeSent(CommonInfo commonInfo) {
        ToastUtil.show(commonInfo.getMsg(), 1000);
        // On failure the countdown is cancelled and endCountdown is called directly so the button
        // can be tapped again. The text argument is not used.
        if (commonInfo.getCode() != 200) {
            presenter.cancelCountDown();
            endCountdown("");
        }
    }

    /**
     * 验证码注册的结果: 成功后用同一手机号和密码登录
     */
    @Override
    public void onRegistered(CommonInfo commonInfo) {
        if (commonInfo.getCode() == 200) {
            presenter.login(phone, pwd);
        } else {
            dismissDialog();
            ToastUtil.show(commonInfo.getMsg(), 1000);
        }
    }

    @Override
    public void showAccountLogin(LogInBean logInBean) {
        // Dismissed first, so the dialog closes for both outcomes.
        dismissDialog();
        if (logInBean.getCode() != 200) {
            ToastUtil.show(logInBean.getMsg(), 1000);
            return;
        }
        // The session fields are stored through SetMealUtils before the login is announced on the
        // bus.
        SetMealUtils.setToken(logInBean.getData().getToken());
        SetMealUtils.setLoggedIn(true);
        SetMealUtils.setAccount(phone);
        SetMealUtils.put("PWD", pwd);
        SetMealUtils.setAvatar(logInBean.getData().getUser().getHeadImg());
        SetMealUtils.setNickname(logInBean.getData().getUser().getNickname());
        // Subscribers on the default EventBus receive EventBusCarrier "1" only after the session
        // values are saved.
        EventBus.getDefault().post(new EventBusCarrier("1"));
        // Only callers that passed loginType 1 get RESULT_OK. Others see the activity finish with
        // the default result.
        if (getIntent().getIntExtra("loginType", 0) == 1) {
            setResult(RESULT_OK);
        }
        finish();
    }

    /**
     * 倒计时的剩余秒数
     */
    @Override
    public void showCountdown(String seconds) {
        tvCode.setEnabled(false);
        // Example: "59" is shown as "59s".
        tvCode.setText(seconds + "s");
    }

    /**
     * 倒计时结束, 可以重新发送
     */
    @Override
    public void endCountdown(String text) {
        // Clearing timer is what lets the next tv_code click start a new countdown.
        presenter.timer = null;
        tvCode.setEnabled(true);
        tvCode.setText(R.string.get_code);
    }

    @Override
    public void onDestroy() {
        // Stops the countdown before the base teardown runs.
        presenter.cancelCountDown();
        super.onDestroy();
    }
}
