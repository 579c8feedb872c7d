/*
 * Handles taps on the dialog's positive button, forwarding them to the builder's positiveListener
 * with the dialog and BUTTON_POSITIVE.
 */
package com.fenrirel.customview;

import android.content.DialogInterface;
import android.view.View;

class PositiveClickListener implements View.OnClickListener {
	final DialogBuilder builder;
	private final CustomDialog dialog;

	PositiveClickListener(DialogBuilder builder, CustomDialog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	public void onClick(View v) {
		builder.positiveListener.onClick(dialog,
				DialogInterface.BUTTON_POSITIVE);
	}
}
