/*
 * Opens RestuantDetailActivity for a tapped row of MyBizCollectFragment's followed-biz list.
 */
package com.fenrirel.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.fenrirel.activity.RestuantDetailActivity;
import com.fenrirel.models.Biz;

class BizListItemClickListener implements AdapterView.OnItemClickListener {
	final MyBizCollectFragment owner;

	BizListItemClickListener(MyBizCollectFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// skip the list header
		position -= 1;
		// After the one-row shift, position 1 maps to bizList index 0. That Biz and its bid are
		// passed under "biz" and "bid".
		Intent intent = new Intent(this.owner.getActivity(),
				RestuantDetailActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("biz", owner.bizList.get(position));
		bundle.putString("bid", ((Biz) this.owner.bizList.get(position)).getBid());
		intent.putExtras(bundle);
		this.owner.startActivity(intent);
	}
}
