/*
 * Lets the user change their password and shows a centered loading dialog while the request tagged
 * "updatepasswd" runs. The base class calls onStart, onSuccess, onFinish and onError with a tag,
 * and each override here acts only on that tag. The dialog opened in onStart is closed by
 * whichever of onSuccess, onFinish or onError runs, and success also closes the screen.
 * bindListeners depends on the views that initViews looks up.
 */
package com.fenrirel.activity;

import android.app.AlertDialog;
import android.content.Context;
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

//修改密码
public class MyInforPwdActivity extends BaseActivity{
	EditText oldPwdEdit, newPwdEdit, confirmPwdEdit;
	private LinearLayout backLayout;//返回					
	private TextView submitButton;//提交
	AccountApi accountPresenter;
	/**
	 * Read in onStart, so these must be assigned before the request starts; the loading dialog
	 * appears only when all three are non-empty.
	 */
	String oldPwd,newPwd,confirmPwd;
	private android.app.AlertDialog loadingDialog;
	
	@Override
	public void onSuccess(String tag, Object obj) {
		super.onSuccess(tag, obj);
		if(tag.equals("updatepasswd")){
			if(loadingDialog != null && loadingDialog.isShowing()){
				loadingDialog.dismiss();
				// The toast is shown only if the dialog was still showing, so a dialog already
				// dismissed means the screen closes without it.
				Toast.makeText(getApplicationContext(), "请牢记您的新密码", Toast.LENGTH_LONG).show();
			}
			finish();
		}
	}
	
	@Override
	public void onFinish(String tag, Object obj) {
		super.onFinish(tag, obj);
		if(tag.equals("updatepasswd")){
			if(loadingDialog != null && loadingDialog.isShowing()){
				loadingDialog.dismiss();
			}
		}
	}
	
	@Override
	public void onError(String tag, Object obj) {
		super.onError(tag, obj);
		if(tag.equals("updatepasswd")){
			if(loadingDialog != null && loadingDialog.isShowing()){
				loadingDialog.dismiss();
			}
		}
	}

	@Override
	public void onStart(String tag, Object obj) {
		super.onStart(tag, obj);
		if(tag.equals("updatepasswd")){
			if(!oldPwd.isEmpty()&&!newPwd.isEmpty()&&!confirmPwd.isEmpty()){
				showLoadingDialog(this);
			}
		}
	}

	public void showLoadingDialog(Context context) {
		// Each call builds a new dialog and overwrites the field, so only the most recent one can
		// be dismissed by the callbacks.
		loadingDialog = new android.app.AlertDialog.Builder(this).create();
		// The dialog is shown before its content view is replaced; the loading layout set
		// afterwards is what appears.
		loadingDialog.show();
		View loadingView = LayoutInflater.from(this).inflate(R.layout.activity_dialog_loading, null);
		loadingDialog.setContentView(loadingView);
		ImageView loadingImageView = (ImageView) loadingView.findViewById(R.id.iv_loading);
		Animation rotate = AnimationUtils.loadAnimation(context, R.anim.rotate);
		loadingImageView.setAnimation(rotate);
		Window window = loadingDialog.getWindow();
		loadingDialog.setCanceledOnTouchOutside(false);
		window.setGravity(Gravity.CENTER);
		WindowManager.LayoutParams lp = window.getAttributes();
		// Integer math multiplies before dividing: a display 1920 pixels high and 1080 wide gives
		// a dialog 384 high and 810 wide.
		lp.height = getWindowManager().getDefaultDisplay().getHeight() * 1 / 5;
		lp.width = getWindowManager().getDefaultDisplay().getWidth() * 3 / 4;
		window.setAttributes(lp);
	}

	//标题栏
	@Override
	public void initViews() {
		inflateContent(R.layout.activity_myinfo_pwd);
		setTitleBarLayout(R.layout.titlebar_myinfo_pwd);	
		
		//标题栏-返回布局
		backLayout = (LinearLayout)findViewById(R.id.linear_title_myinfo_pwd_back);
			
		oldPwdEdit=(EditText)findViewById(R.id.oldpwd_myinfo_pwd);
		newPwdEdit=(EditText)findViewById(R.id.newpwd_myinfo_pwd1);
		confirmPwdEdit=(EditText)findViewById(R.id.newpwd_myinfo_pwd2);
		submitButton=(TextView)findViewById(R.id.submi_myinfo_pwd);
	}

	@Override
	public void loadData() {
		accountPresenter = new AccountApi(this,this);
	}

	@Override
	public void initData() {
		
	}

	@Override
	public void bindListeners() {
		backLayout.setOnClickListener(new PwdBackClickListener(this));
		submitButton.setOnClickListener(new PwdChangeClickListener(this));
	}

}
