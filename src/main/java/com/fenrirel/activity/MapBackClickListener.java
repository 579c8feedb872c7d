/*
 * Click handler that finishes MapActivity and returns to whatever screen launched it.
 */
package com.fenrirel.activity;

import android.view.View;

class MapBackClickListener implements View.OnClickListener {

    final MapActivity activity;

    MapBackClickListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
