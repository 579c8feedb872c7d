/*
 * WebView client that dismisses the forgotten-password activity's loading dialog once a page
 * finishes loading.
 */
package com.fenrirel.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 *  
 * 忘记密码页面
 *  
 */
class ForgetPwdWebViewClient extends WebViewClient {
	final WebForgetPwdActivity activity;

	ForgetPwdWebViewClient(WebForgetPwdActivity activity) {
		this.activity = activity;
	}


	@Override
	public void onPageFinished(WebView view, String url) {
		// The null and isShowing checks make this a no-op when there is no dialog or it is already
		// closed, since onPageFinished can fire more than once.
		if (activity.loadingDialog != null&&activity.loadingDialog.isShowing()) {
			activity.loadingDialog.dismiss();
		}
	}

}
