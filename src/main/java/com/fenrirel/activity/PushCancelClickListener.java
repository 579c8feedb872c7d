/*
 * Cancel button of the push dialog built in BaseActivity.showPushDialog; it only dismisses the
 * dialog.
 */
package com.fenrirel.activity;

import android.content.DialogInterface;

class PushCancelClickListener implements DialogInterface.OnClickListener
{
    final BaseActivity activity;
    
    PushCancelClickListener(BaseActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
