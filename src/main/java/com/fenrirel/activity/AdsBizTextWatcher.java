package com.fenrirel.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

/**
 * Counts down the characters left of the 140 that a Sina Weibo share allows; the count goes
 * negative past the limit, which the share button refuses.
 */
class AdsBizTextWatcher implements TextWatcher {
	final AdsBizActivity activity;
	private final TextView countText;

	AdsBizTextWatcher(AdsBizActivity activity, TextView countText) {
		this.activity = activity;
		this.countText = countText;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		activity.sinaMaxLength = 140 - s.length();
		countText.setText("" + activity.sinaMaxLength);
	}
}
