/*
 * Runs the sign-up form that registers a phone account and binds it to a third-party login. A
 * request tagged "isExitPhone" checks the number first. If the number is not already registered,
 * onSuccess requests an SMS code and starts a 60-second countdown. The submit request is tagged
 * "getRegisterbindoauth": onStart shows a centred loading dialog, onFinish or onError closes it,
 * and on success the current activity is replaced by MainActivity.
 */
package com.fenrirel.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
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
import com.fenrirel.api.UserApi;
import com.fenrirel.app.MainApplication;

public class RegisterBindThirdPartyActivity extends BaseActivity {
	EditText phoneInput, authCodeInput, passwordInput,
			confirmPasswordInput, nicknameInput;
	TextView getCodeButton;
	private CountDownTimer countDownTimer;
	private TextView submitButton, bindLoginView;
	AccountApi smsPresenter;
	UserApi registerPresenter;
	String thirdPartyToken, thirdPartyAvatar, thirdPartyNickname, openId;
	private LinearLayout backLayout;
	private AlertDialog loadingDialog;
	String phoneNumber;

	@Override
	public void initViews() {
		inflateContent(R.layout.activity_register_bindthirdparty);
		setTitleBarLayout(R.layout.titlebar_register_bindthirdparty_activity);
		backLayout = (LinearLayout) findViewById(R.id.linear_register_activity_back);
		phoneInput = (EditText) findViewById(R.id.phonenumber_register);
		getCodeButton = (TextView) findViewById(R.id.getbindmobliecode_TextView_Register);
		authCodeInput = (EditText) findViewById(R.id.authcode_register);
		nicknameInput = (EditText) findViewById(R.id.nickname_register);
		passwordInput = (EditText) findViewById(R.id.pwd_register1);
		confirmPasswordInput = (EditText) findViewById(R.id.pwd_register2);
		submitButton = (TextView) findViewById(R.id.submi_register);
		bindLoginView = (TextView) findViewById(R.id.bind_login);
		// setFlags replaces every paint flag with the underline flag alone, so any other flags the
		// text had are cleared.
		bindLoginView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
	}

	@Override
	public void bindData() {

	}

	@Override
	public void initData() {
		smsPresenter = new AccountApi(this, this);
		registerPresenter = new UserApi(this, this);
	}

	@Override
	public void bindListeners() {
		backLayout.setOnClickListener(new RegisterBindFinishListener(this));
		getCodeButton
				.setOnClickListener(new RegisterBindPhoneSubmitListener(this));
		// The timer runs 60 000 ms with a tick every 1 000 ms. It is only created here; onSuccess
		// starts it once the number is known to be free.
		countDownTimer = new RegisterBindCountdownTimer(this, 60000L, 1000L);
		submitButton.setOnClickListener(new RegisterBindSubmitListener(this));
		bindLoginView.setOnClickListener(new LoginBindSwitchListener(this));

	}

	/**
	 * Accepts exactly 11 digits whose first is 1 and second is 3, 5 or 8. matches() needs the
	 * whole string to fit, so "13812345678" passes while "14812345678" or any 12-digit string
	 * fails; null or empty returns false before the regex runs.
	 */
	public static boolean isValidPhone(String mobiles) {
		if (TextUtils.isEmpty(mobiles))
			return false;
		return mobiles.matches("[1][358]\\d{9}");
	}

	public void showLoadingDialog(Context context) {
		// Any dialog still on screen is dismissed first, so at most one loading dialog from this
		// method is visible.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
		// setContentView runs after show(), putting the loading layout in place of the dialog's
		// own content.
		loadingDialog = new AlertDialog.Builder(this).create();
		loadingDialog.show();
		View view = LayoutInflater.from(this).inflate(
				R.layout.activity_dialog_loading, null);// 得到加载view
		ImageView mImageView = (ImageView) view.findViewById(R.id.iv_loading);
		// The context argument is used only to load the rotation animation; the dialog itself is
		// built on this activity.
		Animation animation = AnimationUtils.loadAnimation(context,
				R.anim.rotate);
		mImageView.setAnimation(animation);
		loadingDialog.setContentView(view);
		Window window = loadingDialog.getWindow();
		loadingDialog.setCanceledOnTouchOutside(false);
		window.setGravity(Gravity.CENTER);// 设置弹出框加载的位置
		// Integer arithmetic sizes the dialog to a fifth of the display height and three quarters
		// of its width, e.g. a 1920 x 1080 px display gives 384 px high and 810 px wide.
		WindowManager.LayoutParams lp = window.getAttributes();
		// 设置弹出框的宽高
		lp.height = getWindowManager().getDefaultDisplay().getHeight() * 1 / 5;
		lp.width = getWindowManager().getDefaultDisplay().getWidth() * 3 / 4;
		window.setAttributes(lp);
	}

	@Override
	public void onSuccess(String tag, Object response) {
		super.onSuccess(tag, response);
		if (tag.equals("getRegisterbindoauth")) {
			// The success toast appears only if the loading dialog was still showing when the
			// response arrived.
			if (loadingDialog != null && loadingDialog.isShowing()) {
				loadingDialog.dismiss();
				Toast.makeText(getApplicationContext(), "恭喜您注册成功",
						Toast.LENGTH_LONG).show();
			}
			MainApplication application = (MainApplication) getApplication();
			// The activity held in the application's currentActivity is finished. MainActivity is
			// then started with CLEAR_TOP, and this activity finishes too.
			application.currentActivity.finish();
			Intent intent = new Intent(this, MainActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
		} else if (tag.equals("isExitPhone")) {
			// A response of "1" means the number is taken. Any other string sends the code request
			// for the phoneNumber field, not the current input text, and starts the countdown.
			if (((String) response).equals("1")) {
				Toast.makeText(this, "您的手机号已经注册过了", Toast.LENGTH_LONG).show();
			} else {
				smsPresenter.getAuthCode(phoneNumber, "1", "0");
				countDownTimer.start();
			}
		}
	}

	@Override
	public void onFinish(String tag, Object response) {
		super.onFinish(tag, response);
		// Both the submit tag and "login" close the dialog here, whatever the outcome.
		if (tag.equals("getRegisterbindoauth")) {
			if (loadingDialog != null && loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
		} else if (tag.equals("login")) {
			if (loadingDialog != null && loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
		}
	}

	@Override
	public void onError(String tag, Object response) {
		super.onError(tag, response);
		// Errors only close the dialog; no message is shown from here.
		if (tag.equals("getRegisterbindoauth")) {
			if (loadingDialog != null && loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
		} else if (tag.equals("login")) {
			if (loadingDialog != null && loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
		}
	}

	@Override
	public void onStart(String tag, Object response) {
		super.onStart(tag, response);
		// For the submit tag the dialog appears only when openId is non-empty, while a "login"
		// request always shows it.
		if (tag.equals("getRegisterbindoauth")
				&& !openId.isEmpty()) {
			showLoadingDialog(this);
		} else if (tag.equals("login")) {
			showLoadingDialog(this);
		}
	}

	@Override
	protected void onDestroy() {
		// Cancelling stops the countdown, so its callbacks no longer run once the activity is
		// destroyed.
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		super.onDestroy();
	}

}
