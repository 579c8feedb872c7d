/*
 * Finishes the held FindFriendsActivity when its back view is tapped, which returns the user to
 * the previous screen.
 */
package com.fenrirel.activity;

import android.view.View;

class FindFriendsBackClickListener implements View.OnClickListener {

    final FindFriendsActivity activity;

    FindFriendsBackClickListener(FindFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
