/*
 * Edits the user's nickname. initData reads the current value from the "nikename" extra and builds
 * the AccountApi presenter, and bindData puts that value in the field with the cursor at the end.
 * The "updateprofile" request opens a loading dialog in onStart when the nickname is non-empty,
 * dismisses it in onFinish or onError, and on success shows a toast and closes the screen.
 */
package com.fenrirel.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Selection;
import android.text.Spannable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrirel.R;
import com.fenrirel.api.AccountApi;

public class MyInforNicknameActivity extends BaseActivity {

	private LinearLayout backLayout;

	private TextView submitView;

	TextView nicknameView;
	AccountApi presenter;
	String nickname;
	private AlertDialog loadingDialog;

	/**
	 * Replaces any dialog still showing with a new centred one, 1/5 of the display height and 3/4
	 * of its width, holding the rotating loading image.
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
		params.height = getWindowManager().getDefaultDisplay().getHeight()
				* 1 / 5;
		params.width = getWindowManager().getDefaultDisplay().getWidth()
				* 3 / 4;
		window.setAttributes(params);

	}

	@Override
	public void onSuccess(String method, Object info) {
		super.onSuccess(method, info);

		if (method.equals("updateprofile")) {
			// The toast depends on the dialog still being up, so if no dialog was shown the screen
			// finishes without it.
			if (loadingDialog != null && loadingDialog.isShowing()) {
				loadingDialog.dismiss();
				Toast toast = Toast.makeText(getApplicationContext(),
						"恭喜您修改昵称成功！", Toast.LENGTH_LONG);
				toast.show();
			}
			finish();
		}
	}

	@Override
	public void onFinish(String method, Object info) {
		super.onFinish(method, info);
		if (method.equals("updateprofile")) {
			if (loadingDialog != null && loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
		}
	}

	@Override
	public void onError(String method, Object info) {
		super.onError(method, info);
		if (method.equals("updateprofile")) {
			if (loadingDialog != null && loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
		}
	}

	@Override
	public void onStart(String method, Object info) {
		super.onStart(method, info);

		if (method.equals("updateprofile")) {
			// Reads the nickname field at the moment the request starts; a null value would throw
			// here.
			if (!nickname.isEmpty()) {
				showLoadingDialog(this);
			}
		}
	}

	@Override
	public void initViews() {
		inflateContent(R.layout.activity_myinfo_nickname);
		setTitleBarLayout(R.layout.titlebar_myinfo_nickname);
		backLayout = (LinearLayout) findViewById(R.id.linear_title_myinfonickname_back);
		nicknameView = (TextView) findViewById(R.id.nickname_myinfo);
		submitView = (TextView) findViewById(R.id.submit_myinfo_nickname);
	}

	@Override
	public void initData() {
		// Without extras getExtras returns null and this line throws; a missing key leaves
		// nickname null.
		nickname = getIntent().getExtras().getString("nikename");
		presenter = new AccountApi(this, this);
	}

	@Override
	public void bindData() {
		nicknameView.setText(nickname);
		CharSequence text = nicknameView.getText();
		// Only spannable text, such as an editable field holds, can carry a selection, so the
		// cursor is moved to the end there and plain text is left alone.
		if (text instanceof Spannable) {
			Spannable spanText = (Spannable) text;
			Selection.setSelection(spanText, text.length());
		}
	}

	@Override
	public void bindListeners() {
		backLayout.setOnClickListener(new NicknameBackClickListener(this));
		submitView.setOnClickListener(new NicknameSaveClickListener(this));
	}

}
