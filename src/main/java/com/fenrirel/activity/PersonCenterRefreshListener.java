/*
 * Handles pull-to-refresh on the person center list. Logged-out users only have the refresh
 * indicator stopped. Logged-in users have their profile reloaded and the first page of the active
 * tab requested from that tab's presenter.
 */
package com.fenrirel.activity;

import com.fenrirel.customview.OnRefreshListener;
import com.fenrirel.util.PrefUtils;

class PersonCenterRefreshListener implements OnRefreshListener {
    final PersonCenterActivity activity;

    PersonCenterRefreshListener(PersonCenterActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onRefresh() {
        // Without the stored login flag nothing is loaded, so the indicator has to be ended here
        // directly.
        if (!PrefUtils.getBoolean("islogin", false)) {
            activity.listView.setRefreshComplete();
            return;
        } else {
            activity.feedPresenter.loadProfile(activity.uid);
        }
        // reload the current tab from its first page
        if (activity.currentTab == PersonCenterTab.feed) {
        	// Each tab keeps its own page counter, and resetting it to 0 makes the request below
        	// fetch the first page.
        	activity.feedPage = 0;
        	activity.feedPresenter.loadUserFeed(activity.uid, activity.feedPage, activity.pageSize, false, true, false);
        } else if(activity.currentTab == PersonCenterTab.foodmenory) {
            activity.foodMemoryPage = 0;
            activity.foodMemoryPresenter.getUserPublishList(activity.uid, activity.foodMemoryPage, activity.pageSize);
            return;
        } else if(activity.currentTab == PersonCenterTab.restuant) {
            activity.restaurantPage = 0;
            activity.presenter.getEatenBizList(activity.uid, activity.restaurantPage, activity.pageSize);
            return;
        }
    }
}
