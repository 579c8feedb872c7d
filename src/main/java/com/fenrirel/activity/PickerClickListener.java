/*
 * Click listener that opens the submit screen's date-time picker through showDateTimePicker.
 */
package com.fenrirel.activity;

import android.view.View;

class PickerClickListener implements View.OnClickListener
{
    final SubmitSegmentActivity activity;
    
    PickerClickListener(SubmitSegmentActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v)
    {
        this.activity.showDateTimePicker();
    }
}
