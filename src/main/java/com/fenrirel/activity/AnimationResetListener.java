/*
 * Tracks a condition-panel animation: isLocked is true from start to end, and at the end the
 * container's animation is cleared; unlike the hide listener, this leaves the layout visible.
 */
package com.fenrirel.activity;

import android.view.animation.Animation;

class AnimationResetListener implements Animation.AnimationListener{

	final RestaurantAcitivity activity;
	
	AnimationResetListener(RestaurantAcitivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onAnimationEnd(Animation animation) {
		activity.conditionContainer.clearAnimation();
		activity.isLocked = false;
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}

	@Override
	public void onAnimationStart(Animation animation) {
		activity.isLocked = true;
	}

}
