package com.fenrirel.activity;

import android.view.View;

class ReturnFoodMemoryListener implements View.OnClickListener {

    final NewFoodMemoryActivity activity;

    ReturnFoodMemoryListener(NewFoodMemoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Back button delegates to registerPushReceiver instead of calling finish.
        activity.registerPushReceiver();
    }
}
