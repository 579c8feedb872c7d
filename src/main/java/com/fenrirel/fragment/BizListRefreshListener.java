/*
 * Pull-to-refresh and load-more for MyBizCollectFragment; both request followed bizs with the
 * fragment's page and pageSize.
 */
package com.fenrirel.fragment;

import com.fenrirel.customview.OnRefreshLoadMoreListener;

class BizListRefreshListener implements OnRefreshLoadMoreListener {
	final MyBizCollectFragment owner;

	BizListRefreshListener(MyBizCollectFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onLoadMore() {
		MyBizCollectFragment fragment = this.owner;
		// Passes the current page, which MyBizCollectFragment.onSuccess advances after each
		// non-empty result; false marks a load-more request.
		fragment.bizService.getFollowBizList(fragment.page, this.owner.pageSize, false);
	}

	@Override
	public void onRefresh() {
		MyBizCollectFragment fragment = this.owner;
		// Restarts at page 0; true marks a refresh, whose success replaces bizList.
		fragment.page = 0;
		fragment.bizService.getFollowBizList(fragment.page, this.owner.pageSize, true);
	}
}
