/*
 * Cancel button of a dialog on the submit screen; it dismisses the AlertDialog it was built with.
 */
package com.fenrirel.activity;

import android.app.AlertDialog;
import android.view.View;

class DialogCancelClickListener implements View.OnClickListener
{
    final SubmitSegmentActivity activity;
    
    private final AlertDialog   dialog;
    
    DialogCancelClickListener(SubmitSegmentActivity activity, AlertDialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(View v)
    {
        this.dialog.dismiss();
    }
}
