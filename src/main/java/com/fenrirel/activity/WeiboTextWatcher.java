package com.fenrirel.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

/**
 * Counts down the characters left of the 140 a Sina Weibo share allows; the count goes negative
 * when the text is too long, which the share button then refuses.
 */
class WeiboTextWatcher implements TextWatcher {

	final FoodRecordDetailActivity activity;
	private final TextView countText;

	WeiboTextWatcher(FoodRecordDetailActivity activity, TextView countText) {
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
		activity.textCount = 140 - s.length();
		countText.setText("" + activity.textCount);
	}
}
