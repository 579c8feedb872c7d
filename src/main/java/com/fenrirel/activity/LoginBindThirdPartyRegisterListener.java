/*
 * From the third-party binding screen, a click starts RegisterActivity without finishing the
 * binding screen.
 */
package com.fenrirel.activity;

import android.content.Intent;
import android.view.View;

class LoginBindThirdPartyRegisterListener implements View.OnClickListener {
	final LoginBindThirdPratyActivity activity;
	
	LoginBindThirdPartyRegisterListener(final LoginBindThirdPratyActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity,RegisterActivity.class);
		activity.startActivity(intent);
	}
	
}
