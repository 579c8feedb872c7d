/*
 * Shows a login form and follows requests tagged "getLoginbindoauth": a spinner appears while one
 * runs, and a success opens MainActivity and closes this screen with RESULT_OK. Errors and
 * finishes only remove the spinner. The submit, back, register and forgot-password views get their
 * click listeners in bindListeners, after initViews has found them.
 */
package com.fenrirel.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrirel.R;
import com.fenrirel.api.AccountApi;
import com.fenrirel.app.MainApplication;

import java.io.Serializable;

public class LoginBindThirdPratyActivity extends BaseActivity implements Serializable {
	/**
	 * Must be non-null whenever a "getLoginbindoauth" request starts, because onStart calls
	 * isEmpty on it directly instead of going through TextUtils.
	 */
	String userToken;
	String pendingAccount;
	TextView loginAccountView;
	TextView pwdLoginView;
	private TextView loginButton;
	private TextView forgetPwdView;
	private TextView registerView;
	private View qqLoginView;
	private View sinaLoginView;
	private AlertDialog loadingDialog;
	/**
	 * This is the same spinner as on the plain login screen: any dialog already showing is
	 * dismissed first, and the new window is a square one third of the display width on each side.
	 */
	public void showLoadingDialog(Context context) {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
		loadingDialog = new AlertDialog.Builder(this).create();
		loadingDialog.show();
		// 注意此处要放在show之后 否则会报异常
		View view = LayoutInflater.from(this).inflate(R.layout.activity_dialog_loading, null);
		ImageView imageView = (ImageView) view.findViewById(R.id.iv_loading);
		Animation loadingAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate);
		imageView.setAnimation(loadingAnimation);
		loadingDialog.setContentView(view);

		Window window = loadingDialog.getWindow();
		// 设置点击空白处不能关闭
		loadingDialog.setCanceledOnTouchOutside(false);
		window.setGravity(android.view.Gravity.CENTER);
		WindowManager.LayoutParams params = window.getAttributes();
		params.height = getWindowManager().getDefaultDisplay().getWidth() * 1 / 3;
		params.width = getWindowManager().getDefaultDisplay().getWidth() * 1 / 3;
		window.setAttributes(params);

	}
	AccountApi userApi;
	private LinearLayout titlebarBackLayout;
	@Override
	public void onSuccess(String action, Object obj) {
		super.onSuccess(action, obj);
		if (action.equals("getLoginbindoauth")) {
			if (loadingDialog != null && loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
			Intent intent = new Intent(LoginBindThirdPratyActivity.this, MainActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			setResult(RESULT_OK);
			finish();
		} 
	}

	@Override
	public void onFinish(String action, Object obj) {
		super.onFinish(action, obj);
		if (action.equals("getLoginbindoauth")) {
			if (loadingDialog != null && loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
		} 
	}
	@Override
	public void onError(String action, Object obj) {
		super.onError(action, obj);
		if (action.equals("getLoginbindoauth")) {
			if (loadingDialog != null && loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
		} 
	}
	@Override
	public void onStart(String action, Object obj) {
		super.onStart(action, obj);
		if (action.equals("getLoginbindoauth") && !userToken.isEmpty()) {
			showLoadingDialog(this);
		} 
	}
	@Override
	public void initViews() {
		setTitleBarLayout(R.layout.titlebar_login_bindthirdparty_activity);
		inflateContent(R.layout.activity_login_bindthirdparty);
		loginAccountView = (TextView) findViewById(R.id.login_account);
		pwdLoginView = (TextView) findViewById(R.id.pwd_login);
		loginButton = (TextView) findViewById(R.id.login);
		forgetPwdView = (TextView) findViewById(R.id.forget_pwd);
		registerView = (TextView) findViewById(R.id.register);
		qqLoginView = findViewById(R.id.login_qq);
		sinaLoginView = findViewById(R.id.login_sina);
		titlebarBackLayout = (LinearLayout) findViewById(R.id.linear_titlebar_login_back);
	}

	@Override
	public void initData() {
		userApi = new AccountApi(this, this);
		((MainApplication) getApplication()).currentActivity = this;
	}

	@Override
	public void loadData() {
		
	}
	@Override
	public void bindListeners() {
		loginButton.setOnClickListener(new LoginBindThirdPartySubmitListener(this));
		titlebarBackLayout.setOnClickListener(new LoginBindThirdPartyBackListener(this));
		registerView.setOnClickListener(new LoginBindThirdPartyRegisterListener(this));
		forgetPwdView.setOnClickListener(new LoginBindThirdPartyForgetPwdListener(this));
		
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			if (loadingDialog != null && loadingDialog.isShowing()) {
				return true;
			} else {
				return super.onKeyDown(keyCode, event);
			}
		default:
			return super.onKeyDown(keyCode, event);
		}
	}
}
