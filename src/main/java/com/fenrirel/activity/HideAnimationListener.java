/*
 * Listens to the panel's hide animation: isLocked holds while it runs, and at the end the
 * animation is cleared and the condition layout is set to GONE.
 */
package com.fenrirel.activity;

import android.view.View;
import android.view.animation.Animation;

class HideAnimationListener implements Animation.AnimationListener{

	final RestaurantAcitivity activity;
	
	HideAnimationListener(RestaurantAcitivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onAnimationEnd(Animation animation) {
		activity.isLocked = false;
		activity.conditionContainer.clearAnimation();
		// With GONE, conditionLayout.isShown() becomes false, which FilterDialogClickListener
		// checks before opening its dialog.
		activity.conditionLayout.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}

	@Override
	public void onAnimationStart(Animation animation) {
		activity.isLocked = true;
	}

}
