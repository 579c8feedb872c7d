/*
 * Handles taps on the dialog's negative button, forwarding them to the builder's negativeListener
 * with the dialog and BUTTON_NEGATIVE.
 */
package com.fenrirel.customview;

import android.content.DialogInterface;
import android.view.View;

class NegativeClickListener implements View.OnClickListener {
	final DialogBuilder builder;
	private final CustomDialog dialog;

	NegativeClickListener(DialogBuilder builder, CustomDialog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	public void onClick(View v) {
		builder.negativeListener.onClick(dialog,
				DialogInterface.BUTTON_NEGATIVE);
	}
}
