/*
 * Click handler on MoreActivity that opens FeedBackActivity with a plain explicit intent, carrying
 * no extras and expecting no result.
 */
package com.fenrirel.activity;

import android.content.Intent;
import android.view.View;

class MoreFeedbackClickListener implements View.OnClickListener {

    final MoreActivity activity;

    MoreFeedbackClickListener(MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, FeedBackActivity.class);
        activity.startActivity(intent);
    }
}
