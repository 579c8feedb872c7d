/*
 * Clear-button handler that empties the location search field by setting its text to an empty
 * string.
 */
package com.fenrirel.activity;

import android.view.View;

class ClearTextListener implements View.OnClickListener {
	final SelectFoodMemoryLocation activity;

	ClearTextListener(SelectFoodMemoryLocation activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.searchEditText.setText("");
	}
}
