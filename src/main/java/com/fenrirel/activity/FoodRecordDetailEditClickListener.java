/*
 * Opens NewFoodMemoryActivity to edit the loaded food memory, passing it serialized under
 * "foodmemory" and waiting for a result with request code 24867. Taps before foodMemory is loaded
 * are ignored.
 */
package com.fenrirel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class FoodRecordDetailEditClickListener implements View.OnClickListener {

    final FoodRecordDetailActivity activity;

    FoodRecordDetailEditClickListener(FoodRecordDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.foodMemory != null) {
            Intent intent = new Intent(activity, NewFoodMemoryActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("foodmemory", activity.foodMemory);
            intent.putExtras(bundle);
            activity.startActivityForResult(intent, 24867);
        }
    }

}
