/*
 * Back-button handler that finishes SelectFoodMemoryThemeActivity without going through
 * finishWithResult, so no theme is returned.
 */
package com.fenrirel.activity;

import android.view.View;

class ThemeBackListener implements View.OnClickListener {
	final SelectFoodMemoryThemeActivity activity;

	ThemeBackListener(SelectFoodMemoryThemeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
