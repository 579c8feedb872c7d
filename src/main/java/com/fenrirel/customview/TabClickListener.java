/*
 * Click handler for one tab of a PagerSlidingTabStrip; a tap makes the strip's pager show the page
 * at that tab's index.
 */
package com.fenrirel.customview;

import android.view.View;

class TabClickListener implements View.OnClickListener {
	final PagerSlidingTabStrip strip;
	private final int tabIndex;

	TabClickListener(PagerSlidingTabStrip strip, int tabIndex) {
		this.strip = strip;
		this.tabIndex = tabIndex;
	}

	public void onClick(View v) {
		strip.pager.setCurrentItem(tabIndex);
	}
}
