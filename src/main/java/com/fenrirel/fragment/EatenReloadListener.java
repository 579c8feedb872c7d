/*
 * Reload action for the eaten tab's empty view: it resets eatenPage to 0, requests the first
 * eaten-business page and sets the empty view to state 0.
 */
package com.fenrirel.fragment;

import com.fenrirel.customview.Action;

class EatenReloadListener implements Action {
	
	final PersonCenterFragment fragment;

    EatenReloadListener(PersonCenterFragment personCenterFragment)
    {
        this.fragment = personCenterFragment;
    }

    @Override
    public void run()
    {
    	this.fragment.eatenPage = 0;
    	this.fragment.eatenRequest.getEatenBizList(this.fragment.userId, this.fragment.eatenPage, this.fragment.pageSize);
    	this.fragment.eatenEmptyView.switchStat(0);
    }

}
