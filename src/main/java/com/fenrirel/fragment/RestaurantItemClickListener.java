/*
 * Opens the restaurant detail screen for a tapped row, passing the Biz object and its bid as
 * extras.
 */
package com.fenrirel.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.fenrirel.activity.RestuantDetailActivity;

import java.io.Serializable;

class RestaurantItemClickListener implements AdapterView.OnItemClickListener {
    final NearbyRestaurantFragment fragment;

    RestaurantItemClickListener(NearbyRestaurantFragment nearbyrestaurantfragment)
    {
        fragment = nearbyrestaurantfragment;
    }

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// List positions run one ahead of bizList, so position 1 opens bizList[0]. Position 0
		// gives -1, which ArrayList.get rejects with an exception.
		int index = position - 1;
		Intent intent = new Intent(fragment.getActivity(), RestuantDetailActivity.class);
		Bundle bundle = new Bundle();
		// The cast throws ClassCastException unless the stored Biz is Serializable at run time.
		bundle.putSerializable("biz", (Serializable) fragment.bizList.get(index));
		bundle.putString("bid", fragment.bizList.get(index).getBid());
		
		intent.putExtras(bundle);
		fragment.startActivity(intent);
	}
}
