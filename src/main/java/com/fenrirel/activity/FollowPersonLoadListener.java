/*
 * Loads the next page of either the fans list or the follow list, chosen by the activity's isFans
 * flag, using the activity's current page and pageSize. Pull-to-refresh does nothing here.
 */
package com.fenrirel.activity;

import com.fenrirel.customview.OnRefreshLoadMoreListener;

class FollowPersonLoadListener implements OnRefreshLoadMoreListener {

    final FollowPersonActivity activity;

    FollowPersonLoadListener(FollowPersonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        if (activity.isFans) {
            activity.presenter.loadFansList(activity.uid, activity.page, activity.pageSize);
        } else {
            activity.presenter.loadFollowList(activity.uid, activity.page, activity.pageSize);
        }
    }

}
