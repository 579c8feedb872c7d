/*
 * Handler made in BaseActivity.onCreate that passes each message it handles to the activity's
 * onMessage hook, after Handler's own handling.
 */
package com.fenrirel.activity;

import android.os.Handler;
import android.os.Message;

class BaseHandler extends Handler
{
    final BaseActivity activity;
    
    BaseHandler(BaseActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        this.activity.onMessage(msg);
    }
}
