package app.presenter;

import android.os.CountDownTimer;

public class ReadCountDownTimer extends CountDownTimer {
	public final CountdownPresenter owner;

	public ReadCountDownTimer(CountdownPresenter owner, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.owner = owner;
	}

	@Override
	public void onFinish() {
		owner.view.showCountdownError("");
	}

	@Override
	public void onTick(long millisUntilFinished) {
		owner.view.showCountdownWarning(e.c.a.a.a_2.a("").append(millisUntilFinished / 1000).append("").toString());
	}

}
