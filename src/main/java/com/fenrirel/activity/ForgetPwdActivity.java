/*
 * Runs the forgot-password screen, where the user enters a phone number, a verification code and a
 * new password twice. initViews finds the input views, initData creates the AccountApi that
 * reports back through the task callbacks, and bindListeners hands this activity to separate
 * listener and countdown classes. Progress of the "resetpasswd" task drives a loading dialog:
 * onStart shows it when a reset token is present, onFinish and onError dismiss it, and onSuccess
 * dismisses it and closes the screen.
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrirel.R;
import com.fenrirel.api.AccountApi;

/**
 * 找回密码
 */
public class ForgetPwdActivity extends BaseActivity {
	/** 返回图标 */
	private LinearLayout backLayout;
	/** 手机号输入框 */
	EditText phoneEdit;
	/** 获取手机验证码按钮 */
	TextView getCodeView;
	/** 验证码输入框 */
	EditText authCodeEdit;
	/** 输入新密码框 */
	EditText newPwdEdit;
	/** 确认密码框 */
	EditText confirmPwdEdit;
	/** 确定按钮 */
	private TextView submitView;
	/** 记录验证码 */
	String authCode;
	/** 请求管理器 */
	AccountApi requestManager;
	/** 获取验证码倒计时 */
	CountDownTimer countDownTimer;
	/** 加载进度框 */
	private AlertDialog loadingDialog;
	/** 记录等待获取验证码的手机号码 */
	String pendingPhone;
	/** 记录重置密码令牌 */
	String resetToken;
	/** 预存用户手机号码 */
	String mobile;

	/**
	 * 判断是否合法的手机号码
	 */
	public static boolean isValidPhone(String phone) {
		// Empty or null input is rejected before the regex, which needs exactly 11 digits: a 1,
		// then 3, 5 or 8, then nine more. For example "13812345678" passes and "12812345678" fails
		// on its second digit.
		if (TextUtils.isEmpty(phone))
			return false;
		else
			return phone.matches("[1][358]\\d{9}");
	}

	/**
	 * 显示一个加载进度框
	 * 
	 * @param context
	 */
	public void showLoadingDialog(Context context) {
		// Any dialog still showing is dismissed before the field is overwritten, so at most one
		// loading dialog stays on screen.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
		loadingDialog = new AlertDialog.Builder(ForgetPwdActivity.this).create();
		loadingDialog.show();
		View view = LayoutInflater.from(ForgetPwdActivity.this).inflate(R.layout.activity_dialog_loading, null);
		ImageView loadingImage = (ImageView) view.findViewById(R.id.iv_loading);
		Animation loadingAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate);
		loadingImage.setAnimation(loadingAnimation);
		// The custom view is set only after show(), once the dialog's window exists, so it takes
		// the place of the default AlertDialog content.
		loadingDialog.setContentView(view);
		Window window = loadingDialog.getWindow();
		loadingDialog.setCanceledOnTouchOutside(false);
		window.setGravity(Gravity.CENTER);
		WindowManager.LayoutParams lp = window.getAttributes();
		// Multiplying before dividing keeps the integer sizes exact: a 1920 by 1080 display gives
		// a dialog 384 px high and 810 px wide.
		lp.height = getWindowManager().getDefaultDisplay().getHeight() * 1 / 5;
		lp.width = getWindowManager().getDefaultDisplay().getWidth() * 3 / 4;
		window.setAttributes(lp);
	}

	@Override
	public void onSuccess(String taskName, Object result) {
		super.onSuccess(taskName, result);
		// Only the reset request is handled here; other task names fall through to the base class
		// alone.
		if (taskName.equals("resetpasswd")) {
			if (loadingDialog != null && loadingDialog.isShowing()) {
				loadingDialog.dismiss();
				Toast.makeText(getApplicationContext(), "恭喜您修改密码成功", Toast.LENGTH_LONG).show();
			}
			// The screen closes on every successful reset, even when no dialog was showing to
			// dismiss.
			finish();
		}
	}

	@Override
	public void onFinish(String taskName, Object result) {
		super.onFinish(taskName, result);
		if (taskName.equals("resetpasswd")) {
			if (loadingDialog != null && loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
		}
	}

	@Override
	public void onError(String taskName, Object result) {
		super.onError(taskName, result);
		if (taskName.equals("resetpasswd")) {
			if (loadingDialog != null && loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
		}
	}

	@Override
	public void onStart(String taskName, Object result) {
		super.onStart(taskName, result);
		if (taskName.equals("resetpasswd")) {
			// resetToken must already be non-null when the reset request starts.
			if (!resetToken.isEmpty()) {
				showLoadingDialog(this);
			}
		}
	}

	@Override
	public void initViews() {
		inflateContent(R.layout.activity_forget_pwd);
		setTitleBarLayout(R.layout.titlebar_forget_pwd_activity);
		backLayout = (LinearLayout) findViewById(R.id.linear_forgetpwd_activity_back);
		phoneEdit = (EditText) findViewById(R.id.phonenumber_forgetpwd);
		getCodeView = (TextView) findViewById(R.id.getbindmobliecode_TextView_Forget);
		authCodeEdit = (EditText) findViewById(R.id.authcode_forget);
		newPwdEdit = (EditText) findViewById(R.id.pwd_forgetpwd1);
		confirmPwdEdit = (EditText) findViewById(R.id.pwd_forgetpwd2);
		submitView = (TextView) findViewById(R.id.submi_forgetpwd);

	}

	@Override
	public void initData() {
		requestManager = new AccountApi(this, this);
	}

	@Override
	public void bindData() {

	}

	@Override
	public void bindListeners() {
		backLayout.setOnClickListener(new ForgetPwdBackClickListener(this));
		getCodeView.setOnClickListener(new ForgetPwdSendCodeClickListener(this));
		// With a 60000 ms total and a 1000 ms interval, the timer ticks about once per second for
		// one minute.
		countDownTimer = new ForgetPwdCountDownTimer(this, 60 * 1000L, 1000L);
		submitView.setOnClickListener(new ForgetPwdSubmitClickListener(this));
	}

	@Override
	protected void onDestroy() {
		// Cancelling before super.onDestroy stops further ticks from reaching views of a destroyed
		// activity.
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		super.onDestroy();
	}
}
