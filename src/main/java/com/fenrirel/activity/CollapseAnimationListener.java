/*
 * Tracks the slide-out animation of the selected-dishes list on the ordering screen, holding
 * slideLocked true while it runs.
 */
package com.fenrirel.activity;

import android.view.View;
import android.view.animation.Animation;

class CollapseAnimationListener implements Animation.AnimationListener {
	final OrderMenuActivity activity;

	CollapseAnimationListener(OrderMenuActivity pAnonymousOrderMenuActivity) {
		activity = pAnonymousOrderMenuActivity;
	}

	public void onAnimationEnd(Animation pAnonymousAnimation) {
		activity.slideLocked = false;
		activity.selectedListView.clearAnimation();
		// The root layout goes GONE only at the end, so the list stays visible while sliding out
		// and then takes no layout space.
		activity.rootLayout.setVisibility(View.GONE);
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationStart(Animation animation) {
		activity.slideLocked = true;
	}
}
