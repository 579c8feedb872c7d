/*
 * Reload action of the empty view; it repeats pull-to-refresh by resetting page to 0 and
 * requesting with the refresh flag.
 */
package com.fenrirel.fragment;

import com.fenrirel.customview.Action;

class BizListReloadListener implements Action {
	final MyBizCollectFragment owner;

	BizListReloadListener(MyBizCollectFragment owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		MyBizCollectFragment fragment = this.owner;
		fragment.page = 0;
		fragment.bizService.getFollowBizList(fragment.page, this.owner.pageSize, true);
	}
}
