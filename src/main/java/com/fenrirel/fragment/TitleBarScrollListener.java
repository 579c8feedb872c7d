/*
 * Runs on every scroll of HomeBookFragment's list and measures where restaurantBar sits on screen.
 * It shows homeTitleBar once that bar is within 48 dp of the status bar's bottom and hides it
 * otherwise.
 */
package com.fenrirel.fragment;

import android.graphics.Rect;
import android.view.View;
import android.widget.AbsListView;

import com.fenrirel.util.DensityUtil;

class TitleBarScrollListener implements AbsListView.OnScrollListener {
	final HomeBookFragment owner;

	TitleBarScrollListener(HomeBookFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		Rect frame = new Rect();
		this.owner.getActivity().getWindow().getDecorView()
				.getWindowVisibleDisplayFrame(frame);
		// The top of the visible display frame is taken as the status bar height.
		int statusBarHeight = frame.top;
		int[] location = new int[2];
		this.owner.restaurantBar.getLocationOnScreen(location);
		// show the title bar once the restaurant bar scrolls under it
		if (location[1] - statusBarHeight < DensityUtil.dp2px(this.owner.getActivity(), 48.0F)) {
			// Example at density 2, where 48 dp is 96 px, with a status bar of 60: a bar at y 160
			// gives 100, so the title bar is hidden; at y 150 it gives 90, so it is shown.
			this.owner.homeTitleBar.setVisibility(View.VISIBLE);
		} else {
			this.owner.homeTitleBar.setVisibility(View.GONE);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
