/*
 * On refresh, reloads the withdraw list through recordRequest for the activity's current page and
 * pageSize, then calls switchStat(0) on the empty view.
 */
package com.fenrirel.activity;

import com.fenrirel.customview.Action;

class AccountRecordRefreshListener implements Action{
	final AccountRecordActivity activity;

	AccountRecordRefreshListener(final AccountRecordActivity activity){
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.recordRequest.loadWithdrawList(activity.page,activity.pageSize);
		activity.emptyView.switchStat(0);
	}
	
}
