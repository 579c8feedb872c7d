/*
 * Reloads the profile feed from the first page, resetting feedPage to 0 before the request. Unlike
 * LoadMoreScrollListener, it passes true as the fifth flag.
 */
package com.fenrirel.activity;

class RefreshFeedListener implements com.fenrirel.customview.Action {
	final PersonCenterActivity activity;

	RefreshFeedListener(PersonCenterActivity pAnonymousPersonCenterActivity) {
		activity = pAnonymousPersonCenterActivity;
	}

	@Override
	public void run() {
		activity.feedPage = 0;
		activity.feedPresenter.loadUserFeed(activity.uid, activity.feedPage,
				activity.pageSize, false, true, false);
		activity.feedEmptyView.switchStat(0);
	}
}
