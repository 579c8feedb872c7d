/*
 * Sina Weibo login button: a click hands a new SinaWeibo platform, built with the login activity,
 * to startAuthorization.
 */
package com.fenrirel.activity;

import android.view.View;

import cn.sharesdk.sina.weibo.SinaWeibo;

class LoginSinaWeiboClickListener implements View.OnClickListener {
	final LoginActivity activity;

	LoginSinaWeiboClickListener(final LoginActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.startAuthorization(new SinaWeibo(activity));
	}
	
}
