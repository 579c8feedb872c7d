package com.fenrirel.fragment;

import com.fenrirel.app.MainApplication;
import com.fenrirel.customview.OnRefreshLoadMoreListener;

class RefreshLoadListener implements OnRefreshLoadMoreListener {
	final HomeBookFragment owner;

	RefreshLoadListener(HomeBookFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onLoadMore() {
	}

	/**
	 * Pull-to-refresh reloads three sections: promotions and recommended businesses keyed by the
	 * current city as a string, and nearby by cityId with "300". Load more does nothing.
	 */
	@Override
	public void onRefresh() {
		this.owner.dataLoader.refreshPromotions((new StringBuilder(String.valueOf(
				((MainApplication) this.owner.getActivity().getApplication())
						.getCurrentCity())).toString()));
		this.owner.dataLoader.refreshNearby(this.owner.cityId, "300");
		this.owner.dataLoader.refreshRecommendBizs((new StringBuilder(String.valueOf(
				((MainApplication) this.owner.getActivity().getApplication())
						.getCurrentCity()))).toString());
	}
}
