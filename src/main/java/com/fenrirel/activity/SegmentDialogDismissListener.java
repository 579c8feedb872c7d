/*
 * Dialog button listener for the submit screen that only dismisses the dialog.
 */
package com.fenrirel.activity;

import android.content.DialogInterface;

class SegmentDialogDismissListener implements DialogInterface.OnClickListener
{
    final SubmitSegmentActivity activity;
    
    SegmentDialogDismissListener(SubmitSegmentActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
