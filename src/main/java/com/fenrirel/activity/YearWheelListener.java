/*
 * Rebuilds the date-time wheels whenever the year wheel moves, using the offset given at
 * construction.
 */
package com.fenrirel.activity;

import com.fenrirel.customview.wheel.WheelChangedListener;
import com.fenrirel.customview.wheel.WheelView;

class YearWheelListener implements WheelChangedListener {
	final SubmitSegmentActivity activity;
	private final int offset;

	YearWheelListener(SubmitSegmentActivity activity, int offset) {
		this.activity = activity;
		this.offset = offset;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		// The year index plus the offset gives the year, so an offset of 2000 with index 15 gives
		// 2015.
		int chosenYear = newValue + offset;
		activity.setupDateTimeWheels(chosenYear, activity.monthWheel.getCurrentItem() + 1,
				activity.dayWheel.getCurrentItem() + 1, activity.hourWheel.getCurrentItem(),
				activity.minuteWheel.getCurrentItem());
	}
}
