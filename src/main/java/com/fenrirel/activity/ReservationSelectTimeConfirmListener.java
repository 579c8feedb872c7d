/*
 * Confirms the time selection: without a seat it shows a warning and stays open; otherwise it
 * hands the choice back to the caller and closes.
 */
package com.fenrirel.activity;

import android.content.Intent;
import android.view.View;

import com.fenrirel.customview.SlideTip;

	class ReservationSelectTimeConfirmListener implements View.OnClickListener {

		final ReservationSelectTimeActivity activity;

		ReservationSelectTimeConfirmListener(ReservationSelectTimeActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View view) {
			if (!activity.hasSeat) {
				// The warning is shown for 1500 ms under the title bar.
				new SlideTip(activity, "该时间段没有桌位,请重新选择！", 1500, activity.getTitleBar()).show().setStyle(1);
				return;
			} else {
				Intent intent = new Intent();
				intent.putExtra("dinnernum", activity.dinnerNum);
				intent.putExtra("eatTime", activity.eatTime);
				intent.putExtra("eatDate", activity.eatDate);
				intent.putExtra("discount", activity.discount);
				intent.putExtra("bizSeatInfo", activity.selectedSeat);
				// -1 is RESULT_OK; the caller gets dinnernum, eatTime, eatDate, discount and
				// bizSeatInfo.
				activity.setResult(-1, intent);
				activity.finish();
				return;
			}
		}
	}
