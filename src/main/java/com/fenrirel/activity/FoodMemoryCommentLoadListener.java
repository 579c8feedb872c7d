/*
 * Requests the next page of comments for the segment from the presenter, using the activity's
 * pageSize and commentPage. Refresh is a no-op.
 */
package com.fenrirel.activity;

import com.fenrirel.customview.OnRefreshLoadMoreListener;

class FoodMemoryCommentLoadListener implements OnRefreshLoadMoreListener {

    final FoodMemoryCommentActivity activity;

    FoodMemoryCommentLoadListener(FoodMemoryCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        activity.presenter.getSegmentComments(activity.segmentId, activity.pageSize, activity.commentPage);
    }

}
