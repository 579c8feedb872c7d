package com.fenrirel.activity;

import android.view.View;

class QuickBookTimeClickListener implements View.OnClickListener {
    final QuickBookBizDetailActivity activity;

    QuickBookTimeClickListener(QuickBookBizDetailActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(View view) {
        // Tapping here calls showTimeSeatPicker. No other state changes here.
        activity.showTimeSeatPicker();
    }
}
