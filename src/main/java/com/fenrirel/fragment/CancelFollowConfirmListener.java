/*
 * Positive button of the long-press dialog. It dismisses the dialog, then posts action "2" for the
 * biz's bid under the type "bizAction_del".
 */
package com.fenrirel.fragment;

import android.content.DialogInterface;

import com.fenrirel.models.Biz;

class CancelFollowConfirmListener implements DialogInterface.OnClickListener {
	final BizListItemLongClickListener owner;
	private final Biz biz;

	CancelFollowConfirmListener(BizListItemLongClickListener owner, Biz biz) {
		this.owner = owner;
		this.biz = biz;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// MyBizCollectFragment handles "bizAction_del": it shows a loading dialog on start,
		// removes selectedPosition on success and closes the dialog on finish.
		owner.owner.bizService.postBizAction(biz.getBid(), "2", "bizAction_del");
	}
}
