package com.fenrirel.fragment;

import android.widget.AbsListView;

/**
 * Loads the next page for the visible tab once the list comes to rest at its end.
 */
class UserCenterScrollListener implements AbsListView.OnScrollListener {
	
	final PersonCenterFragment fragment;

    UserCenterScrollListener(PersonCenterFragment paramPersonCenterFragment)
    {
        this.fragment = paramPersonCenterFragment;
    }

    @Override
    public void onScroll(AbsListView paramAbsListView, int paramInt1, int paramInt2, int paramInt3)
    {
    	// loadCount is the first visible position, and refreshCount the position just past the
    	// last visible one.
    	this.fragment.loadCount = paramInt1;
        this.fragment.refreshCount = (paramInt1 + paramInt2);
    }

    @Override
    public void onScrollStateChanged(AbsListView paramAbsListView, int paramInt)
    {
        // Load the next page once the list has come to rest at its end (items plus header and footer)
        if ((this.fragment.loadCount != 0) && (this.fragment.currentAdapter != null) && (this.fragment.currentAdapter.getCount() + 2 == this.fragment.refreshCount) && (paramInt == 0))
        {
            // Each tab pages with its own counter. For example, with 20 items the check fires when
            // refreshCount reaches 22.
            if (this.fragment.currentTab == TabType.dynamic)
            {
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
