package com.fenrirel.fragment;

import android.widget.AbsListView;

/**
 * Fetches the next picture page when the grid settles at its end.
 */
class BizPicScrollListener implements AbsListView.OnScrollListener {
	
	final BizPicFragment fragment;

    BizPicScrollListener(BizPicFragment paramBizPicFragment)
    {
        this.fragment = paramBizPicFragment;
    }

    @Override
    public void onScroll(AbsListView paramAbsListView, int paramInt1, int paramInt2, int paramInt3)
    {
    	this.fragment.firstVisibleItem = paramInt1;
        this.fragment.lastVisibleItem = (paramInt2 + paramInt1);
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
    @Override
	public void onScrollStateChanged(AbsListView paramAbsListView, int paramInt)
    {   	
        // Scroll state 0 is idle, and noMore blocks requests after a short page. For example, with
        // 10 items lastVisibleItem must be 12.
        if ((this.fragment.firstVisibleItem != 0) && (this.fragment.adapter.getCount() + 2 == this.fragment.lastVisibleItem) && (paramInt == 0) && (!this.fragment.noMore))
        	this.fragment.loader.getBizPictures(this.fragment.bid, this.fragment.type, this.fragment.page * this.fragment.pageSize, this.fragment.pageSize);
    }

}
