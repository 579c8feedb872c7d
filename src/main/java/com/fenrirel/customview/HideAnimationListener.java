/*
 * Last step of the SlideTip animation chain: when the slide-out animation ends, it removes the
 * tip's container from the window manager.
 */
package com.fenrirel.customview;

import android.view.animation.Animation;

class HideAnimationListener implements Animation.AnimationListener {
	final SlideTip tip;

	HideAnimationListener(SlideTip tip) {
		this.tip = tip;
	}

	public void onAnimationEnd(Animation animation) {
		tip.windowManager.removeView(tip.container);
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationStart(Animation animation) {
	}
}
