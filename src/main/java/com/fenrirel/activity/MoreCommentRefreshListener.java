/*
 * Load-more listener for MoreCommentActivity that requests a comment page using the activity's
 * bizId, pageIndex and pageSize.
 */
package com.fenrirel.activity;

import com.fenrirel.customview.OnRefreshLoadMoreListener;

class MoreCommentRefreshListener implements OnRefreshLoadMoreListener {

    final MoreCommentActivity activity;

    MoreCommentRefreshListener(MoreCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // pageIndex is not changed here, so the value the activity currently holds decides which
        // page is fetched.
        activity.presenter.getCommentList(activity.bizId, activity.pageIndex, activity.pageSize);
    }
}
