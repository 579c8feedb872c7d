/*
 * Shows the restaurant comment page in a WebView with JavaScript enabled. The base address comes
 * from the system property "fenrirel.guideUrl", falling back to a built-in default, and
 * "about/bizcomment" is appended to it. CommentBackClickListener handles the back button.
 */
package com.fenrirel.activity;

import android.webkit.WebView;
import android.widget.LinearLayout;

import com.fenrirel.R;

/**
 * 评论界面
 */
public class CommentActivity extends BaseActivity {
	private LinearLayout backButton;
	private WebView webView;

	@Override
	public void initViews() {
		inflateContent(R.layout.activity_comment_web);
		setTitleBarLayout(R.layout.titlebar_comment_activity);
		webView = (WebView) findViewById(R.id.webview_comment);
		backButton = (LinearLayout) findViewById(R.id.titlebar_coment_activity_return);
	}

	@Override
	public void initData() {
		webView.getSettings().setJavaScriptEnabled(true);
		// The path is appended directly, so any base set through the property must end with "/".
		webView.loadUrl(System.getProperty("fenrirel.guideUrl", "http://api.foodguide.example/") + "about/bizcomment");
	}

	@Override
	public void bindData() {
	}

	@Override
	public void bindListeners() {
		backButton.setOnClickListener(new CommentBackClickListener(this));
	}
}
