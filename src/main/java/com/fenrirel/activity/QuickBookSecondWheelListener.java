/*
 * Refreshes the activity's peopleAdapter whenever the attached wheel changes, ignoring the
 * positions passed in.
 */
package com.fenrirel.activity;

import com.fenrirel.customview.wheel.WheelChangedListener;
import com.fenrirel.customview.wheel.WheelView;

class QuickBookSecondWheelListener implements WheelChangedListener {
    final QuickBookBizDetailActivity activity;

    QuickBookSecondWheelListener(QuickBookBizDetailActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onChanged(WheelView wheelview, int i, int j) {
        activity.peopleAdapter.refresh();
    }
}
