package com.fenrirel.activity;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

class LocationEditorActionListener implements TextView.OnEditorActionListener {
	final SelectFoodMemoryLocation activity;

	LocationEditorActionListener(SelectFoodMemoryLocation activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Handles the search action and also IME_ACTION_UNSPECIFIED, which a hardware Enter key produces.
		if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
			// Calls refreshList, then hides the keyboard. Returning true consumes the
			// action.
			activity.refreshList();
			// 隐藏键盘
			InputMethodManager manager = ((InputMethodManager) activity
					.getSystemService(Context.INPUT_METHOD_SERVICE));
			manager.hideSoftInputFromWindow(activity.searchEditText.getWindowToken(), 0);
			return true;
		}

		return false;
	}
}
