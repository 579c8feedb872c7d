/*
 * Forwards a click on the booking view to the activity's showDatePeoplePicker and changes no state
 * itself.
 */
package com.fenrirel.activity;

import android.view.View;

class QuickBookBookingClickListener implements View.OnClickListener {
    final QuickBookBizDetailActivity activity;

    QuickBookBookingClickListener(QuickBookBizDetailActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(View view) {
        activity.showDatePeoplePicker();
    }
}
