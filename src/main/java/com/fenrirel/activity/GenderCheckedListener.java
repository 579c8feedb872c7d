/*
 * Turns the checked gender radio button into the order's booksex code.
 */
package com.fenrirel.activity;

import android.widget.RadioGroup;

import com.fenrirel.R;

	class GenderCheckedListener implements RadioGroup.OnCheckedChangeListener {

		final ReservationsActivity activity;

		GenderCheckedListener(ReservationsActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			switch (checkedId) {
			// The male button gives 1 and the female button gives 2; any other id leaves booksex
			// as it was.
			case R.id.rb_activity_reservations_male:
				activity.order.setBooksex(1);
				break;
			case R.id.rb_activity_reservations_female:
				activity.order.setBooksex(2);
				break;
			}
		}
	}
