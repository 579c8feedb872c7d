package com.fenrirel.activity;

/**
 * All three bu callbacks are empty, so registering this listener has no effect.
 */
class PhotoAlbumPageListener implements android.support.v4.view.bu {
    final PhotoAlbumActivity activity;

    PhotoAlbumPageListener(PhotoAlbumActivity activity1) {
        activity = activity1;
    }

    @Override
    public void a(int i) {
    }

    @Override
    public void a(int i, float f, int j) {
    }

    @Override
    public void b(int i) {
    }
}
