/*
 * Handles a tap in one of several time-slot grids: it keeps a single selection across all the
 * grids, reads the slot's time and discount, and rebuilds the seat choices and the summary.
 */
package com.fenrirel.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fenrirel.adapter.TimeSlotAdapter;

import java.util.Map;

	class TimeSlotItemClickListener implements
			AdapterView.OnItemClickListener {

		final ReservationSelectTimeActivity activity;

		TimeSlotItemClickListener(ReservationSelectTimeActivity activity, TimeSlotAdapter timeSlotAdapter) {
			this.activity = activity;
			this.adapter = timeSlotAdapter;
		}

		@Override
		public void onItemClick(AdapterView<?> adapterView, View view, int i,
				long l) {
			// Clear the selection in every time grid before selecting in this one
			for (TimeSlotAdapter adapter : activity.gridAdapters) {
				adapter.setSelected(-1);
				adapter.notifyDataSetChanged();
			}
			// adapter is the grid this listener was built for, so the highlight lands only in the
			// tapped grid.
			adapter.setSelected(i);
			adapter.notifyDataSetChanged();
			Map<?,?> tempMap = (Map<?,?>) (adapterView.getAdapter()).getItem(i);
			activity.eatTime = (String) (tempMap.get("time"));

                // The item map must hold a Double under "discount", or the cast fails.
                activity.discount=(Double)tempMap.get("discount");

			// The seats are rebuilt for the new slot, then the summary is redrawn.
			activity.buildSeatItems();
			activity.showSummary();
		}

		private final TimeSlotAdapter adapter;
	}
