/*
 * Runs the withdrawal screen. On resume, when logged in, it asks UserApi for the profile of the
 * stored uid. onSuccess("getprofile") then fills in the balances and phone and decides whether the
 * withdraw form or a minimum-amount hint is shown. The "dowithdraw" request opens a loading dialog
 * in onStart and dismisses it in onFinish or onError; on success it shows a toast and closes the
 * activity. A captcha image is loaded for the current session, and a 60 second countdown timer is
 * created in bindListeners and cancelled in onDestroy.
 */
package com.fenrirel.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.os.CountDownTimer;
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
import com.fenrirel.app.ApiUrls;
import com.fenrirel.image.ImageLoaderHelper;
import com.fenrirel.models.User;
import com.fenrirel.util.PrefUtils;

import java.util.Map;

public class MyAccountActivity extends BaseActivity {

	private LinearLayout backLayout, enoughLayout;
	private TextView submitButton, recordButton;
	AccountApi presenter;
	TextView sendCodeView;

	EditText moneyEdit, nameEdit, accountEdit, imageAuthCodeEdit,
			authCodeEdit;
	private TextView currentBalanceView, availableBalanceView, phoneText,
			minWithdrawHint;
	ImageView imageAuthCodeView;
	String bankName, accountNo, accountHolder, balance, realPhone,
			withdrawType, withdrawId;
	private String clearBalance, phone, minWithdrawMoney;
	UserApi accountPresenter;
	private User user;
	private String uid;
	private AlertDialog loadingDialog;

