/*
 * Refreshes the activity's seatAdapter whenever the attached wheel changes, ignoring the positions
 * passed in.
 */
package com.fenrirel.activity;

import com.fenrirel.customview.wheel.WheelChangedListener;
import com.fenrirel.customview.wheel.WheelView;

class QuickBookWheelChangeListener implements WheelChangedListener {
    final QuickBookBizDetailActivity activity;

    QuickBookWheelChangeListener(QuickBookBizDetailActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onChanged(WheelView wheelview, int i, int j) {
        activity.seatAdapter.refresh();
    }
}
