/*
 * Forwards the id of the newly checked radio button to the activity, which picks the fragment to
 * show from that id.
 */
package com.fenrirel.activity;

import android.widget.RadioGroup;

	class QuickFindCheckedListener implements RadioGroup.OnCheckedChangeListener {

		final QuickFindRestaurantActivity activity;

		QuickFindCheckedListener(QuickFindRestaurantActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
			activity.showFragment(checkedId);
		}
	}
