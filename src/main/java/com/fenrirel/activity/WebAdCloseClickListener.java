package com.fenrirel.activity;

import android.view.View;

/**
 * Close button; finishes the ad screen.
 */
class WebAdCloseClickListener implements View.OnClickListener
{
    final WebAdInfoActivity activity;
    
    WebAdCloseClickListener(WebAdInfoActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v)
    {
        this.activity.finish();
    }
}
