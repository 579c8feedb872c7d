/*
 * Detail button of the push dialog. Page "1" opens the red-envelope detail screen for the push id
 * once the login check passes. Page "2" opens AdsBizActivity with the id as its title extra. Any
 * other page just closes the dialog.
 */
package com.fenrirel.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.fenrirel.util.DensityUtil;

class PushDetailClickListener implements DialogInterface.OnClickListener
{
    final BaseActivity activity;
    
    private final String      page;
    
    PushDetailClickListener(BaseActivity activity, String page)
    {
        this.activity = activity;
        this.page = page;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        if ("1".equals(this.page))
        {
            // When the check fails, the detail screen can still open afterwards. If login returns
            // RESULT_OK under loginRequestCode, BaseActivity.onActivityResult opens the same
            // screen.
            if (DensityUtil.checkLogin(this.activity, this.activity.loginRequestCode))
            {
                Intent intent = new Intent(this.activity, MyRedEnvelopeInfoAcitivity.class);
                intent.putExtra("reid", this.activity.pushMessage.getId() + "");
                this.activity.startActivity(intent);
            }
        }
        else if ("2".equals(this.page))
        {
            Intent intent = new Intent(this.activity, AdsBizActivity.class);
            intent.putExtra("title", this.activity.pushMessage.getId() + "");
            this.activity.startActivity(intent);
        }
        // The dialog is closed in every case, after any screen has been started.
        dialog.dismiss();
    }
}
