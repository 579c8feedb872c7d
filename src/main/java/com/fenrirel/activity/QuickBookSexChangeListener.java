/*
 * Records the booker's sex on the pending order when the radio group changes. The male button
 * stores 1 and the female button stores 2.
 */
package com.fenrirel.activity;

import android.widget.RadioGroup;

import com.fenrirel.R;

class QuickBookSexChangeListener implements RadioGroup.OnCheckedChangeListener {
    final QuickBookBizDetailActivity activity;

    QuickBookSexChangeListener(QuickBookBizDetailActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onCheckedChanged(RadioGroup radiogroup, int i) {
    	switch (i) {
            // Any other checked id, including -1 when the group is cleared, leaves the order
            // unchanged.
            default:
                break;
            case R.id.rb_activity_quickbooksearchbizdetail_male:
                activity.order.setBooksex(1);
                return;
            case R.id.rb_activity_quickbooksearchbizdetail_female:
                activity.order.setBooksex(2);
                return;
        }
    }
}
