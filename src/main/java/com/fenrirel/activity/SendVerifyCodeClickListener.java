/*
 * Requests an auth code for MyAccountActivity's realPhone through the presenter. It then starts
 * the activity's countDownTimer at once, without waiting for the request's result.
 */
package com.fenrirel.activity;

import android.view.View;

class SendVerifyCodeClickListener implements View.OnClickListener {

    final MyAccountActivity activity;

    SendVerifyCodeClickListener(MyAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.presenter.getAuthCode(activity.realPhone, "6", "0");
        activity.countDownTimer.start();
    }
}
