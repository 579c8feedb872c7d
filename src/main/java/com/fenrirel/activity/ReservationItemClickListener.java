/*
 * Opens the brand's detail list when a row in the reservation brand list is tapped, passing its
 * city and bbid.
 */
package com.fenrirel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.fenrirel.models.BizBrand;

	class ReservationItemClickListener implements
			AdapterView.OnItemClickListener {

		final ReservationActivity activity;

		ReservationItemClickListener(ReservationActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
			Intent intent = new Intent(activity, ReservationParticularsActivity.class);
			Bundle bundle = new Bundle();
			// Row position i indexes brandList directly, so the list's rows must match brandList
			// one for one.
			bundle.putSerializable("city", ((BizBrand) activity.brandList.get(i)).getCity());
			bundle.putString("bbid", ((BizBrand) activity.brandList.get(i)).getBbid());
			intent.putExtras(bundle);
			activity.startActivity(intent);
		}
	}
