/*
 * Opens the new-comment screen from a dialog, passing the restaurant and its comment tip.
 */
package com.fenrirel.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fenrirel.util.DensityUtil;

class NewCommentClickListener implements View.OnClickListener{

	final RestuantDetailActivity activity;
	private final AlertDialog dialog;
	
	NewCommentClickListener(RestuantDetailActivity activity, AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		// The dialog closes first, even when the checks below stop the screen from opening.
		dialog.dismiss();
		// Both checkLogin(activity, 1) and a loaded biz are required; otherwise nothing opens.
		if(DensityUtil.checkLogin(activity, 1) && activity.biz!=null){
			Intent intent = new Intent(activity,NewCommentActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("biz", activity.biz);
			// commenttip is null while the detail has not loaded.
			bundle.putString("commenttip", activity.bizDetail != null ? activity.bizDetail.getCommenttip() : null);
			intent.putExtras(bundle);
			activity.startActivity(intent);
		}
	}

}
