/*
 * Negative button of the delete-photo dialog; it dismisses the dialog and leaves the image list
 * untouched.
 */
package com.fenrirel.activity;

import android.content.DialogInterface;

class DeletePhotoCancelListener implements DialogInterface.OnClickListener
{
    final PhotoActionListener owner;
    
    DeletePhotoCancelListener(PhotoActionListener owner)
    {
        this.owner = owner;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
