/*
 * Dialog button listener for MainActivity that only dismisses the dialog it was clicked in,
 * whichever button was pressed.
 */
package com.fenrirel.activity;

import android.content.DialogInterface;

class MainActivityCloseDialogListener implements DialogInterface.OnClickListener{
    final MainActivity activity;

    MainActivityCloseDialogListener(final MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
