/*
 * Restarts the banner's five-second auto-advance timer whenever a finger touches the pager.
 */
package com.fenrirel.fragment;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

class BannerTouchListener implements OnTouchListener {
    final HomeBookFragment fragment;

    BannerTouchListener(HomeBookFragment homeBookFragment) {
        this.fragment = homeBookFragment;
    }

    // 按下时重新计时自动轮播
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Action 0 is ACTION_DOWN; returning false lets the pager still handle the swipe.
        if (motionEvent.getAction() == 0) {
            this.fragment.restartBannerTimer();
        }
        return false;
    }
}
