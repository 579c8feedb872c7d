/*
 * Binds a phone number to the account. An "isExitPhone" reply either warns that the number is
 * already bound or asks AccountApi for a verification code and starts the 60 second countdown. The
 * "bindmobile" request opens a loading dialog in onStart and closes it in onFinish or onError; on
 * success it is followed by a toast and finish. isValidPhone is a static format check that needs
 * no request.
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
import com.fenrirel.api.UserApi;

public class MyInforPhoneActivity extends BaseActivity {

	private LinearLayout backLayout;
	private CountDownTimer countDownTimer;
	TextView sendCodeView;
	String verifyToken, phone;
	EditText phoneEdit, codeEdit;
	private TextView submitView;

	AccountApi profilePresenter;
	UserApi accountPresenter;
	private AlertDialog loadingDialog;

	/**
	 * Accepts exactly eleven digits starting with 1 whose second digit is 3, 5 or 8. So
	 * "13812345678" passes, while "17012345678" and the ten-digit "1381234567" fail; null or empty
	 * input returns false.
	 */
	public static boolean isValidPhone(String text) {
		if (TextUtils.isEmpty(text)) {
			return false;
		}
		String regex = "[1][358]\\d{9}";
		return text.matches(regex);
	}

	public void showLoadingDialog(Context context) {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
		loadingDialog = new AlertDialog.Builder(this).create();
		loadingDialog.show();
		LayoutInflater inflater = LayoutInflater.from(this);

		View view = inflater
				.inflate(R.layout.activity_dialog_loading, null);
		ImageView loadingView = (ImageView) view.findViewById(R.id.iv_loading);
		Animation loadAnim = AnimationUtils.loadAnimation(context,
				R.anim.rotate);
		loadingView.setAnimation(loadAnim);

		loadingDialog.setContentView(view);

		Window window = loadingDialog.getWindow();
		loadingDialog.setCanceledOnTouchOutside(false);
		window.setGravity(Gravity.CENTER);
		WindowManager.LayoutParams params = window.getAttributes();
		params.height = getWindowManager().getDefaultDisplay().getHeight()
				* 1 / 5;
		params.width = getWindowManager().getDefaultDisplay().getWidth()
				* 3 / 4;
		window.setAttributes(params);

	}

	@Override
	public void onSuccess(String method, Object info) {
		super.onSuccess(method, info);
		if (method.equals("bindmobile")) {
			if (loadingDialog != null && loadingDialog.isShowing()) {
				loadingDialog.dismiss();
				Toast toast = Toast.makeText(getApplicationContext(),
						"恭喜您绑定手机号码成功", Toast.LENGTH_LONG);
				toast.show();
			}
			finish();
		} else if(method.equals("isExitPhone")){
			String status = (String)info;

			// Status "1" means the number is already bound, so no code is requested.
			if(status.equals("1")){
				Toast toast = Toast.makeText(this,
						"您的手机号已经绑定过了", Toast.LENGTH_LONG);
				toast.show();
			}else{
				// Uses the phone field as it stands when the reply arrives; countDownTimer comes
				// from bindListeners, which must have run by now.
				profilePresenter.getAuthCode(phone, "3", "0");
				countDownTimer.start();
			}
		
		}
	}

	@Override
	public void onFinish(String method, Object info) {
		super.onFinish(method, info);
		if (method.equals("bindmobile")) {
			if (loadingDialog != null && loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
		}
	}

	@Override
	public void onError(String method, Object info) {
		super.onError(method, info);
		if (method.equals("bindmobile")) {
			if (loadingDialog != null && loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
		}
	}

	@Override
	public void onStart(String method, Object info) {
		super.onStart(method, info);
		if (method.equals("bindmobile")) {
			// verifyToken must be set before this request starts; when it is empty no dialog
			// appears, and onSuccess then finishes without the toast.
			if (!verifyToken.isEmpty()) {
				showLoadingDialog(this);
			}
		}
	}

	@Override
	public void initViews() {
		inflateContent(R.layout.activity_myinfo_phone);
		setTitleBarLayout(R.layout.titlebar_myinfo_phone);
		backLayout = (LinearLayout) findViewById(R.id.linear_title_myinfophone_back);
		sendCodeView = (TextView) findViewById(R.id.getbindmobliecode_TextView);
		phoneEdit = (EditText) findViewById(R.id.phonenumber_myinfo);
		codeEdit = (EditText) findViewById(R.id.phonenverificationcode_login);
		submitView = (TextView) findViewById(R.id.submit_myinfo_phonenumber);
	}

	@Override
	public void initData() {
		profilePresenter = new AccountApi(this, this);
		accountPresenter = new UserApi(this, this);
	}

	@Override
	public void bindData() {

	}

	@Override
	public void bindListeners() {
		backLayout.setOnClickListener(new PhoneBackClickListener(this));
		sendCodeView.setOnClickListener(new PhoneBindClickListener(this));
		// 60000 ms with a 1000 ms tick; in this class it is started in onSuccess once the number
		// is found to be unbound.
		countDownTimer = new PhoneCountdownTimer(this, 60000, 1000);
		submitView.setOnClickListener(new PhoneVerifyClickListener(this));
	}

	@Override
	protected void onDestroy() {
		// Stops the countdown so that its ticks do not touch views after the activity is gone.
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		super.onDestroy();
	}

}
