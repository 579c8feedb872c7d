/*
 * When the hour wheel changes, rebuilds the date-time wheels from their current positions, using
 * the new hour in place of the hour wheel's reading.
 */
package com.fenrirel.activity;

import com.fenrirel.customview.wheel.WheelChangedListener;
import com.fenrirel.customview.wheel.WheelView;

class HourWheelListener implements WheelChangedListener
{
    final SubmitSegmentActivity activity;
    
    private final int           startYear;
    
    HourWheelListener(SubmitSegmentActivity activity, int startYear)
    {
        this.activity = activity;
        this.startYear = startYear;
    }
    
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue)
    {
        // Wheel indexes become calendar values: the year adds startYear, the month and day add 1,
        // and the hour and minute are used as they are.
        activity.setupDateTimeWheels(this.activity.yearWheel.getCurrentItem() + this.startYear,
                this.activity.monthWheel.getCurrentItem() + 1,
                this.activity.dayWheel.getCurrentItem() + 1,
                newValue,
                this.activity.minuteWheel.getCurrentItem());
    }
}
