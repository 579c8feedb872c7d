/*
 * Closes the food memory business screen by finishing its activity when the back view is clicked.
 */
package com.fenrirel.activity;

import android.view.View;

class FoodmemorybizBackClickListener implements View.OnClickListener{
	final FoodmemorybizActivity activity;

	FoodmemorybizBackClickListener(final FoodmemorybizActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
	
}
