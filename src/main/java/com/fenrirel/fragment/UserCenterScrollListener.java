/*
 * Requests the next page for the person center's current tab when the list stops scrolling at its
 * end. onScroll stores the first visible position in loadCount and one past the last in
 * refreshCount. onScrollStateChanged checks these against currentAdapter and calls the feed,
 * food-record or eaten request for currentTab with that tab's page counter.
 */
package com.fenrirel.fragment;

import android.widget.AbsListView;

class UserCenterScrollListener implements AbsListView.OnScrollListener {
	
	final PersonCenterFragment fragment;

    UserCenterScrollListener(PersonCenterFragment personCenterFragment)
    {
        this.fragment = personCenterFragment;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
    	this.fragment.loadCount = firstVisibleItem;
        // Example: first visible 15 with 7 visible gives refreshCount 22, which matches an adapter
        // holding 20 items.
        this.fragment.refreshCount = (firstVisibleItem + visibleItemCount);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState)
    {
        // Load the next page once the list has come to rest at its end (items plus header and footer)
        if ((this.fragment.loadCount != 0) && (this.fragment.currentAdapter != null) && (this.fragment.currentAdapter.getCount() + 2 == this.fragment.refreshCount) && (scrollState == 0))
        {
            // A list whose first visible position is 0, such as one short enough to fit on screen,
            // never loads more here.
            if (this.fragment.currentTab == TabType.dynamic)
            {
            	// Paging passes false for all three flags, whereas DynamicReloadListener passes
            	// true as the fifth.
            	this.fragment.userRequest.loadUserFeed(this.fragment.userId, this.fragment.feedPage, this.fragment.pageSize, false, false, false);
            }
            else
            {
                if (this.fragment.currentTab == TabType.foodrecord)
                {
                	this.fragment.foodMemoryRequest.getUserPublishList(this.fragment.userId, this.fragment.foodMemoryPage, this.fragment.pageSize);
                    return;
                }
                if (this.fragment.currentTab == TabType.eaten)
                {
                	this.fragment.eatenRequest.getEatenBizList(this.fragment.userId, this.fragment.eatenPage, this.fragment.pageSize);
                }
            }
        }
    }

}
