/*
 * Dialog button handler that opens the VersionUpdate's url through a VIEW intent, letting the
 * system choose the handling app, and then dismisses the dialog.
 */
package com.fenrirel.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.fenrirel.models.VersionUpdate;

class VersionUpdateDialogListener implements DialogInterface.OnClickListener {

    final MoreActivity activity;
    private final VersionUpdate versionUpdate;

    VersionUpdateDialogListener(MoreActivity activity, VersionUpdate versionUpdate) {
        this.activity = activity;
        this.versionUpdate = versionUpdate;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The url is parsed exactly as given. The target is the versionUpdate captured at
        // construction, not any later check result.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(versionUpdate.getUrl()));
        activity.startActivity(intent);
        dialogInterface.dismiss();
    }
}
