/*
 * Runs the registration form from a phone check to account creation. A "isExitPhone" result of "1"
 * means the phone is already registered. Any other result requests an SMS code and starts a
 * 60-second countdown. Submitting produces a "register" request: onStart shows a loading dialog
 * only when authCode is non-empty, and onFinish or onError dismisses it. A successful register
 * closes this screen and the application's recorded current activity. The countdown timer is
 * created in bindListeners and must exist before an "isExitPhone" success calls start on it.
 */
package com.fenrirel.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrirel.R;
import com.fenrirel.api.AccountApi;
import com.fenrirel.api.UserApi;
import com.fenrirel.app.MainApplication;

public class RegisterActivity extends BaseActivity {
	private LinearLayout backLayout;
	EditText phoneEdit;
	TextView getCodeView;
	EditText authCodeEdit;
	EditText nicknameEdit;
	EditText passwordEdit;
	EditText confirmPasswordEdit;
	private TextView submitView;
	private CountDownTimer countDownTimer;
	AccountApi smsRequester;
	UserApi registerRequester;
	private AlertDialog loadingDialog;
	String phone;
	String password;
	String nickname;
	String confirmPassword;
	String authCode;

	/** 判断是否为合法的手机号 */
	public static boolean isValidPhone(String phone) {
		if (TextUtils.isEmpty(phone)) {
			return false;
		}
		return phone.matches("[1][3578]\\d{9}");
	}

	/**
	 * Any dialog already showing is dismissed first, so at most one loading dialog is up at a
	 * time. The context argument is used only to load the spin animation.
	 */
	public void showLoadingDialog(Context context) {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
		loadingDialog = new AlertDialog.Builder(this).create();
		loadingDialog.show();
		View view = LayoutInflater.from(this).inflate(
				R.layout.activity_dialog_loading, null);
		ImageView loadImg = (ImageView) view.findViewById(R.id.iv_loading);
		loadImg.setAnimation(AnimationUtils.loadAnimation(context,
				R.anim.rotate));
		loadingDialog.setContentView(view);
		Window window = loadingDialog.getWindow();
		loadingDialog.setCanceledOnTouchOutside(false);
		window.setGravity(Gravity.CENTER);
		WindowManager.LayoutParams params = window.getAttributes();
		// Sized to one fifth of the screen height and three quarters of its width. On a 1280 by
		// 720 screen that is 256 tall and 540 wide.
		params.height = 1 * getWindowManager().getDefaultDisplay().getHeight() / 5;
		params.width = 3 * getWindowManager().getDefaultDisplay().getWidth() / 4;
		window.setAttributes(params);
	}

	// 这里复写了BaseActivity里的方法，来对请求后的数据进行相应的处理，action用来区分不同的请求
	@Override
	public void onSuccess(String action, Object result) {
		super.onSuccess(action, result);
		if (action.equals("register")) {
			// The success toast appears only if the loading dialog was still showing.
			if (loadingDialog != null && loadingDialog.isShowing()) {
				loadingDialog.dismiss();
				Toast.makeText(getApplicationContext(), "恭喜您注册成功",
						Toast.LENGTH_LONG).show();
			}
			MainApplication mainApp = ((MainApplication) getApplication());
			// The activity the application records as current is closed along with this one.
			mainApp.currentActivity.finish();
			// 关闭RegisterActivity
			finish();
		} else if (action.equals("isExitPhone")) {
			
			String registStatus = (String) result;
			// The result is cast to a String. Only "1" blocks registration; every other value goes
			// on to request the SMS code.
			if (registStatus.equals("1")) {
				Toast.makeText(this, "您的手机号已经注册过了", Toast.LENGTH_LONG)
						.show();
			} else {
				// 发起获取短信验证码的请求
				smsRequester.getAuthCode(phone, "1", "0");
				// 倒数读秒开始执行
				countDownTimer.start();
			}
		}

	}

	@Override
	public void onFinish(String action, Object result) {
		super.onFinish(action, result);
		// The "register" and "login" actions get the same treatment: dismiss the loading dialog if
		// it is showing.
		if (action.equals("register")) {
			if (loadingDialog != null && loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
		} else if (action.equals("login")) {
			if (loadingDialog != null && loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
		}
	}

	@Override
	public void onError(String action, Object result) {
		super.onError(action, result);
		if (action.equals("register")) {
			if (loadingDialog != null && loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
		} else if (action.equals("login")) {
			if (loadingDialog != null && loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
		}
	}

	@Override
	public void onStart(String action, Object result) {
		super.onStart(action, result);
		if (action.equals("register")) {
			// authCode must be non-null when the "register" request starts. An empty code shows no
			// dialog.
			if (!authCode.isEmpty()) {
				showLoadingDialog(RegisterActivity.this);
			} else {
				return;
			}
		}
		else if (action.equals("login")) {
			showLoadingDialog(RegisterActivity.this);
		}
		
	}

	@Override
	public void initViews() {
		inflateContent(R.layout.activity_register);
		setTitleBarLayout(R.layout.titlebar_register_activity);
		backLayout = (LinearLayout) findViewById(R.id.linear_register_activity_back);
		phoneEdit = (EditText) findViewById(R.id.phonenumber_register);
		getCodeView = (TextView) findViewById(R.id.getbindmobliecode_TextView_Register);
		authCodeEdit = (EditText) findViewById(R.id.authcode_register);
		nicknameEdit = (EditText) findViewById(R.id.nickname_register);
		passwordEdit = (EditText) findViewById(R.id.pwd_register1);
		confirmPasswordEdit = (EditText) findViewById(R.id.pwd_register2);
		submitView = (TextView) findViewById(R.id.submi_register);
	}

	@Override
	public void initData() {
		smsRequester = new AccountApi(this, this);
		registerRequester = new UserApi(this, this);
	}

	@Override
	public void bindData() {

	}

	@Override
	public void bindListeners() {
		backLayout.setOnClickListener(new RegisterFinishListener(this));
		getCodeView.setOnClickListener(new RegisterPhoneSubmitListener(this));
		// Counts down 60000 ms in 1000 ms ticks, so 60 ticks.
		countDownTimer = new RegisterCodeCountdownTimer(this, 60000L, 1000L);
		submitView.setOnClickListener(new RegisterSubmitListener(this));
	}

	@Override
	protected void onDestroy() {
		// The timer is cancelled so its ticks stop once the activity is destroyed. It stays null
		// if bindListeners never ran.
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		super.onDestroy();
	}
}
