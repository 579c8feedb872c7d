/*
 * Switches the date-time dialog between its date page and its time page. Checking the date button
 * shows the date layout and hides the time layout; checking the time button does the reverse.
 */
package com.fenrirel.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.fenrirel.R;

class DateTimeTypeCheckListener implements RadioGroup.OnCheckedChangeListener
{
    final SubmitSegmentActivity activity;
    
    private final LinearLayout  dateLayout;
    
    private final LinearLayout  timeLayout;
    
    DateTimeTypeCheckListener(SubmitSegmentActivity activity, LinearLayout dateLayout, LinearLayout timeLayout)
    {
        this.activity = activity;
        this.dateLayout = dateLayout;
        this.timeLayout = timeLayout;
    }
    
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId)
    {
        switch (checkedId)
        {
        case R.id.rb_dialog_dataandtime_picker_data:
            this.dateLayout.setVisibility(View.VISIBLE);
            this.timeLayout.setVisibility(View.GONE);
            break;
        case R.id.rb_dialog_dataandtime_picker_time:
            this.dateLayout.setVisibility(View.GONE);
            this.timeLayout.setVisibility(View.VISIBLE);
            break;
        
        // Any other id leaves both layouts as they are.
        default:
            break;
        }
    }
}
