/*
 * Back button handler for the third-party account binding screen; a click finishes that activity.
 */
package com.fenrirel.activity;

import android.view.View;

class LoginBindThirdPartyBackListener implements View.OnClickListener {
	final LoginBindThirdPratyActivity activity;
	
	LoginBindThirdPartyBackListener(final LoginBindThirdPratyActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
	
}