	/**
	 * Dismisses any dialog still showing so only one is up, then builds a new one holding the
	 * rotating loading image; the context argument is only used to load the animation.
	 */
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
		// Integer math multiplies before dividing, so on a 1920 by 1080 display the dialog is 384
		// pixels high and 810 wide.
		params.height = getWindowManager().getDefaultDisplay().getHeight()
				* 1 / 5;
		params.width = getWindowManager().getDefaultDisplay().getWidth()
				* 3 / 4;
		window.setAttributes(params);

	}

	@Override
	public void onSuccess(String method, Object info) {
		super.onSuccess(method, info);
		if (method.equals("dowithdraw")) {
			// The toast only appears if the dialog was still showing; the activity finishes either
			// way.
			if (loadingDialog != null && loadingDialog.isShowing()) {
				loadingDialog.dismiss();
				Toast toast = Toast.makeText(getApplicationContext(),
						"您的提现申请成功，我们将尽快进行处理", Toast.LENGTH_LONG);
				toast.show();
			}
			finish();
		} else if (method.equals("getprofile")) {
			Map<String, String> map = (Map<String, String>) info;
			// balance is shown as the current balance and clearbalance as the available one; both
			// stay as strings for display.
			balance = map.get("balance");
			clearBalance = map.get("clearbalance");
			currentBalanceView.setText("￥" + balance);
			

			phone = map.get("phone");
			realPhone = map.get("realphone");
			phoneText.setText(phone);

			availableBalanceView.setText("￥" + clearBalance);

			minWithdrawMoney = map.get("minwithdrawmoney");
			
			// Compares the total balance, not the available one, with the minimum. A balance of
			// "20" against a minimum of "50" shows the hint naming 50, while a balance of "80"
			// reveals the withdraw form. A missing value makes parseDouble throw
			// NullPointerException, and a non-numeric value makes it throw NumberFormatException.
			if (Double.parseDouble(balance) < Double
					.parseDouble(minWithdrawMoney)) {
				minWithdrawHint.setVisibility(View.VISIBLE);
				minWithdrawHint.setText("您的账户余额不足，提现最小值为"
						+ minWithdrawMoney + "元");

			} else {
				enoughLayout.setVisibility(View.VISIBLE);
			}

		}
	}

	@Override
	public void onFinish(String method, Object info) {
		super.onFinish(method, info);
		if (method.equals("dowithdraw")) {
			if (loadingDialog != null && loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
		}
	}

	@Override
	public void onError(String method, Object info) {
		super.onError(method, info);
		if (method.equals("dowithdraw")) {
			if (loadingDialog != null && loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
		}
	}

	@Override
	public void onStart(String method, Object info) {
		super.onStart(method, info);
		if (method.equals("dowithdraw")) {
			showLoadingDialog(this);
		}
	}

	@Override
	public void initViews() {
		inflateContent(R.layout.activity_myaccount);
		setTitleBarLayout(R.layout.titlebar_myaccountactivity);
		backLayout = (LinearLayout) findViewById(R.id.linear_title_myaccountactivity_back);
		currentBalanceView = (TextView) findViewById(R.id.TextView_Current_Balance);
		availableBalanceView = (TextView) findViewById(R.id.TextView_Available_Balance);
		moneyEdit = (EditText) findViewById(R.id.edit_activity_myaccount_money);
		accountEdit = (EditText) findViewById(R.id.edit_myaccount_apay_account);
		nameEdit = (EditText) findViewById(R.id.edit_myaccount_apay_name);
		submitButton = (TextView) findViewById(R.id.TextView_submit_account);
		recordButton = (TextView) findViewById(R.id.TextView_Account_Record);
		imageAuthCodeView = (ImageView) findViewById(R.id.imageAuthcodeShow);
		sendCodeView = (TextView) findViewById(R.id.getaccountmobliecodecode_TextView);
		phoneText = (TextView) findViewById(R.id.bindphonenumber);
		authCodeEdit = (EditText) findViewById(R.id.authcodeTextView);
		imageAuthCodeEdit = (EditText) findViewById(R.id.Image_authcode);
		enoughLayout = (LinearLayout) findViewById(R.id.linearLayout_enough);
		minWithdrawHint = (TextView) findViewById(R.id.minwithdrawmoney_TextView);

	}

	CountDownTimer countDownTimer;

	@Override
	public void initData() {
		accountPresenter = new UserApi(this, this);
		uid = PrefUtils.getString("uid", "");
		// Loaded without caching so that each load fetches the captcha for the current session
		// instead of a stored image.
		ImageLoaderHelper.getInstance(this).displayImageNoCache(imageAuthCodeView, captchaImageUrl());

		presenter = new AccountApi(this, this);

	}

	@Override
	public void bindData() {
	}

	@Override
	public void bindListeners() {
		backLayout.setOnClickListener(new MyAccountBackClickListener(this));
		submitButton.setOnClickListener(new WithdrawClickListener(this));
		recordButton.setOnClickListener(new AccountRecordClickListener(this));
		imageAuthCodeView.setOnClickListener(new ShareAccountClickListener(this));
		sendCodeView.setOnClickListener(new SendVerifyCodeClickListener(this));
		// 60000 ms in all with a tick every 1000 ms; it is only created here, not started.
		countDownTimer = new VerifyCountdownTimer(this, 60000L, 1000L);

	}

	/**
	 * Builds the captcha address from the captcha URL plus "?sessionid=" and the stored session
	 * id; with no stored id the parameter is sent empty, as in "base?sessionid=".
	 */
	public String captchaImageUrl() {
		String requestImage = ApiUrls.captchaUrl;
		StringBuilder url = new StringBuilder(String.valueOf(requestImage));
		String sessionId = PrefUtils.getString("sessionid", "");
		url.append("?").append("sessionid=").append(sessionId);
		return url.toString();
	}

	@Override
	public void onResume() {
		super.onResume();
		// When not logged in, no profile request is made and the balance views keep whatever they
		// showed.
		boolean isLogin = PrefUtils.getBoolean("islogin", false);
		if (isLogin) {
			if (user != null) {
				if(user.getBalance()!=null){
				currentBalanceView.setText("￥  " + user.getBalance());
				availableBalanceView.setText("￥  " + user.getMoney());
				}
			}
			// Needs accountPresenter and uid from initData, so initData must have run before the
			// first onResume.
			accountPresenter.loadProfile(uid);
		}
	}

	@Override
	public void onDestroy() {
		// Cancelling stops further ticks from reaching the views of a destroyed activity.
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		super.onDestroy();
	}
}
