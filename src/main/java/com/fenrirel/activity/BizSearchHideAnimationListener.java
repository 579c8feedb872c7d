/*
 * Tracks the condition panel's closing animation. conditionBusy is true while it runs, and at the
 * end the animation is cleared and the whole panel layout is set to GONE.
 */
package com.fenrirel.activity;

import android.view.View;
import android.view.animation.Animation;

class BizSearchHideAnimationListener implements Animation.AnimationListener {
    
    final BizSearchActivity activity;
    
    BizSearchHideAnimationListener(final BizSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(final Animation animation) {
        activity.conditionBusy = false;
        activity.conditionContent.clearAnimation();
        // Visibility changes only here, after the animation ends, so the panel stays visible for
        // the whole animation.
        activity.conditionLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(final Animation animation) {
    }

    @Override
    public void onAnimationStart(final Animation animation) {
        activity.conditionBusy = true;
    }
    
}
