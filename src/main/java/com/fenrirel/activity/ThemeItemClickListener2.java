/*
 * Returns the tapped existing theme to the caller through the activity's finishWithResult.
 */
package com.fenrirel.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fenrirel.models.FoodMemory;

class ThemeItemClickListener2 implements AdapterView.OnItemClickListener {
	final SelectFoodMemoryThemeActivity activity;

	ThemeItemClickListener2(SelectFoodMemoryThemeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		// The position is one ahead of memoryList, so position 1 picks memoryList index 0.
		FoodMemory memory = activity.memoryList.get(pos - 1);
		activity.finishWithResult(memory);
	}
}
