package com.fenrirel.customview;

/**
 * Called by DragListView when the list is pulled down to refresh and when it reaches its end.
 */
public interface OnRefreshLoadMoreListener {
    void onRefresh();

    void onLoadMore();
}
