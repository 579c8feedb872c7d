/*
 * Loads the next page of the current person-center tab once the list stops scrolling at its
 * bottom. onScroll records the scroll position into shared fields on the activity, and
 * onScrollStateChanged reads them back when scrolling settles.
 */
package com.fenrirel.activity;

import android.widget.AbsListView;

import com.fenrirel.util.AppLogger;

class LoadMoreScrollListener implements AbsListView.OnScrollListener {
	final PersonCenterActivity activity;

	LoadMoreScrollListener(PersonCenterActivity personCenterActivity) {
		activity = personCenterActivity;
	}

	public void onScroll(AbsListView view,
			int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		AppLogger.log(
				null,
				"--f--"
						+ firstVisibleItem + "---v-" + visibleItemCount + "--t--" + totalItemCount
						+ "----------ac---" + activity.currentAdapter.getCount()
						+ "--------------------------------------------------");
		// loadCount holds the first visible row; it stays 0 while the list sits at its top, which
		// blocks loading.
		activity.loadCount = firstVisibleItem;
		// pendingPage is the position just past the last visible row; for example, first row 15
		// with 7 rows visible gives 22.
		activity.pendingPage = (firstVisibleItem + visibleItemCount);
	}

	public void onScrollStateChanged(AbsListView view,
			int scrollState) {
		// With 20 adapter items and pendingPage 22, 20 + 2 matches, so the next page loads once
		// the state is 0, the idle state.
		if ((activity.loadCount != 0)
				&& (2 + activity.currentAdapter.getCount() == activity.pendingPage)
				&& (scrollState == 0)) {
			if (activity.currentTab == PersonCenterTab.feed) {
				activity.feedPresenter.loadUserFeed(activity.uid,
						activity.feedPage, activity.pageSize, false, false,
						false);
			} else if (activity.currentTab == PersonCenterTab.foodmenory)
				activity.foodMemoryPresenter.getUserPublishList(activity.uid,
						activity.foodMemoryPage, activity.pageSize);
			else if (activity.currentTab == PersonCenterTab.restuant)
				activity.presenter.getEatenBizList(activity.uid,
						activity.restaurantPage, activity.pageSize);
		}
	}
}
