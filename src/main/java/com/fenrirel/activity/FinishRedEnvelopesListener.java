/*
 * Click handler that finishes the MyRedEnvelopesAcitivity it was created with, returning to the
 * previous screen.
 */
package com.fenrirel.activity;

import android.view.View;

class FinishRedEnvelopesListener implements View.OnClickListener {

    final MyRedEnvelopesAcitivity activity;

    FinishRedEnvelopesListener(MyRedEnvelopesAcitivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
