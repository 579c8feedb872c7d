/*
 * Drives third-party sign-in through ShareSDK for Sina Weibo and QZone and follows AccountApi
 * requests tagged "login" and "loginAndBindThird". startAuthorization asks the platform for the
 * user's info, and the result reaches onComplete, onError or onCancel, which post codes 5, 4 or 3
 * through UIHandler to handleMessage. Code 5 sends the platform's user id and token to the server
 * under "loginAndBindThird", and onStart, onSuccess, onError and onFinish react to each tag. A
 * success returns RESULT_OK and closes the screen. thirdPartyPlatform is shared between the
 * ShareSDK callbacks and the bind step, and loadingDialog is shared by every step that shows or
 * hides the spinner.
 */
package com.fenrirel.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.framework.utils.UIHandler;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;

import com.fenrirel.R;
import com.fenrirel.api.AccountApi;
import com.fenrirel.app.MainApplication;
import com.fenrirel.customview.SlideTip;

import java.util.HashMap;

public class LoginActivity extends BaseActivity implements Handler.Callback, PlatformActionListener {

	String userToken;
	String pendingAccount;
	TextView loginAccountView;
	TextView pwdLoginView;
	private TextView loginButton;
	private TextView forgetPwdView;
	private TextView registerView;
	private View qqLoginView;
	private View sinaLoginView;
	private LinearLayout titlebarBackLayout;
	AccountApi userApi;
	/**
	 * Set only in onComplete and read by handleMessage code 5 and by the "serverError" branch of
	 * onError, so both of those paths rely on onComplete having run first.
	 */
	private Platform thirdPartyPlatform;

	/**
	 * Starts a fresh authorization. A platform that already holds a valid account is cleared
	 * first, so the request does not reuse the stored authorization. Sina Weibo gets
	 * SSOSetting(true) and every other platform gets false. showUser(null) reports back to this
	 * activity's PlatformActionListener methods as ACTION_USER_INFOR, and the spinner stays up
	 * until handleMessage dismisses it.
	 */
	void startAuthorization(Platform platform) {
		if (platform.isValid()) {
			platform.removeAccount();
		}
		if (SinaWeibo.NAME.equals(platform.getName())) {
			platform.SSOSetting(true);
		} else {
			platform.SSOSetting(false);
		}
		platform.setPlatformActionListener(this);
		platform.showUser(null);
		this.showLoadingDialog(this);
	}

	/**
	 * Sends the platform's user id and token under the tag "loginAndBindThird", with "1" for Sina
	 * Weibo and "2" for QZone; any other platform sends nothing. A null platform, which means
	 * onComplete never stored one, only shows a failure tip.
	 */
	private void bindThirdPartyAccount(Platform platform) {
		if (platform != null) {
			if (SinaWeibo.NAME.equals(platform.getName())) {
				userApi.loginWithPassword(platform.getDb().getUserId(), platform.getDb().getToken(), "1", "loginAndBindThird");
			} else if (QZone.NAME.equals(platform.getName())) {
				userApi.loginWithPassword(platform.getDb().getUserId(), platform.getDb().getToken(), "2", "loginAndBindThird");
			}
		} else {
			new SlideTip(LoginActivity.this, "获取登陆信息失败", 1500, this.getTitleBar()).show().setStyle(0);
		}
	}

	private AlertDialog loadingDialog;

