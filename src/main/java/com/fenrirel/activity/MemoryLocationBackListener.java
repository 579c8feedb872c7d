/*
 * Back-button handler that finishes SelectFoodMemoryLocation without setting a result, so no biz
 * is handed back.
 */
package com.fenrirel.activity;

import android.view.View;

class MemoryLocationBackListener implements View.OnClickListener {
	final SelectFoodMemoryLocation activity;

	MemoryLocationBackListener(SelectFoodMemoryLocation activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
