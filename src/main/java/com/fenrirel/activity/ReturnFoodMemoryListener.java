package com.fenrirel.activity;

import android.view.View;

class ReturnFoodMemoryListener implements View.OnClickListener {

    final NewFoodMemoryActivity activity;

    ReturnFoodMemoryListener(NewFoodMemoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The picture's edit icon opens the camera-or-album chooser.
        activity.showImageChooser();
    }
}
