/*
 * Click handler that finishes MoreCommentActivity, closing that screen and returning to the one
 * that started it.
 */
package com.fenrirel.activity;

import android.view.View;

class CommentBackClickListener2 implements View.OnClickListener {

    final MoreCommentActivity activity;

    CommentBackClickListener2(MoreCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
