/*
 * Tracks the slide-up that closes the filter menu. isAnimating stays set while it runs. When it
 * ends, the kept end transform is cleared and the whole filter panel is set to GONE.
 */
package com.fenrirel.fragment;

import android.view.View;
import android.view.animation.Animation;

class FilterMenuCloseListener implements Animation.AnimationListener {
    final NearbyRestaurantFragment fragment;

    FilterMenuCloseListener(NearbyRestaurantFragment nearbyrestaurantfragment)
    {
        fragment = nearbyrestaurantfragment;
    }

	@Override
	public void onAnimationEnd(Animation animation) {
		fragment.isAnimating = false;
		// hideAnim fills after, so the content would stay translated off-screen until this clear.
		fragment.filterContent.clearAnimation();
		fragment.filterPanel.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}

	@Override
	public void onAnimationStart(Animation animation) {
		// Blocks hideFilterMenu and showFilterPanel until the slide ends.
		fragment.isAnimating = true;
	}
}
