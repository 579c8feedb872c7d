/*
 * Back-button handler that finishes SelectCityActivity without setting a result before it closes.
 */
package com.fenrirel.activity;

import android.view.View;

class CityBackListener implements View.OnClickListener {
	final SelectCityActivity activity;

	CityBackListener(SelectCityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
