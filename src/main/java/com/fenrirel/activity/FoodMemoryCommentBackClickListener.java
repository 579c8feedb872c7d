/*
 * Finishes the held FoodMemoryCommentActivity when its back view is tapped, which returns the user
 * to the previous screen.
 */
package com.fenrirel.activity;

import android.view.View;

class FoodMemoryCommentBackClickListener implements View.OnClickListener {

    final FoodMemoryCommentActivity activity;

    FoodMemoryCommentBackClickListener(FoodMemoryCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
