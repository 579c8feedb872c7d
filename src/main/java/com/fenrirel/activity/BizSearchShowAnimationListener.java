/*
 * Tracks the condition panel's opening animation. conditionBusy is true from start to end, and the
 * end clears the animation from conditionContent without touching visibility.
 */
package com.fenrirel.activity;

import android.view.animation.Animation;

class BizSearchShowAnimationListener implements Animation.AnimationListener {
    
    final BizSearchActivity activity;
    
    BizSearchShowAnimationListener(final BizSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(final Animation animation) {
        activity.conditionContent.clearAnimation();
        activity.conditionBusy = false;
    }

    @Override
    public void onAnimationRepeat(final Animation animation) {
    }

    @Override
    public void onAnimationStart(final Animation animation) {
        activity.conditionBusy = true;
    }
    
}
