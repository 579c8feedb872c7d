/*
 * Requests a verification code for the typed phone number once it matches the number pattern. It
 * then locks the button and the phone field and starts a countdown thread; an invalid number only
 * shows a tip.
 */
package com.fenrirel.activity;

import android.view.View;

import com.fenrirel.customview.SlideTip;

import java.util.regex.Pattern;

class QuickBookSendCodeListener implements View.OnClickListener {
    final QuickBookBizDetailActivity activity;

    QuickBookSendCodeListener(QuickBookBizDetailActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(View view) {
        // matches() is anchored, so the whole input must be a matching 11-digit number.
        boolean flag = Pattern.compile("[1][34578][0-9]{9}").matcher(activity.phoneEdit.getText().toString()).matches();
        SlideTip slideTip;
        if(!flag) {
			slideTip = new SlideTip(activity, "\u8BF7\u586B\u519911\u4F4D\u6B63\u786E\u7684\u7535\u8BDD\uFF01", 1500, activity.getTitleBar());
			slideTip.show().setStyle(1);
        } else {
        	activity.couponRequest.getAuthCode(activity.phoneEdit.getText().toString(), "3", "0");
            // The button starts by showing authCountdown and is disabled along with the phone
            // field, so the number cannot be edited while a code is pending.
            activity.authButton.setText((new StringBuilder(String.valueOf(activity.authCountdown))).toString());
            activity.authButton.setEnabled(false);
            activity.phoneEdit.setEnabled(false);
            (new Thread(new AuthCodeCountdownRunnable(this))).start();
        }
    }
}
