/*
 * Keeps the page indicator dots in step with the pager; only scroll events are handled, while
 * selection and scroll-state events do nothing.
 */
package com.fenrirel.activity;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.fenrirel.R;

	class ReservationSelectTimePageChangeListener implements ViewPager.OnPageChangeListener {

		final ReservationSelectTimeActivity activity;

		ReservationSelectTimePageChangeListener(ReservationSelectTimeActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onPageSelected(int position) {

		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			// Highlight the page indicator dot of the current page
			for (int i = 0; i < activity.pageCount; i++) {
				ImageView imageView = (ImageView) activity.dotContainer.getChildAt(i);
				// Slots missing from dotContainer return null and are skipped, so having fewer
				// than pageCount dots is tolerated.
				if (imageView != null) {
					// position is the page at the left edge, so while dragging from page 1 to 2
					// the dot stays on 1 until page 2 fills the screen.
					if (i == position)
						imageView.setImageResource(R.drawable.dot_select);
					else
						imageView.setImageResource(R.drawable.dot_nomal);
				}
			}

		}

		@Override
		public void onPageScrollStateChanged(int state) {

		}
	}
