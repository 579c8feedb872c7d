package com.fenrirel.activity;

import com.fenrirel.customview.OnRefreshLoadMoreListener;

class MoreCommentRefreshListener implements OnRefreshLoadMoreListener {

    final MoreCommentActivity activity;

    MoreCommentRefreshListener(MoreCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPreLoad() {

    }

    /**
     * Requests the page in pageIndex at the time of the call; this listener never changes it.
     */
    @Override
    public void loadComments() {
        activity.presenter.getCommentList(activity.bizId, activity.pageIndex, activity.pageSize);
    }
}
