/*
 * Reacts when the pinned dish list scrolls into another category section.
 */
package com.fenrirel.activity;

import android.os.Message;

import com.fenrirel.customview.PinnedHeaderListView.PinnedHeaderListView;

class SectionChangeListener implements PinnedHeaderListView.OnSectionChangeListener {
	final OrderMenuActivity activity;

	SectionChangeListener(OrderMenuActivity orderMenuActivity) {
		activity = orderMenuActivity;
	}

	@Override
	public void onSectionChanged(int section) {
		// A message is posted only on a real change, with what 1 and the section in arg1. Because
		// selectedIndex is updated either way, repeated calls for the same section send nothing.
		if (section != activity.selectedIndex) {
			Message msg = this.activity.handler.obtainMessage(1, section, -1);
			activity.handler.sendMessage(msg);
		}
		activity.selectedIndex = section;
	}
}
