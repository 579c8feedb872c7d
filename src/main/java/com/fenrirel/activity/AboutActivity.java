/*
 * Shows one web page in a WebView with JavaScript enabled, loading the about-us address from
 * ApiUrls. initViews finds the WebView and the back button, initData sets up the view and calls
 * loadPage, and bindListeners wires the back button. Each call to loadPage also opens a loading
 * dialog with an animated image.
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
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fenrirel.R;
import com.fenrirel.app.ApiUrls;

public class AboutActivity extends BaseActivity{
	private WebView webView;
	AlertDialog loadingDialog;
	private LinearLayout backButton;
	//加载提示框
	public void showLoadingDialog(Context context){
		loadingDialog = new AlertDialog.Builder(this).create();
		loadingDialog.show();
		View view= LayoutInflater.from(this).inflate(R.layout.activity_dialog_loading, null);
		ImageView img=(ImageView) view.findViewById(R.id.iv_loading);
		Animation animtion_home_draw=AnimationUtils.loadAnimation(context, R.anim.rotate);
		img.setAnimation(animtion_home_draw);
		//内容
		loadingDialog.setContentView(view);
        Window window = loadingDialog.getWindow();
        loadingDialog.setCanceledOnTouchOutside(false);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
        p.height = (int) (getWindowManager().getDefaultDisplay().getWidth() *1/3);   //高度设置为屏幕宽度的1/3
        p.width = (int) (getWindowManager().getDefaultDisplay().getWidth() *1/3);    //宽度设置为屏幕宽度的1/3
        window.setAttributes(p);

	}
	
	
	/**
	 * Does nothing when the WebView has not been found yet.
	 */
	public void loadPage(String url){
		if(webView!=null){
			webView.loadUrl(url);
			showLoadingDialog(this);
			webView.reload();
		}
	}
	
	@Override
	public void initViews() {
		inflateContent(R.layout.activity_about_web);
		setTitleBarLayout(R.layout.titlebar_about_activity);
		webView=(WebView) findViewById(R.id.webview_about);		
		backButton=(LinearLayout) findViewById(R.id.titlebar_about_activity_return);
	}

	@Override
	public void initData() {
		WebSettings webSetting = webView.getSettings ();
		webSetting.setJavaScriptEnabled (true);
		if(webView!=null){
			webView.setWebViewClient(new AboutWebViewClient(this));
			loadPage(ApiUrls.aboutUsUrl);
		}
	}

	@Override
	public void bindData() {
		
	}

	@Override
	public void bindListeners() {
		backButton.setOnClickListener(new AboutBackClickListener(this));
	}

}
