/*
 * Forgot-password link on the login screen: a click starts ForgetPwdActivity without finishing
 * LoginActivity.
 */
package com.fenrirel.activity;

import android.content.Intent;
import android.view.View;

class LoginForgetPwdClickListener implements View.OnClickListener {
	final LoginActivity activity;

	LoginForgetPwdClickListener(final LoginActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity,ForgetPwdActivity.class);
		activity.startActivity(intent);
	}
	
}
