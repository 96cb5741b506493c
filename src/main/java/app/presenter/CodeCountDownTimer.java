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
		owner.view.showProfileError("");
	}

	@Override
	public void onTick(long millisUntilFinished) {
		owner.view.showProfileWarning(e.c.a.a.a_2.a("").append(millisUntilFinished / 1000).append("").toString());
	}

}
