/*
 * Refreshes the activity's dateAdapter whenever the attached wheel changes, ignoring the old and
 * new positions passed in.
 */
package com.fenrirel.activity;

import com.fenrirel.customview.wheel.WheelChangedListener;
import com.fenrirel.customview.wheel.WheelView;

class QuickBookFirstWheelListener implements WheelChangedListener {
    final QuickBookBizDetailActivity activity;

    QuickBookFirstWheelListener(QuickBookBizDetailActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onChanged(WheelView wheelview, int i, int j) {
        activity.dateAdapter.refresh();
    }
}
