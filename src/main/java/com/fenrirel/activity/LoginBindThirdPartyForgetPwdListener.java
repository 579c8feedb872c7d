/*
 * From the third-party binding screen, a click starts ForgetPwdActivity without finishing the
 * binding screen.
 */
package com.fenrirel.activity;

import android.content.Intent;
import android.view.View;

class LoginBindThirdPartyForgetPwdListener implements View.OnClickListener {
	final LoginBindThirdPratyActivity activity;
	
	LoginBindThirdPartyForgetPwdListener(final LoginBindThirdPratyActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity,ForgetPwdActivity.class);
		activity.startActivity(intent);
	}
	
}
