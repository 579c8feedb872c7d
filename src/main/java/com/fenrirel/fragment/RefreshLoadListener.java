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
	 * Pull-to-refresh reloads three sections: the theme list and the topic list keyed by the current
	 * city as a string, and the banner ads by cityId with "300". Load more does nothing.
	 */
	@Override
	public void onRefresh() {
		this.owner.dataLoader.fetchThemeSearch((new StringBuilder(String.valueOf(
				((MainApplication) this.owner.getActivity().getApplication())
						.getCurrentCity())).toString()));
		this.owner.dataLoader.fetchAds(this.owner.cityId, "300");
		this.owner.dataLoader.fetchTopicList((new StringBuilder(String.valueOf(
				((MainApplication) this.owner.getActivity().getApplication())
						.getCurrentCity()))).toString());
	}
}
