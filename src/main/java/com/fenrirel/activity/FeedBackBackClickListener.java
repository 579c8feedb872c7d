/*
 * Finishes the held FeedBackActivity when its back view is tapped, so the user returns to the
 * earlier screen.
 */
package com.fenrirel.activity;

import android.view.View;

class FeedBackBackClickListener implements View.OnClickListener {

    final FeedBackActivity activity;

    FeedBackBackClickListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
