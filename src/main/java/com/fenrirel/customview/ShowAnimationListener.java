/*
 * First step of the SlideTip animation chain: when the slide-in animation ends, it puts the hold
 * animation on the tip text and starts it.
 */
package com.fenrirel.customview;

import android.view.animation.Animation;

class ShowAnimationListener implements Animation.AnimationListener {
	final SlideTip tip;

	ShowAnimationListener(SlideTip tip) {
		this.tip = tip;
	}

	public void onAnimationEnd(Animation animation) {
		tip.tipText.setAnimation(tip.fadeAnimation);
		tip.fadeAnimation.start();
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationStart(Animation animation) {
	}
}
