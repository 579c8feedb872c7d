/*
 * Tracks the slide-down that opens the filter menu. isAnimating is true while it runs, so
 * hideFilterMenu and showFilterPanel ignore calls. The filled-after transform is cleared at the
 * end.
 */
package com.fenrirel.fragment;

import android.view.animation.Animation;

class FilterMenuOpenListener implements Animation.AnimationListener {
    final NearbyRestaurantFragment fragment;

    FilterMenuOpenListener(NearbyRestaurantFragment nearbyrestaurantfragment)
    {
        fragment = nearbyrestaurantfragment;
    }

	@Override
	public void onAnimationEnd(Animation animation) {
		fragment.filterContent.clearAnimation();
		fragment.isAnimating = false;
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
		fragment.isAnimating = true;
	}
}
