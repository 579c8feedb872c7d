/*
 * Applies the choices from the date and party-size dialog when it is confirmed. It stores the
 * chosen entry in today and shows its label, resets the seat text, sets peopleCount, and requests
 * the discount periods for that day.
 */
package com.fenrirel.activity;

import android.content.DialogInterface;
import android.text.Html;

import com.fenrirel.customview.wheel.WheelView;

import java.util.List;

class QuickBookPartySizeConfirmListener implements DialogInterface.OnClickListener {
    final QuickBookBizDetailActivity activity;

    private final List times;

    private final WheelView partySizeWheel;

    private final WheelView timeWheel;

    QuickBookPartySizeConfirmListener(QuickBookBizDetailActivity activity1, List list, WheelView wheelview, WheelView wheelview1) {
        activity = activity1;
        times = list;
        timeWheel = wheelview;
        partySizeWheel = wheelview1;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        // times and activity.dateLabels are both indexed by timeWheel's position, so the two lists
        // must be in the same order.
        String d = (String)times.get(timeWheel.getCurrentItem());
        activity.today = d;
        activity.dateText.setText(Html.fromHtml((String)activity.dateLabels.get(timeWheel.getCurrentItem())));
        // canBook true marks that a seat must be picked again for the new date; the submit
        // listener refuses while it stays true.
        activity.canBook = true;
        activity.selectSeatText.setText("\u8BF7\u9009\u62E9\u684C\u4F4D");
        // Wheel positions start at 0, so position 0 means one person and position 3 means four.
        activity.peopleCount = partySizeWheel.getCurrentItem() + 1;
        activity.dinnerNumText.setText((new StringBuilder(String.valueOf(activity.peopleCount))).append("\u4EBA").toString());
        // The request uses the today value stored just above, so it must run after that
        // assignment.
        activity.bizRequest.getDiscountPeriod(activity.biz.getBid(), activity.today, "");
        dialoginterface.dismiss();
    }
}
