/*
 * Click handler that closes the NewCommentActivity it belongs to by calling finish, without
 * submitting.
 */
package com.fenrirel.activity;

import android.view.View;

class FinishNewCommentListener implements View.OnClickListener {

    final NewCommentActivity activity;

    FinishNewCommentListener(NewCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
