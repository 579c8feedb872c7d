/*
 * Applies the time and seat chosen in the seat dialog when it is confirmed. With seat options
 * present, it copies the selected slot's time, discount and label and the selected seat's
 * BizSeatInfo and label into the activity, clears canBook and closes the dialog. Otherwise it
 * shows a tip and leaves the dialog open.
 */
package com.fenrirel.activity;

import android.content.DialogInterface;
import android.text.Html;

import com.fenrirel.customview.SlideTip;
import com.fenrirel.customview.wheel.WheelView;
import com.fenrirel.models.BizSeatInfo;

import java.util.Map;

class QuickBookSeatConfirmListener implements DialogInterface.OnClickListener {
    final QuickBookBizDetailActivity activity;

    private final WheelView dateWheel;

    private final WheelView seatWheel;

    QuickBookSeatConfirmListener(QuickBookBizDetailActivity activity1, WheelView wheelview, WheelView wheelview1) {
        activity = activity1;
        dateWheel = wheelview;
        seatWheel = wheelview1;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        if(activity.hasSeatOptions) {
            // timeSlots and timeLabels share dateWheel's position, and seatOptions and seatLabels
            // share seatWheel's position, so each pair must stay in the same order. Each timeSlots
            // entry is a map with time and discount keys.
            activity.eatTime = (String)((Map)activity.timeSlots.get(dateWheel.getCurrentItem())).get("time");
            activity.discount = (Double)((Map)activity.timeSlots.get(dateWheel.getCurrentItem())).get("discount");
            activity.timeText.setText(Html.fromHtml((String)activity.timeLabels.get(dateWheel.getCurrentItem())));
            activity.seatInfo = (BizSeatInfo)((Map)activity.seatOptions.get(seatWheel.getCurrentItem())).get("seatinfo");
            // canBook false lets the submit listener pass its first check; the party-size confirm
            // sets it true again for a new date.
            activity.canBook = false;
            activity.selectSeatText.setText((CharSequence)activity.seatLabels.get(seatWheel.getCurrentItem()));
            dialoginterface.dismiss();
        } else {
            // The dialog is not dismissed on this path, so another time can be chosen.
            SlideTip slideTip = new SlideTip(activity, "\u8BE5\u65F6\u95F4\u6BB5\u6CA1\u6709\u684C\u4F4D,\u8BF7\u91CD\u65B0\u9009\u62E9\uFF01", 1500, activity.getTitleBar());
			slideTip.show().setStyle(1);
			return;
        }
        return;
    }
}
