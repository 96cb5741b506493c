/*
 * Screen for changing the account's phone number: the user first requests an SMS code, then
 * submits the new number, the password and that code. Both requests are built from the presenter's
 * api, passed through RxHelper.applySchedulers and subscribed with callback objects that are also
 * registered with the presenter. The answers are handled in onSmsCodeSent and onTelUpdated. A
 * successful code send starts the presenter's countdown timer. showCountdown and endCountdown lock
 * and release the code button, and endCountdown and onDestroy cancel and drop the timer.
 */
package com.wc.ebook.view.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.wc.ebook.R;
import com.wc.ebook.base.BaseActivity;
import com.wc.ebook.model.bean.CommonInfo;

import app.component.ActivityComponentImpl;
import app.component.RepositoryComponentImpl;
import net.ellazo.ApiServiceImpl;
import app.ebook.view.ProfileView;
import app.presenter.AnnounceInfoCallback;
import app.presenter.CodeCountDownTimer;
import app.presenter.SmsCodePresenter;
import app.presenter.BuyInfoCallback;
import app.util.ToastUtil;
import app.util.CommonUtils;
import app.rx.RxHelper;
import com.gyf.immersionbar.ImmersionBar;
import io.reactivex.Flowable;

public class ModifyTelActivity extends BaseActivity<SmsCodePresenter> implements ProfileView {
    public EditText etPwd;
    public EditText etTel;
    public EditText etCode;
    public TextView tvCode;
    /**
     * Last values read from the input fields; each click overwrites them before validation.
     */
    public String tel;
    public String pwd;
    public String code;

    @Override
    public int getLayoutId() {
        return R.layout.activity_modifytel;
    }

    @Override
    public void initData() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true).statusBarColor(R.color.my_top).navigationBarColor(R.color.white)
                .init();

    }

    @Override
    public void initInjector() {
        // Casts down to the app component to reach the data manager and builds the presenter by
        // hand from it. The requests in onClick go through this presenter, so it must be set
        // before any button is pressed.
        ApiServiceImpl dataManager = ((RepositoryComponentImpl) ((ActivityComponentImpl) getActivityComponent()).appComponent).getDataManager();
        CommonUtils.checkNotNull(dataManager, "Cannot return null from a non-@Nullable component method");
        presenter = new SmsCodePresenter(dataManager);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_code:
                tel = etTel.getText().toString();
                // Empty and malformed numbers are rejected with a toast before the loading dialog
                // is shown, so an early return leaves no dialog open.
                if (TextUtils.isEmpty(tel)) {
                    ToastUtil.show("请输入手机号", 1000);
                    return;
                }
                if (!CommonUtils.isValidPhoneNumber(tel)) {
                    ToastUtil.show("请输入正确的手机号", 1000);
                    return;
                }
                // onSmsCodeSent and onTelUpdated both dismiss this dialog when a reply is
                // delivered.
                showLoadingDialog();
                // Subscribing starts the request, and the same subscriber object is then
                // registered with the presenter through addSubscribe.
                Flowable flowable = RxHelper.applySchedulers(presenter.api.api.sendIdentifyingCodeByMobile(tel));
                BuyInfoCallback smsCodeSubscriber = new BuyInfoCallback(presenter, presenter.view);
                flowable.subscribe(smsCodeSubscriber);
                presenter.addSubscribe(smsCodeSubscriber);
                break;
            case R.id.submit:
                tel = etTel.getText().toString();
                pwd = etPwd.getText().toString();
                code = etCode.getText().toString();
                // Checks run in a fixed order: password, empty phone, phone format, then code.
                // Only the first failure is shown, so a completely empty form reports the missing
                // password.
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtil.show("请输入密码", 1000);
                    return;
                }
                if (TextUtils.isEmpty(tel)) {
                    ToastUtil.show("请输入手机号", 1000);
                    return;
                }
                if (!CommonUtils.isValidPhoneNumber(tel)) {
                    ToastUtil.show("请输入正确的手机号", 1000);
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.show("请输入验证码", 1000);
                    return;
                }
                showLoadingDialog();
                // The new number, password and code go out in one request, handled by a different
                // callback type than the code request.
                Flowable changeFlowable = RxHelper.applySchedulers(presenter.api.api.updateAccount(tel, pwd, code));
                AnnounceInfoCallback changeTelSubscriber = new AnnounceInfoCallback(presenter, presenter.view);
                changeFlowable.subscribe(changeTelSubscriber);
                presenter.addSubscribe(changeTelSubscriber);
                break;
        }
    }

    /**
     * Dropping the timer here means the next successful send in onSmsCodeSent builds a fresh
     * 60-second timer rather than restarting this one.
     */
    @Override
    public void endCountdown(String msg) {
        tvCode.setText(msg);
        tvCode.setClickable(true);
        if (presenter.timer != null) {
            presenter.timer.cancel();
            presenter.timer = null;
        }
    }

    /**
     * While this text is shown the code button cannot be clicked. Only endCountdown makes it
     * clickable again.
     */
    @Override
    public void showCountdown(String msg) {
        tvCode.setText(msg);
        tvCode.setClickable(false);
    }


    @Override
    public void onSmsCodeSent(CommonInfo info) {
        dismissDialog();
        // Only code 200 counts as success. Any other reply shows its own message and leaves the
        // code button as it was.
        if (info.getCode() == 200) {
            if (presenter.timer != null) {
                presenter.timer.start();
            } else {
                // 60 * 1000 ms total with a 1000 ms interval gives 60 one-second ticks; an
                // existing timer is restarted instead of replaced.
                presenter.timer = new CodeCountDownTimer(presenter, 60 * 1000, 1000);
                presenter.timer.start();
            }
            ToastUtil.show("验证码发送成功", 1000);
        } else {
            ToastUtil.show(info.getMsg(), 1000);
        }
    }

    @Override
    public void onTelUpdated(CommonInfo info) {
        dismissDialog();
        // Uses the same success rule as onSmsCodeSent, and on success the screen moves on to
        // LogInActivity.
        if (info.getCode() == 200) {
            ToastUtil.show("修改成功", 1000);
            CommonUtils.startActivityClearTop(this,LogInActivity.class);
        } else {
            ToastUtil.show(info.getMsg(), 1000);
        }
    }

    @Override
    public void onDestroy() {
        // The timer is cancelled before the base teardown so it does not keep running after the
        // screen is gone.
        if (presenter.timer != null) {
            presenter.timer.cancel();
            presenter.timer = null;
        }
        super.onDestroy();
    }
}
