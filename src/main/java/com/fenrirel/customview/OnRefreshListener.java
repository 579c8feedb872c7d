package com.fenrirel.customview;

/**
 * Called by PullToZoomListView when its header is pulled past the refresh distance.
 */
public interface OnRefreshListener {
    void onRefresh();
}
