/*
 * Click handler that closes the NewFoodMemoryActivity it belongs to by calling finish, with no
 * save.
 */
package com.fenrirel.activity;

import android.view.View;

class FinishFoodMemoryListener implements View.OnClickListener {

    final NewFoodMemoryActivity activity;

    FinishFoodMemoryListener(NewFoodMemoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
