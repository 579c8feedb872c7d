/*
 * Rebuilds the date-time wheels whenever the month wheel moves.
 */
package com.fenrirel.activity;

import com.fenrirel.customview.wheel.WheelChangedListener;
import com.fenrirel.customview.wheel.WheelView;

class MonthWheelListener implements WheelChangedListener {
	final SubmitSegmentActivity activity;
	private final int offset;

	MonthWheelListener(SubmitSegmentActivity activity, int offset) {
		this.activity = activity;
		this.offset = offset;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		// Wheel indices are zero-based: year adds the offset, month and day add one, and hour and
		// minute pass unchanged, so month value 0 becomes month 1.
		activity.setupDateTimeWheels(activity.yearWheel.getCurrentItem() + offset, newValue + 1,
				activity.dayWheel.getCurrentItem() + 1, activity.hourWheel.getCurrentItem(),
				activity.minuteWheel.getCurrentItem());
	}
}
