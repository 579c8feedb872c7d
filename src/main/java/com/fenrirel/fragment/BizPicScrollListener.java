/*
 * Tracks which grid positions are visible and, once scrolling stops at the end of the grid, asks
 * the business API for more pictures.
 */
package com.fenrirel.fragment;

import android.widget.AbsListView;

class BizPicScrollListener implements AbsListView.OnScrollListener {
	
	final BizPicFragment fragment;

    BizPicScrollListener(BizPicFragment bizPicFragment)
    {
        this.fragment = bizPicFragment;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
    	this.fragment.firstVisibleItem = firstVisibleItem;
        // One past the last visible position. For example, first 12 with 10 visible gives 22.
        this.fragment.lastVisibleItem = (visibleItemCount + firstVisibleItem);
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
    @Override
	public void onScrollStateChanged(AbsListView view, int scrollState)
    {   	
        // Loads only when all of these hold: the grid is off its top, it is idle (state 0), the
        // end is reached (20 items needs lastVisibleItem 22) and noMore is unset. The offset
        // passed is page times pageSize.
        if ((this.fragment.firstVisibleItem != 0) && (this.fragment.adapter.getCount() + 2 == this.fragment.lastVisibleItem) && (scrollState == 0) && (!this.fragment.noMore))
        	this.fragment.loader.getBizPictures(this.fragment.bid, this.fragment.type, this.fragment.page * this.fragment.pageSize, this.fragment.pageSize);
    }

}
