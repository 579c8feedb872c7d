/*
 * Moves on from the splash screen by calling jumpNext when its animation ends; start and repeat
 * events are ignored.
 */
package com.fenrirel.activity;

import android.view.animation.Animation;

class SplashAnimationListener implements Animation.AnimationListener {
	final SplishActivity activity;

	SplashAnimationListener(SplishActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.jumpNext();
	}
}
