/*
 * Called on each scroll of the restaurant detail page, it measures the chosen booking section
 * against the window top and toggles that section's pinned title; no state is kept between calls.
 */
package com.fenrirel.activity;

import android.graphics.Rect;
import android.view.View;
import android.view.Window;
import android.widget.ScrollView;

import com.fenrirel.customview.ScrollListener;
import com.fenrirel.util.DensityUtil;

/**
 * Shows a pinned title copy of the booking section once that section comes within 48dp of the
 * visible window top. bookingTypeValue picks the section (1, 2 or 3); other values do nothing.
 */
class DetailScrollListener implements ScrollListener {
	final RestuantDetailActivity activity;
	DetailScrollListener(RestuantDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollChanged(ScrollView scrollView, int x, int y, int oldx,
			int oldy) {
		Rect outRect = new Rect();
		Window window = activity.getWindow();
		// outRect.top is where the visible window area starts on screen, so subtracting it turns a
		// screen y into a distance below that edge.
		window.getDecorView().getWindowVisibleDisplayFrame(outRect);
		int top = outRect.top;
		int[] location = new int[2];
		switch (activity.bookingTypeValue) {
		case 1:
			activity.onlineBookText.getLocationOnScreen(location);
			// Example: top is 50px and dp2px gives 96px for 48dp; text at screen y 120 is 70px
			// below the edge, which is under 96, so the title shows.
			if (location[1] - top < DensityUtil.dp2px(activity, 48)) {
				activity.onlineBookTitle.setVisibility(View.VISIBLE);
			} else {
				activity.onlineBookTitle.setVisibility(View.GONE);
			}
			break;

		case 2:
			activity.callBizText.getLocationOnScreen(location);
			if (location[1] - top < DensityUtil.dp2px(activity, 48)) {
				activity.callBizTitle.setVisibility(View.VISIBLE);
			} else {
				activity.callBizTitle.setVisibility(View.GONE);
			}
			break;

		case 3:
			activity.offlineBookLayout.getLocationOnScreen(location);
			if (location[1] - top < DensityUtil.dp2px(activity, 48)) {
				activity.offlineBookTitleLayout.setVisibility(View.VISIBLE);
			} else {
				activity.offlineBookTitleLayout.setVisibility(View.GONE);
			}
			break;

		default:
			break;
		}

	}
}
