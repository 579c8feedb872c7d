/*
 * Web view client for the ad screen that uses pageLoaded as an error flag. onReceivedError sets
 * the flag and shows the empty view in state 2. onPageFinished shows the page only while the flag
 * is false.
 */
package com.fenrirel.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebAdViewClient extends WebViewClient
{
    final WebAdInfoActivity activity;
    
    WebAdViewClient(WebAdInfoActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onPageFinished(WebView view, String url)
    {
        // After an error, the following page-finished call leaves the empty view showing, until
        // WebAdRetryListener clears the flag.
        if (!this.activity.pageLoaded)
        {
            this.activity.webView.setVisibility(View.VISIBLE);
            this.activity.emptyView.setVisibility(View.GONE);
        }
    }
    
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
    {
        this.activity.pageLoaded = true;
        this.activity.emptyView.switchStat(2);
        this.activity.emptyView.setVisibility(View.VISIBLE);
        super.onReceivedError(view, errorCode, description, failingUrl);
    }
}
