/*
 * Opens a dialog with a wheel for choosing how many people will dine, from 1 up to the activity's
 * limitNum. Confirm and cancel are handled by separate listeners that receive this one, and the
 * confirm side reaches the activity through it.
 */
package com.fenrirel.activity;

import android.view.View;

import com.fenrirel.R;
import com.fenrirel.adapter.WheelStringAdapter;
import com.fenrirel.customview.CustomDialog;
import com.fenrirel.customview.DialogBuilder;
import com.fenrirel.customview.wheel.WheelView;

import java.util.ArrayList;
import java.util.List;

	class PeopleCountClickListener implements View.OnClickListener {

		final ReservationSelectTimeActivity activity;

		PeopleCountClickListener(ReservationSelectTimeActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {

			DialogBuilder builder = new DialogBuilder(activity);
			builder.setTitle("选择就餐人数");
			View view = activity.getLayoutInflater().inflate(
					R.layout.dialog_reservation_peoplecount, null);
			WheelView wheelView = (WheelView) view
					.findViewById(R.id.wheelview_dialog_resvation_people);
			List<String> list = new ArrayList<String>();
			// Entry k holds the text of k + 1, so with limitNum 6 the wheel reads 1 to 6.
			for (int i = 1; i <= activity.limitNum; i++) {
				list.add(new StringBuilder(String.valueOf(i)).toString());
			}
			// With cyclic on, scrolling past the last count wraps back to 1.
			wheelView.setCyclic(true);
			wheelView.setViewAdapter(new WheelStringAdapter(activity, list));
			// Shifted by one because index 0 shows 1: dinnerNum 4 puts the wheel on index 3,
			// showing 4.
			wheelView.setCurrentItem(activity.dinnerNum - 1);
			builder.setCustomView(view);
			builder.setPositiveButton("确定", new PeopleCountConfirmListener(this, wheelView));
			builder.setNegativeButton("取消", new PeopleCountCancelListener(this));
			CustomDialog customDialog = builder.create();
			// A stray touch outside the dialog does not close it.
			customDialog.setCanceledOnTouchOutside(false);
			customDialog.show();

		}
	}
