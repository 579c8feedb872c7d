/*
 * Click handler on the information screen that starts MyRedEnvelopesAcitivity with no extras; the
 * current screen stays open behind it.
 */
package com.fenrirel.activity;

import android.content.Intent;
import android.view.View;

class OpenRedEnvelopesListener implements View.OnClickListener {

    final MyInformationActivity activity;

    OpenRedEnvelopesListener(MyInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final Intent intent = new Intent(this.activity, MyRedEnvelopesAcitivity.class);
        activity.startActivity(intent);
    }
}
