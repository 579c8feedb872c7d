/*
 * Logout dialog button: calls AppManager's finishActivitiesUntil with a null class, then dismisses
 * the dialog.
 */
package com.fenrirel.activity;

import android.content.DialogInterface;

import com.fenrirel.util.AppManager;

class MainActivityLogoutDialogListener implements DialogInterface.OnClickListener{
    final MainActivity activity;

    MainActivityLogoutDialogListener(final MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The button index is ignored, so any dialog button wired to this listener runs the same
        // steps.
        AppManager.getInstance().finishActivitiesUntil((Class) null);
        dialog.dismiss();
    }
}
