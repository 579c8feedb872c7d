/*
 * Reload action for the dynamic tab's empty view: it rewinds feedPage to 0, requests the first
 * page of the user's feed and puts the empty view in state 0.
 */
package com.fenrirel.fragment;

import com.fenrirel.customview.Action;

class DynamicReloadListener implements Action {
	
	final PersonCenterFragment fragment;

    DynamicReloadListener(PersonCenterFragment personCenterFragment)
    {
        this.fragment = personCenterFragment;
    }

    @Override
    public void run()
    {
    	this.fragment.feedPage = 0;
    	fragment.userRequest.loadUserFeed(this.fragment.userId, this.fragment.feedPage, this.fragment.pageSize, false, true, false);
        this.fragment.dynamicEmptyView.switchStat(0);
    }      

}
