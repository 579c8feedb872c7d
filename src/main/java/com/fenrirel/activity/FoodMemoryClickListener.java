/*
 * Opens the detail screen for one food memory; the memory is bound when the listener is created.
 */
package com.fenrirel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fenrirel.models.FoodMemory;

class FoodMemoryClickListener implements View.OnClickListener{

	final RestuantDetailActivity activity;
	private final FoodMemory foodMemory;
	
	FoodMemoryClickListener(RestuantDetailActivity activity, FoodMemory foodMemory) {
		this.activity = activity;
		this.foodMemory = foodMemory;
	}
	
	@Override
	public void onClick(View v) {
		
		Intent intent = new Intent(activity, FoodRecordDetailActivity.class);
		Bundle bundle = new Bundle();
		// The receiver gets the memory's id under "fid" and the whole object under "foodmemory".
		bundle.putString("fid", foodMemory.getFmid());
		bundle.putSerializable("foodmemory", foodMemory);
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}

}
