/*
 * Closes the photo album screen by finishing the held activity when the back view is clicked.
 */
package com.fenrirel.activity;

import android.view.View;

class PhotoAlbumBackListener implements View.OnClickListener {
    final PhotoAlbumActivity activity;

    PhotoAlbumBackListener(PhotoAlbumActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
