package com.fenrirel.activity;

/**
 * All three page callbacks are empty, so registering this listener has no effect.
 */
class PhotoAlbumPageListener implements android.support.v4.view.ViewPager.OnPageChangeListener {
    final PhotoAlbumActivity activity;

    PhotoAlbumPageListener(PhotoAlbumActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onPageSelected(int i) {
    }

    @Override
    public void onPageScrolled(int i, float f, int j) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
