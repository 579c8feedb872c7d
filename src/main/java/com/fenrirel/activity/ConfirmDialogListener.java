package com.fenrirel.activity;

import android.app.AlertDialog;
import android.view.View;

	class ConfirmDialogListener implements View.OnClickListener {

		final ShareDialogClickListener listener;

		ConfirmDialogListener(ShareDialogClickListener listener, AlertDialog dialog) {
			this.listener = listener;
			this.dialog = dialog;
		}

		@Override
		public void onClick(View v) {
			// Shares to WeChat Moments through the outer listener's activity, then closes the dialog.
			listener.activity.shareToMoments();
			dialog.dismiss();
		}

		private final AlertDialog dialog;
	}
