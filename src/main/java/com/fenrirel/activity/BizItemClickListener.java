/*
 * Handles a tap on a restaurant entry in the quick-book search: it records the tapped Biz as the
 * activity's selection and then, only if the login check passes, opens one of two detail screens
 * with the Biz in the extras.
 */
package com.fenrirel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fenrirel.models.Biz;
import com.fenrirel.util.DensityUtil;

	class BizItemClickListener implements View.OnClickListener {

		final QuickBookSearchActivity activity;

		private final Biz biz;

		BizItemClickListener(QuickBookSearchActivity activity, Biz biz) {
			this.activity = activity;
			this.biz = biz;
		}

		@Override
		public void onClick(View v) {
			// Set before the login check, so the selection is stored even when the check fails.
			activity.selectedBiz = biz;
			if (DensityUtil.checkLogin(activity, 2)) {
				// Bookable or reachable by phone: open the quick-book detail page
				if (activity.selectedBiz.getIsbook() == 1
						|| !activity.selectedBiz.getTel().equals("")) {
					Intent intent = new Intent(activity,
							QuickBookBizDetailActivity.class);
					Bundle bundle = new Bundle();
					bundle.putSerializable("biz", activity.selectedBiz);
					intent.putExtras(bundle);
					activity.startActivity(intent);
				} else {
					// Neither bookable nor with a phone number: this detail screen also gets the
					// id under "bid".
					Intent intent = new Intent(activity,
							RestuantDetailActivity.class);
					Bundle bundle = new Bundle();
					bundle.putSerializable("biz", activity.selectedBiz);
					bundle.putString("bid", activity.selectedBiz.getBid());
					intent.putExtras(bundle);
					activity.startActivity(intent);
				}
			}
		}
	}
