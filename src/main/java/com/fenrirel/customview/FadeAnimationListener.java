/*
 * Second step of the SlideTip animation chain: when the hold animation ends, it puts the slide-out
 * animation on the tip text and starts it.
 */
package com.fenrirel.customview;

import android.view.animation.Animation;

class FadeAnimationListener implements Animation.AnimationListener {
	final SlideTip tip;

	FadeAnimationListener(SlideTip tip) {
		this.tip = tip;
	}

	public void onAnimationEnd(Animation animation) {
		tip.tipText.setAnimation(tip.slideOutAnimation);
		tip.slideOutAnimation.start();
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationStart(Animation animation) {
	}
}
