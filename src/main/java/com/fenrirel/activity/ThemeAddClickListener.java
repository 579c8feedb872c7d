/*
 * Creates a new food-memory theme from the typed name and hands it back through finishWithResult.
 */
package com.fenrirel.activity;

import android.view.View;

import com.fenrirel.customview.SlideTip;
import com.fenrirel.models.FoodMemory;

class ThemeAddClickListener implements View.OnClickListener {
	final SelectFoodMemoryThemeActivity activity;

	ThemeAddClickListener(SelectFoodMemoryThemeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String name = activity.newThemeEditText.getText().toString().trim();
		// A blank or whitespace-only name shows a 1.5-second tip; otherwise the memory gets fmid
		// "0" and the trimmed name.
		if (name.equals("")) {
			new SlideTip(activity, "食记名不能为空", 1500, activity.getTitleBar())
					.show().setStyle(1);
		} else {
			FoodMemory memory = new FoodMemory();
			memory.setFmid("0");
			memory.setName(activity.newThemeEditText.getText().toString()
					.trim());
			activity.finishWithResult(memory);
		}
	}
}
