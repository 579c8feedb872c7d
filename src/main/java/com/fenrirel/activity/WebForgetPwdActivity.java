/*
 * Opens the reset-password web page with app and device details in its query string. bindData
 * loads it, keeps the dialog from DensityUtil.showLoadingDialog, then sets a
 * ForgetPwdWebViewClient, and the back control closes through ForgetPwdCloseListener.
 */
package com.fenrirel.activity;

import android.app.AlertDialog;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.fenrirel.R;
import com.fenrirel.app.ApiUrls;
import com.fenrirel.util.AppInfoHelper;
import com.fenrirel.util.DensityUtil;
import com.fenrirel.util.DeviceInfo;

public class WebForgetPwdActivity extends BaseActivity {
	private LinearLayout backLayout;
	private WebView webView;
	private String url;
	/**
	 * Package-private, so other classes in this package can reach and dismiss it.
	 */
	AlertDialog loadingDialog;
			
	@Override
	public void initViews() {
		inflateContent(R.layout.activity_forget_pwd_web);
		setTitleBarLayout(R.layout.titlebar_forget_pwd_activity);
		backLayout = (LinearLayout) findViewById(R.id.linear_forgetpwd_activity_back);
		webView = (WebView) findViewById(R.id.frag_web);
	}
	
	@Override
	public void initData() {
		// The query always carries version=1 and platform=android, followed by the app's version
		// name and the device info, giving the form
		// ?version=1&platform=android&appversion=…&deviceinfo=….
		url = ApiUrls.resetPasswordPageUrl + "?" + "version="+"1" + "&platform=android"
				+ "&appversion=" + AppInfoHelper.getVersionName(this) + "&deviceinfo=" + DeviceInfo.getDeviceInfo(this);
	}
	
	@Override
	public void bindData() {
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setSupportZoom(false);
		// The later call wins, so built-in zoom controls end up off.
		webView.getSettings().setBuiltInZoomControls(false);
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.loadUrl(url+"");
		loadingDialog = DensityUtil.showLoadingDialog(this);
		webView.setWebViewClient(new ForgetPwdWebViewClient(this));
	}
	
	@Override
	public void bindListeners() {
		backLayout.setOnClickListener(new ForgetPwdCloseListener(this));
	}
}
