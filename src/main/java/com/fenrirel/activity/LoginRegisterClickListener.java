/*
 * Register link on the login screen: a click starts RegisterActivity without finishing
 * LoginActivity.
 */
package com.fenrirel.activity;

import android.content.Intent;
import android.view.View;

class LoginRegisterClickListener implements View.OnClickListener {
	final LoginActivity activity;

	LoginRegisterClickListener(final LoginActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity,RegisterActivity.class);
		activity.startActivity(intent);
	}
	
}
