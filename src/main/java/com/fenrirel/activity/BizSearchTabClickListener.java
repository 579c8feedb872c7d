/*
 * Click handler for the price tab: it opens the condition panel on the price section or, if the
 * panel is already open on price, closes it and unchecks the button.
 */
package com.fenrirel.activity;

import android.view.View;

class BizSearchTabClickListener implements View.OnClickListener {
	final BizSearchActivity activity;

	BizSearchTabClickListener(BizSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.conditionShown) {
			activity.hideConditionPanel();
			// The panel was open on another tab and has just been hidden, so it is reopened on
			// price and the tap switches tabs rather than closing.
			if (activity.conditionHolder != SearchTab.three) {
				activity.showConditionPanel();
				activity.conditionHolder = SearchTab.three;
				activity.showPricePanel();
				activity.priceButton.setChecked(true);
			} else {
				activity.priceButton.setChecked(false);
			}
		} else {
			activity.showConditionPanel();
			activity.conditionHolder = SearchTab.three;
			activity.showPricePanel();
			activity.priceButton.setChecked(true);
		}
	}
}
