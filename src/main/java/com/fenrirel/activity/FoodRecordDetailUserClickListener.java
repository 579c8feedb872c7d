/*
 * Opens the person center for the author of the loaded food memory, passing the User and its uid
 * as a string. Taps before foodMemory is set are ignored.
 */
package com.fenrirel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class FoodRecordDetailUserClickListener implements View.OnClickListener {

    final FoodRecordDetailActivity activity;

    FoodRecordDetailUserClickListener(FoodRecordDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.foodMemory != null) {
            Intent intent = new Intent(activity, PersonCenterActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("user", activity.foodMemory.getUser());
            bundle.putString("uid", activity.foodMemory.getUser().getUid() + "");
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }
    }

}
