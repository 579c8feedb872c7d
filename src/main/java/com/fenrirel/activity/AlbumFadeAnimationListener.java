/*
 * Animation listener that marks the AlbumActivity as animating while the album list fades, then
 * clears the list's animation and the flag when it ends.
 */
package com.fenrirel.activity;

import android.view.animation.Animation;

class AlbumFadeAnimationListener implements Animation.AnimationListener {
	final AlbumActivity activity;

	AlbumFadeAnimationListener(AlbumActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animation animation) {
		activity.animating = true;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// Clearing detaches the finished animation from the list view.
		activity.albumListView.clearAnimation();
		activity.animating = false;
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
