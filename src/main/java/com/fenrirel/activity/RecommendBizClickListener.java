/*
 * Opens another restaurant's detail screen from the recommended list, using the same "biz" and
 * "bid" extras as the main list; the Biz is bound when the listener is created.
 */
package com.fenrirel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fenrirel.models.Biz;

class RecommendBizClickListener implements View.OnClickListener{

	final RestuantDetailActivity activity;
	private final Biz biz;
	
	RecommendBizClickListener(RestuantDetailActivity activity, Biz biz) {
		this.activity = activity;
		this.biz = biz;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity,RestuantDetailActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("biz", biz);
		bundle.putString("bid", biz.getBid());
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}

}
