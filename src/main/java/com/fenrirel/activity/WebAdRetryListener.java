/*
 * Retry action for the web ad screen. It clears pageLoaded, reloads the page, hides the web view
 * and shows the empty view in state 0 until WebAdViewClient reports the load.
 */
package com.fenrirel.activity;

import android.view.View;

import com.fenrirel.customview.Action;

class WebAdRetryListener implements Action
{
    final WebAdInfoActivity activity;
    
    WebAdRetryListener(WebAdInfoActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void run()
    {
        // Clearing the flag lets onPageFinished show the web view again after a successful reload.
        this.activity.pageLoaded = false;
        this.activity.webView.reload();
        this.activity.webView.setVisibility(View.INVISIBLE);
        this.activity.emptyView.switchStat(0);
        this.activity.emptyView.setVisibility(View.VISIBLE);
    }
}
