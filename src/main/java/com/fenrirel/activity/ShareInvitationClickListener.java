/*
 * Submits the invitation card chosen on the order-success screen for this order.
 */
package com.fenrirel.activity;

import android.view.View;

import com.fenrirel.customview.SlideTip;
import com.fenrirel.models.Invitationcardarr;
import com.fenrirel.util.DensityUtil;

class ShareInvitationClickListener implements View.OnClickListener {
	final OrderMenuConfirmSucessActivity activity;

	ShareInvitationClickListener(OrderMenuConfirmSucessActivity pAnonymousOrderMenuConfirmSucessActivity) {
		activity = pAnonymousOrderMenuConfirmSucessActivity;
	}

	public void onClick(View pAnonymousView) {
		// A position of -1 means no theme is selected, which shows a tip instead of submitting.
		if (this.activity.adapter.getSelectedPosition() != -1) {
			// The selected position indexes invitationCards, so the adapter and that list must
			// stay in the same order.
			String picprefix = ((Invitationcardarr) this.activity.invitationCards.get(this.activity.adapter.getSelectedPosition()))
					.getPicsrc().getPicsrc();
			this.activity.presenter.submitInvitationCard(this.activity.oid, this.activity.order.getBookname(), "" + this.activity.order.getBooksex(),
					picprefix, "");
			// The loading dialog is stored on the activity, where it stays reachable after this
			// call returns.
			this.activity.loadingDialog = DensityUtil.showLoadingDialog(this.activity);
		} else {
			new SlideTip(this.activity, "请选择主题", 1500,this.activity. getTitleBar()).show().setStyle(1);
		}
	}
}
