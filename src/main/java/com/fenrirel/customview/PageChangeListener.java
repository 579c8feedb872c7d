/*
 * Relays ViewPager page events to a PagerSlidingTabStrip: it stores the scroll position and offset
 * on the strip, scrolls and restyles its tabs, redraws it, then passes each event on to the
 * strip's pageListener if one is set.
 */
package com.fenrirel.customview;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {
	final PagerSlidingTabStrip strip;

	PageChangeListener(PagerSlidingTabStrip strip) {
		this.strip = strip;
	}

	public void onPageSelected(int position) {
		if (strip.pageListener != null) {
			strip.pageListener.onPageSelected(position);
		}
	}

	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		strip.currentPosition = position;
		strip.currentPositionOffset = positionOffset;

		// Pixel offset is the fraction times the current tab's width: 0.5 of a 200-pixel tab gives
		// 100.
		strip.scrollToChild(position,
				(int) (positionOffset * strip.tabsContainer.getChildAt(position)
						.getWidth()));

		strip.updateTabSelection(position);
		strip.invalidate();

		if (strip.pageListener != null) {
			strip.pageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}

	@SuppressWarnings("deprecation")
	public void onPageScrollStateChanged(int state) {
		// State 0 is idle, so when scrolling stops the strip snaps to the current item with no
		// offset.
		if (state == 0) {
			strip.scrollToChild(strip.pager.getCurrentItem(), 0);
		}

		if (strip.pageListener != null) {
			strip.pageListener.onPageScrollStateChanged(state);
		}
	}
}
