/*
 * Opens the invitation-letter screen for a placed order, passing the booking name and sex taken
 * from the order.
 */
package com.fenrirel.activity;

import android.content.Intent;
import android.view.View;

class InvitationLetterClickListener implements View.OnClickListener {
	final OrderMenuConfirmSucessActivity activity;

	InvitationLetterClickListener(OrderMenuConfirmSucessActivity pAnonymousOrderMenuConfirmSucessActivity) {
		activity = pAnonymousOrderMenuConfirmSucessActivity;
	}

	public void onClick(View pAnonymousView) {
		Intent intent = new Intent(this.activity, InvitationletterActivity.class);
		intent.putExtra("truename", this.activity.order.getBookname());
		// Prefixing with an empty string turns the sex value into text, so this extra is always a
		// String; for example 1 becomes "1".
		intent.putExtra("sex", "" + this.activity.order.getBooksex());
		this.activity.startActivity(intent);
	}
}
