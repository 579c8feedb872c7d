/*
 * Finishes the held CommentActivity when its back view is tapped, so the user returns to the
 * earlier screen.
 */
package com.fenrirel.activity;

import android.view.View;

class CommentBackClickListener implements View.OnClickListener {

    final CommentActivity activity;

    CommentBackClickListener(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
