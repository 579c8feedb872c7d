/*
 * Countdown that locks the get-code button on the third-party binding screen while it runs,
 * showing the seconds left, and unlocks it with a retry label at the end.
 */
package com.fenrirel.activity;

import android.os.CountDownTimer;

	class RegisterBindCountdownTimer extends CountDownTimer {

		final RegisterBindThirdPartyActivity activity;

		RegisterBindCountdownTimer(RegisterBindThirdPartyActivity activity, long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
			this.activity = activity;
		}

		@Override
		public void onFinish() {
			activity.getCodeButton.setClickable(true);
			activity.getCodeButton.setText("再次获取");
		}

		@Override
		public void onTick(long millisUntilFinished) {
			activity.getCodeButton.setClickable(false);
			// Integer division drops the fraction: 59999 ms left shows 59.
			activity.getCodeButton.setText((new StringBuilder(String.valueOf(millisUntilFinished / 1000L))).toString());
		}
	}
