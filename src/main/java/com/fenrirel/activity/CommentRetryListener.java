/*
 * Retry action for MoreCommentActivity. It switches the empty view to state 0, rewinds pageIndex
 * to 0 and requests the first comment page again.
 */
package com.fenrirel.activity;

import com.fenrirel.customview.Action;

class CommentRetryListener implements Action {

    final MoreCommentActivity activity;

    CommentRetryListener(MoreCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.emptyView.switchStat(0);
        activity.pageIndex = 0;
        activity.presenter.getCommentList(activity.bizId, activity.pageIndex, activity.pageSize);
    }
}
