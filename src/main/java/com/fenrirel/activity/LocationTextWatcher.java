/*
 * Shows the clear button when the search field goes from empty to non-empty, and hides it on the
 * reverse.
 */
package com.fenrirel.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class LocationTextWatcher implements TextWatcher {
	final SelectFoodMemoryLocation activity;
	int lastLength;

	LocationTextWatcher(SelectFoodMemoryLocation activity) {
		this.activity = activity;
		this.lastLength = 0;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void beforeTextChanged(CharSequence text, int start, int count,
			int after) {
		lastLength = text.length();
	}

	@Override
	public void afterTextChanged(Editable text) {
		// Acts only on these transitions, using the length saved in beforeTextChanged: going from
		// "" to "a" shows the button, while "ab" to "abc" changes nothing.
		if (text.toString().length() > 0 && lastLength == 0) {
			activity.clearView.setVisibility(View.VISIBLE);
		} else if (text.toString().length() == 0 && lastLength > 0) {
			activity.clearView.setVisibility(View.GONE);
		}
	}
}
