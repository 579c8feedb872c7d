/*
 * When the minute wheel changes, rebuilds the date-time wheels from their current positions, using
 * the new minute in place of the minute wheel's reading.
 */
package com.fenrirel.activity;

import com.fenrirel.customview.wheel.WheelChangedListener;
import com.fenrirel.customview.wheel.WheelView;

class MinuteWheelListener implements WheelChangedListener
{
    final SubmitSegmentActivity activity;
    
    private final int           startYear;
    
    MinuteWheelListener(SubmitSegmentActivity activity, int startYear)
    {
        this.activity = activity;
        this.startYear = startYear;
    }
    
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue)
    {
        // As for the hour wheel, the year index adds startYear and the month and day indexes add
        // 1, so the values passed are calendar values.
        activity.setupDateTimeWheels(this.activity.yearWheel.getCurrentItem() + this.startYear,
                this.activity.monthWheel.getCurrentItem() + 1,
                this.activity.dayWheel.getCurrentItem() + 1,
                this.activity.hourWheel.getCurrentItem(),
                newValue);
    }
}
