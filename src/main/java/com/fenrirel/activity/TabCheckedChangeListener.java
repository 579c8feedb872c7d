/*
 * Switches the person-center list among the feed, food-memory and restaurant tabs. Each case
 * records the tab in currentTab and its adapter in currentAdapter, which LoadMoreScrollListener
 * reads to decide what to page. It then shows only that tab's empty view, and only when its
 * adapter is empty, before putting the adapter on the list.
 */
package com.fenrirel.activity;

import android.view.View;
import android.widget.RadioGroup;

import com.fenrirel.R;

class TabCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
	final PersonCenterActivity activity;

	TabCheckedChangeListener(
			PersonCenterActivity personCenterActivity) {
		activity = personCenterActivity;
	}

	public void onCheckedChanged(RadioGroup group,
			int checkedId) {
		switch (checkedId) {
		// Any other id leaves the tab, the adapter and the views unchanged.
		default:
			break;
		case R.id.rb_headver_personcenter_feed:
			activity.currentTab = PersonCenterTab.feed;
			activity.currentAdapter = activity.feedAdapter;
			// The feed tab never starts a request here; it only shows or hides its empty view.
			if (activity.feedAdapter.getCount() == 0)
				activity.feedEmptyView.setVisibility(View.VISIBLE);
			else
				activity.feedEmptyView.setVisibility(View.GONE);
			activity.foodMemoryEmptyView.setVisibility(View.GONE);
			activity.restaurantEmptyView.setVisibility(View.GONE);
			activity.listView.setAdapter(activity.feedAdapter);
			break;
		case R.id.rb_headver_personcenter_foodmenory:
			activity.currentTab = PersonCenterTab.foodmenory;
			activity.currentAdapter = activity.foodMemoryAdapter;
			if (activity.foodMemoryAdapter.getCount() == 0) {
				activity.foodMemoryEmptyView.setVisibility(View.VISIBLE);
				// State -1 with a known uid starts the first load. The empty view is set to state
				// 0 before the request, so switching back does not request again while the state
				// stays 0.
				if ((activity.foodMemoryEmptyView.getState() == -1)
						&& (activity.uid != null)) {
					activity.foodMemoryEmptyView.switchStat(0);
					activity.foodMemoryPresenter.getUserPublishList(activity.uid,
							activity.foodMemoryPage, activity.pageSize);
				}
			} else
				activity.foodMemoryEmptyView.setVisibility(View.GONE);
			activity.feedEmptyView.setVisibility(View.GONE);
			activity.restaurantEmptyView.setVisibility(View.GONE);
			activity.listView.setAdapter(activity.foodMemoryAdapter);
			break;
		case R.id.rb_headver_personcenter_restuant:
			activity.currentTab = PersonCenterTab.restuant;
			activity.currentAdapter = activity.restaurantAdapter;
			if (activity.restaurantAdapter.getCount() == 0) {
				activity.restaurantEmptyView.setVisibility(View.VISIBLE);
				// The same first-load rule as for food memory applies, requesting restaurantPage.
				if ((activity.restaurantEmptyView.getState() == -1)
						&& (activity.uid != null)) {
					activity.restaurantEmptyView.switchStat(0);
					activity.presenter.getEatenBizList(activity.uid,
							activity.restaurantPage, activity.pageSize);
				}
			} else
				activity.restaurantEmptyView.setVisibility(View.GONE);
			activity.feedEmptyView.setVisibility(View.GONE);
			activity.foodMemoryEmptyView.setVisibility(View.GONE);
			activity.listView.setAdapter(activity.restaurantAdapter);
			break;
		}
	}
}
