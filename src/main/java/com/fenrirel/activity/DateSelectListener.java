/*
 * Reacts to a tap in the horizontal date strip: it marks the date as selected, stores it formatted
 * as eatDate, refreshes the summary and asks for that date's discount periods.
 */
package com.fenrirel.activity;

import android.view.View;

import com.fenrirel.customview.hlistview.widget.HorizontalAdapter;
import com.fenrirel.customview.hlistview.widget.OnHorizontalItemClickListener;

import java.util.Date;

	class DateSelectListener implements OnHorizontalItemClickListener {

		final ReservationSelectTimeActivity activity;

		DateSelectListener(ReservationSelectTimeActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onItemClick(HorizontalAdapter<?> adapter, View view,
				int i, long l) {
			activity.dateAdapter.setSelected(i);
			activity.dateAdapter.notifyDataSetChanged();
			// Moves the list to the position before the tapped one, e.g. 2 after tapping index 3.
			activity.dateList.setSelection(i - 1);
			// dates must hold Date objects at the same indices as the strip's items.
			activity.eatDate = activity.dateFormat.format((Date) activity.dates.get(i));
			activity.showSummary();
			activity.bookingRequest.getDiscountPeriod(activity.bizId, activity.eatDate, "");
		}
	}
