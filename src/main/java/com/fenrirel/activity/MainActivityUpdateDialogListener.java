/*
 * Update dialog button: opens the VersionUpdate's URL with an ACTION_VIEW intent, then dismisses
 * the dialog.
 */
package com.fenrirel.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.fenrirel.models.VersionUpdate;

class MainActivityUpdateDialogListener implements DialogInterface.OnClickListener{
    final MainActivity activity;
    private final VersionUpdate update;

    MainActivityUpdateDialogListener(final MainActivity activity, final VersionUpdate update){
        this.activity = activity;
        this.update = update;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // If no app can handle the URI, startActivity throws ActivityNotFoundException and the
        // dismiss below is never reached.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(update.getUrl()));
        activity.startActivity(intent);
        dialog.dismiss();
    }
}
