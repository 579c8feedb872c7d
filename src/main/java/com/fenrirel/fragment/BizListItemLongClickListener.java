/*
 * Long-pressing a followed biz opens a non-cancelable confirmation dialog naming it. Confirming
 * goes to CancelFollowConfirmListener; cancelling goes to DismissDialogListener.
 */
package com.fenrirel.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.fenrirel.customview.CustomDialog;
import com.fenrirel.customview.DialogBuilder;
import com.fenrirel.models.Biz;

class BizListItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final MyBizCollectFragment owner;

	BizListItemLongClickListener(MyBizCollectFragment owner) {
		this.owner = owner;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position,
			long id) {
		position -= 1;
		Biz biz = (Biz) this.owner.bizList.get(position);
		// The index is stored so that MyBizCollectFragment.onSuccess can remove this row once
		// "bizAction_del" succeeds.
		this.owner.selectedPosition = position;
		DialogBuilder builder = new DialogBuilder(this.owner.getActivity());
		builder.setTitle("取消关注");
		builder.setMessage("确定取消关注  " + biz.getName() + "?");
		builder.setPositiveButton("确定", new CancelFollowConfirmListener(
						this, biz));
		builder.setNegativeButton("取消", new DismissDialogListener(this));
		CustomDialog dialog = builder.create();
		// Touches outside the dialog do not close it, so only the two buttons can.
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
		// Returning true consumes the long press.
		return true;
	}
}
