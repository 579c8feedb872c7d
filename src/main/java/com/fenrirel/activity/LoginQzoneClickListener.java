/*
 * QZone login button: a click hands a new QZone platform, built with the login activity, to
 * startAuthorization.
 */
package com.fenrirel.activity;

import android.view.View;

import cn.sharesdk.tencent.qzone.QZone;

class LoginQzoneClickListener implements View.OnClickListener {
	final LoginActivity activity;

	LoginQzoneClickListener(final LoginActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.startAuthorization(new QZone(activity));
	}
	
}
