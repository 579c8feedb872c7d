/*
 * Reload action for the food-record tab's empty view: it resets foodMemoryPage to 0, requests the
 * user's first published page and switches the empty view to state 0.
 */
package com.fenrirel.fragment;

import com.fenrirel.customview.Action;

class FoodRecordReloadListener implements Action {
	
	final PersonCenterFragment fragment;

    FoodRecordReloadListener(PersonCenterFragment personCenterFragment)
    {
        this.fragment = personCenterFragment;
    }

    @Override
    public void run()
    {
    	this.fragment.foodMemoryPage = 0;
    	this.fragment.foodMemoryRequest.getUserPublishList(this.fragment.userId, this.fragment.foodMemoryPage, this.fragment.pageSize);
        this.fragment.foodRecordEmptyView.switchStat(0);
    }

}
