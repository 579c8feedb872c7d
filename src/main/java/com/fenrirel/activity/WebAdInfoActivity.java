/*
 * Loads the page named by the "url" extra in a web view and sets the title from the "title" extra
 * when one is given. bindData starts the load with the web view hidden and the empty view shown in
 * state 0 with a retry listener, then sets a WebAdViewClient.
 */
package com.fenrirel.activity;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrirel.R;
import com.fenrirel.customview.ListViewEmptyView;

public class WebAdInfoActivity extends BaseActivity{
	WebView webView;
	ListViewEmptyView emptyView;
	private String url;
	boolean pageLoaded = false;
	private TextView titleText;
	
	private LinearLayout backLayout;
	private View shareView;
	
	@Override
	public void initViews() {
		inflateContent(R.layout.activity_adinfo_web);
		setTitleBarLayout(R.layout.titlebar_adinfo_web);		
		titleText = (TextView)findViewById(R.id.webview_title_tv);
		backLayout = (LinearLayout) findViewById(R.id.linear_forgetpwd_activity_back);
		shareView = findViewById(R.id.right_share_iv);
		emptyView = (ListViewEmptyView)findViewById(R.id.empty_view);
		webView = (WebView)findViewById(R.id.info_web);
	}
	
	@Override
	public void initData() {
		// Concatenating with "" turns a missing extra into the text "null" instead of a null
		// reference.
		url = ""+getIntent().getStringExtra("url");
	}
	
	@Override
	public void bindData() {
		if(!TextUtils.isEmpty(getIntent().getStringExtra("title"))){
			titleText.setText(getIntent().getStringExtra("title"));
		}
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setSupportZoom(false);
		// This second setBuiltInZoomControls call overrides the first, so built-in zoom controls
		// end up off, as does zoom support.
		webView.getSettings().setBuiltInZoomControls(false);
		// LOAD_NO_CACHE makes the web view skip its cache, so each load goes to the network.
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.loadUrl(url+"");
		webView.setVisibility(View.INVISIBLE);
		emptyView.switchStat(0);
		emptyView.setVisibility(View.VISIBLE);
		emptyView.setonReloadListener(new WebAdRetryListener(this));
		webView.setWebViewClient(new WebAdViewClient(this));
	}
	
	@Override
	public void bindListeners() {
		backLayout.setOnClickListener(new WebAdCloseClickListener(this));
	}
}
