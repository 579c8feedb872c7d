package com.fenrirel.activity;

import com.fenrirel.customview.OnRefreshLoadMoreListener;

class FollowPersonCallbackAdapter implements OnRefreshLoadMoreListener {
	final SegmentFollowPersonActivity activity;

	FollowPersonCallbackAdapter(SegmentFollowPersonActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadMore() {
		// Loads with the activity's current page index and size; it does not reset to the first
		// page.
		activity.followPresenter.getSegmentFlowers(activity.fmsId, activity.pageSize, activity.pageIndex);
	}

	@Override
	public void onRefresh() {
	}
}