	/**
	 * Replaces any showing spinner with a new one, so loadingDialog always points at the latest
	 * dialog and only one of this screen's spinners is visible.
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
		// Both sides use one third of the display width, so the dialog is square; a
		// 1080-pixel-wide display gives 1080 * 1 / 3 = 360 by 360.
		params.height = getWindowManager().getDefaultDisplay().getWidth() * 1 / 3;
		params.width = getWindowManager().getDefaultDisplay().getWidth() * 1 / 3;
		window.setAttributes(params);

	}

	@Override
	public void onSuccess(String action, Object obj) {
		super.onSuccess(action, obj);
		if (action.equals("login")) {
			if (loadingDialog != null && loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
			setResult(RESULT_OK);
			finish();
		} else if ("loginAndBindThird".equals(action)) {
			if (loadingDialog != null && loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
			setResult(RESULT_OK);
			finish();
		}
	}

	@Override
	public void onFinish(String action, Object obj) {
		super.onFinish(action, obj);
		if (action.equals("login")) {
			if (loadingDialog != null && loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
		} else if ("loginAndBindThird".equals(action)) {
			if (loadingDialog != null && loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
		}
	}

	@Override
	public void onError(String action, Object obj) {
		super.onError(action, obj);
		if (action.equals("login")) {
			if (loadingDialog != null && loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
		} else if ("loginAndBindThird".equals(action)) {
			if ("serverError".equals(obj)) {
				Intent intent = new Intent(LoginActivity.this, RegisterBindThirdPartyActivity.class);
				intent.putExtra("oauthuid", thirdPartyPlatform.getDb().getUserId());// 第三方授权用户标识
				intent.putExtra("oauthtoken", thirdPartyPlatform.getDb().getToken());// 第三方授权token
				intent.putExtra("oauthunick", thirdPartyPlatform.getDb().getUserName());// 第三方授权用户昵称
				intent.putExtra("expiredate", thirdPartyPlatform.getDb().getExpiresTime());// 第三方token过期时间
				if (SinaWeibo.NAME.equals(thirdPartyPlatform.getName())) {
					intent.putExtra("olsid", "1");
				} else if (QZone.NAME.equals(thirdPartyPlatform.getName())) {
					intent.putExtra("olsid", "2");
				}
				startActivity(intent);
			}
		}
	}

	@Override
	public void onStart(String action, Object obj) {
		super.onStart(action, obj);
		if (action.equals("login") && !TextUtils.isEmpty(userToken)) {
			showLoadingDialog(this);
		} else if ("loginAndBindThird".equals(action)) {

		}
	}

	@Override
	public void initViews() {
		setTitleBarLayout(R.layout.titlebar_loginactivity);
		inflateContent(R.layout.activity_login);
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
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 1: {
			if (loadingDialog != null && loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
		}
			break;
		case 2: {
			if (loadingDialog != null && loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
		}
			break;
		case 3: {// 取消
			if (loadingDialog != null && loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
		}
			break;
		case 4: {// 授权失败
			if (loadingDialog != null && loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
			new SlideTip(LoginActivity.this, getResources().getString(R.string.auth_error), 1500, this.getTitleBar()).show().setStyle(0);
		}
			break;
		case 5: {
			bindThirdPartyAccount(thirdPartyPlatform);
		}
		default:
			break;
		}
		return false;
	}

	@Override
	public void bindListeners() {
		loginButton.setOnClickListener(new LoginSubmitClickListener(this));
		titlebarBackLayout.setOnClickListener(new LoginBackClickListener(this));
		registerView.setOnClickListener(new LoginRegisterClickListener(this));
		forgetPwdView.setOnClickListener(new LoginForgetPwdClickListener(this));
		qqLoginView.setOnClickListener(new LoginQzoneClickListener(this));
		sinaLoginView.setOnClickListener(new LoginSinaWeiboClickListener(this));
	}

	@Override
	public void onCancel(Platform platform, int action) {
		if (action == Platform.ACTION_USER_INFOR) {
			UIHandler.sendEmptyMessage(3, this);
		}
	}

	@Override
	public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
		// Keeps the platform, whose stored data now holds the user id and token, and posts code 5
		// instead of binding inside this listener.
		if (action == Platform.ACTION_USER_INFOR) {
			thirdPartyPlatform = platform;
			UIHandler.sendEmptyMessage(5, this);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// ShareSDK is started here and stopped in onDestroy before super runs, so the SDK lives
		// exactly as long as this screen.
		ShareSDK.initSDK(this);
	}

	@Override
	protected void onDestroy() {
		ShareSDK.stopSDK(this);
		super.onDestroy();
	}

	@Override
	public void onError(Platform platform, int action, Throwable t) {
		if (action == Platform.ACTION_USER_INFOR) {
			UIHandler.sendEmptyMessage(4, this);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			if (loadingDialog != null && loadingDialog.isShowing()) {
				return false;
			} else {
				return super.onKeyDown(keyCode, event);
			}
		default:
			return super.onKeyDown(keyCode, event);
		}
	}
}
