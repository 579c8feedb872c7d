/*
 * Confirms a date and time picked on the submit screen's wheels. It builds a Date from the five
 * wheel positions and refuses times later than now with a sliding tip. Otherwise it stores the
 * time as text on the activity, shows it and closes the dialog.
 */
package com.fenrirel.activity;

import android.content.DialogInterface;

import com.fenrirel.customview.SlideTip;
import com.fenrirel.util.DensityUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

class DateTimeConfirmListener implements DialogInterface.OnClickListener
{
    final SubmitSegmentActivity activity;
    
    /**
     * Year shown at index 0 of the year wheel.
     */
    private final int           startYear;
    
    DateTimeConfirmListener(SubmitSegmentActivity activity, int startYear)
    {
        this.activity = activity;
        this.startYear = startYear;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        int yearSelected = this.activity.yearWheel.getCurrentItem();
        int monthSelected = this.activity.monthWheel.getCurrentItem();
        int daySelected = this.activity.dayWheel.getCurrentItem();
        int hourSelected = this.activity.hourWheel.getCurrentItem();
        int minuteSelected = this.activity.minuteWheel.getCurrentItem();
        
        // Date counts years from 1900 and months from 0. So the year index is offset by startYear
        // - 1900, the month index is used as is and the day index gets 1. For example, startYear
        // 2010 with indexes 5, 2 and 9 gives year 2015, March, day 10.
        Date selectedDate = new Date(yearSelected + (this.startYear - 1900),
                monthSelected,
                daySelected + 1,
                hourSelected,
                minuteSelected);
        // A negative difference means the chosen time is after now. In that case the dialog stays
        // open and nothing is stored.
        long diff = (new Date()).getTime() - selectedDate.getTime();
        if (diff < 0)
        {
            SlideTip slideTip = new SlideTip(this.activity, "选取时间不能大于当前时间",
                    DensityUtil.dp2px(this.activity, 48f), 1500);
            slideTip.show();
        }
        else
        {
            // Stored as text such as "2015-03-10 14:05:00".
            SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            this.activity.timeString = ft.format(selectedDate);
            this.activity.timeText.setText(this.activity.timeString);
            dialog.dismiss();
        }
    }
}
