package com.fenrirel.customview.wheel;

import android.database.DataSetObserver;

/**
 * Redraws the WheelView when its adapter's items change.
 */
class WheelDataObserver extends DataSetObserver {

    final WheelView wheel;

    WheelDataObserver(WheelView wheel) {
        this.wheel = wheel;
    }

    @Override
    public void onChanged() {
        wheel.itemsChanged();
    }
}
