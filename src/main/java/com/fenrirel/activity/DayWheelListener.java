/*
 * Rebuilds the date-time wheels whenever the day wheel moves.
 */
package com.fenrirel.activity;

import com.fenrirel.customview.wheel.WheelChangedListener;
import com.fenrirel.customview.wheel.WheelView;

class DayWheelListener implements WheelChangedListener {
	final SubmitSegmentActivity activity;
	private final int offset;

	DayWheelListener(SubmitSegmentActivity activity, int offset) {
		this.activity = activity;
		this.offset = offset;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		// Wheel indices are zero-based: year adds the offset, month and day add one, and hour and
		// minute pass as-is, so day value 4 becomes day 5.
		activity.setupDateTimeWheels(activity.yearWheel.getCurrentItem() + offset, activity.monthWheel.getCurrentItem() + 1,
				newValue + 1, activity.hourWheel.getCurrentItem(),
				activity.minuteWheel.getCurrentItem());
	}
}
