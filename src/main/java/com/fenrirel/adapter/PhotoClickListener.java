/*
 * Forwards a click on one photo page to the PhotoPagerAdapter's callback with the page position
 * fixed at creation, and does nothing when no callback is set.
 */
package com.fenrirel.adapter;

import android.view.View;

class PhotoClickListener implements View.OnClickListener {
    final PhotoPagerAdapter pager;
    private final int position;

    PhotoClickListener(PhotoPagerAdapter pager, int position) {
        this.pager = pager;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (pager.listener != null)
            pager.listener.onItemClick(v, position);
    }
}
