/*
 * Tracks the slide-in animation of the selected-dishes list, holding slideLocked true from start
 * to end. Unlike the collapse listener, it leaves the root layout visible when done.
 */
package com.fenrirel.activity;

import android.view.animation.Animation;

class ExpandAnimationListener implements Animation.AnimationListener {
	final OrderMenuActivity activity;

	ExpandAnimationListener(OrderMenuActivity orderMenuActivity) {
		activity = orderMenuActivity;
	}

	public void onAnimationEnd(Animation animation) {
		activity.selectedListView.clearAnimation();
		activity.slideLocked = false;
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationStart(Animation animation) {
		activity.slideLocked = true;
	}
}
