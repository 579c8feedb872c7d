/*
 * Marks the tapped seat row and stores its BizSeatInfo as selectedSeat, the value the confirm
 * button returns under "bizSeatInfo".
 */
package com.fenrirel.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fenrirel.models.BizSeatInfo;

import java.util.Map;

	class SeatInfoItemClickListener implements
			AdapterView.OnItemClickListener {

		final ReservationSelectTimeActivity activity;

		SeatInfoItemClickListener(ReservationSelectTimeActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onItemClick(AdapterView<?> adaterview, View view, int i,
				long l) {
			activity.seatAdapter.setSelected(i);
			activity.seatAdapter.notifyDataSetChanged();
			// Each seatItems entry is a map whose "seatinfo" key holds the BizSeatInfo.
			activity.selectedSeat = (BizSeatInfo) ((Map) activity.seatItems.get(i))
					.get("seatinfo");

		}
	}
