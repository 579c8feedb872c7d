/*
 * Starts a version check from MoreActivity and spins the version icon while the check runs.
 */
package com.fenrirel.activity;

import android.view.View;

class MoreUpdateClickListener implements View.OnClickListener {

    final MoreActivity activity;

    MoreUpdateClickListener(MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // checkingVersion blocks repeat taps. Nothing here clears it, so later taps are ignored
        // until the activity resets it.
        if (!activity.checkingVersion) {
            activity.checkingVersion = true;
            activity.versionPresenter.checkVersion();
            activity.versionIcon.startAnimation(activity.rotateAnimation);
        }
    }
}
