/*
 * Opens the restaurant detail screen for the tapped row, passing the Biz itself under "biz" and
 * its id under "bid".
 */
package com.fenrirel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.fenrirel.models.Biz;

import java.io.Serializable;

	class ReservationParticularsItemClickListener implements
			AdapterView.OnItemClickListener {

		final ReservationParticularsActivity activity;

		ReservationParticularsItemClickListener(ReservationParticularsActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
			Intent intent = new Intent(activity, RestuantDetailActivity.class);
			Bundle bundle = new Bundle();
			// i indexes bizList directly, so rows must line up with bizList and each entry must be
			// a Biz.
			bundle.putSerializable("biz", (Serializable) activity.bizList.get(i));
			bundle.putString("bid", ((Biz) activity.bizList.get(i)).getBid());
			intent.putExtras(bundle);
			activity.startActivity(intent);
		}
	}
