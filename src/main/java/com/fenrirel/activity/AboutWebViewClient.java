package com.fenrirel.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Dismisses the about page's loading dialog once the page has finished loading.
 */
class AboutWebViewClient extends WebViewClient {
	
	final AboutActivity activity;
	
    AboutWebViewClient(final AboutActivity activity) {
    	this.activity = activity;
    }
    
    @Override
    public void onPageFinished(final WebView view, final String url) {
        // onPageFinished can fire more than once per load, and the dialog may not exist yet. Both
        // checks guard against that.
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
        	activity.loadingDialog.dismiss();
        }
    }
	
}
