/*
 * Handles pull-to-refresh on the person-center list. While logged in, it reloads the profile and
 * page 0 of the current tab only, and onFinish later stops the indicator. While logged out, it
 * stops the indicator at once, since no request is sent.
 */
package com.fenrirel.fragment;

import com.fenrirel.customview.OnRefreshListener;
import com.fenrirel.util.PrefUtils;

class PullRefreshListener implements OnRefreshListener {

	final PersonCenterFragment fragment;

	PullRefreshListener(PersonCenterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh() {
		//刷新
		if(PrefUtils.getBoolean("islogin", false)){
			fragment.userRequest.loadUserData(PrefUtils.getString("uid", ""));
			if (fragment.currentTab == TabType.dynamic) {
				fragment.feedPage=0;
				fragment.userRequest.loadUserFeed(fragment.userId, fragment.feedPage,
						fragment.pageSize, false,true,false);
			} else if (fragment.currentTab == TabType.foodrecord) {
				// Page 0 makes onSuccess clear this tab's list before adding the new items.
				fragment.foodMemoryPage=0;
				fragment.foodMemoryRequest.getUserPublishList(fragment.userId, fragment.foodMemoryPage,
						fragment.pageSize);
			} else if (fragment.currentTab == TabType.eaten) {
				fragment.eatenPage=0;
				fragment.eatenRequest.getEatenBizList(fragment.userId, fragment.eatenPage,
						fragment.pageSize);
			}
		}else{
			fragment.listView.setRefreshComplete();
		}
		
		
	}
	
}
