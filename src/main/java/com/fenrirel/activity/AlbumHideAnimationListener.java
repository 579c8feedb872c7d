/*
 * Animation listener for hiding the album list: it marks the activity busy on start, and on end
 * clears the flag and the list's animation and sets the root layout to GONE.
 */
package com.fenrirel.activity;

import android.view.View;
import android.view.animation.Animation;

class AlbumHideAnimationListener implements Animation.AnimationListener {
	final AlbumActivity activity;

	AlbumHideAnimationListener(AlbumActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animation animation) {
		activity.animating = true;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.animating = false;
		activity.albumListView.clearAnimation();
		// Hidden only once the animation ends, so the list stays visible while it plays out.
		activity.rootLayout.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
