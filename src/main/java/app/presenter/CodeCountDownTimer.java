/*
 * Android countdown that reports whole seconds left to the owning SmsCodePresenter's view, and a
 * fixed label when it finishes.
 */
package app.presenter;

import android.os.CountDownTimer;

public class CodeCountDownTimer extends CountDownTimer {
	public final SmsCodePresenter owner;

	public CodeCountDownTimer(SmsCodePresenter owner, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.owner = owner;
	}

	@Override
	public void onFinish() {
		owner.view.endCountdown("获取验证码");
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Division floors, so 42700 ms left shows "42".
		owner.view.showCountdown(String.valueOf(millisUntilFinished / 1000));
	}

}
