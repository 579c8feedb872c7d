/*
 * Finishes the held FollowPersonActivity when its back view is tapped, which returns the user to
 * the previous screen.
 */
package com.fenrirel.activity;

import android.view.View;

class FollowPersonBackClickListener implements View.OnClickListener {

    final FollowPersonActivity activity;

    FollowPersonBackClickListener(FollowPersonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
