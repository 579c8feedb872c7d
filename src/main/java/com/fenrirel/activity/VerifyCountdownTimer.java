/*
 * Countdown for MyAccountActivity's send-code button. Each tick makes the button unclickable and
 * shows the remaining seconds, and finishing makes it clickable again with a retry label.
 */
package com.fenrirel.activity;

import android.os.CountDownTimer;

class VerifyCountdownTimer extends CountDownTimer {

    final MyAccountActivity activity;

    VerifyCountdownTimer(MyAccountActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.sendCodeView.setClickable(true);
        activity.sendCodeView.setText("再次获取");
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.sendCodeView.setClickable(false);
        // Integer division truncates the remaining time, so 1500 ms left is shown as 1.
        activity.sendCodeView.setText(millisUntilFinished / 1000 + "");
    }
}
