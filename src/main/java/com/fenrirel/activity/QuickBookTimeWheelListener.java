/*
 * Handles a change of the time wheel in the seat dialog. It refreshes timeAdapter, rebuilds the
 * seat options for the selected slot's time and regenerates the seat labels from them. Finally it
 * moves the second held wheel back to position 0 and refreshes seatAdapter.
 */
package com.fenrirel.activity;

import com.fenrirel.customview.wheel.WheelChangedListener;
import com.fenrirel.customview.wheel.WheelView;

import java.util.Map;

class QuickBookTimeWheelListener implements WheelChangedListener {
    final QuickBookBizDetailActivity activity;

    private final WheelView dateWheel;

    private final WheelView timeWheel;

    QuickBookTimeWheelListener(QuickBookBizDetailActivity activity1, WheelView wheelview, WheelView wheelview1) {
        activity = activity1;
        dateWheel = wheelview;
        timeWheel = wheelview1;
    }

    @Override
    public void onChanged(WheelView wheelview, int i, int j) {
        activity.timeAdapter.refresh();
        // The slot time is read from dateWheel's position, the same index the seat confirm
        // listener uses for timeSlots.
        String dateSelected = (String) ((Map) activity.timeSlots.get(dateWheel.getCurrentItem())).get("time");
        activity.rebuildSeatOptions(dateSelected);
        // rebuild the seat labels, appending the count where there is one
        activity.seatLabels.clear();
        for (Object item : activity.seatOptions) {
            Map map = (Map) item;
            // count must be a non-null Integer. A count of 2 for name N gives "N  x 2" with two
            // spaces, while a count of 0 gives just N.
            if (((Integer) map.get("count")).intValue() != 0) {
                activity.seatLabels.add(map.get("name") + "  x " + map.get("count"));
                continue;
            }
            activity.seatLabels.add((String) map.get("name"));
        }
        // The old position may not exist in the rebuilt list, so the wheel returns to 0 before its
        // adapter redraws.
        timeWheel.setCurrentItem(0);
        activity.seatAdapter.refresh();
    }
}
