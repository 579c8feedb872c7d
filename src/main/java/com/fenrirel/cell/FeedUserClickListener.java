/*
 * Opens PersonCenterActivity for the feed author bound at creation. It sends the User object under
 * "user" and its id as a string under "uid", the same extras as the nickname link in FeedCellView.
 */
package com.fenrirel.cell;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fenrirel.activity.PersonCenterActivity;
import com.fenrirel.models.User;

class FeedUserClickListener implements View.OnClickListener {

	private final FeedCellView cell;
	private final User user;

	FeedUserClickListener(FeedCellView feedCellView, User user) {
		cell = feedCellView;
		this.user = user;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(cell.context, PersonCenterActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("user", user);
		bundle.putString("uid", user.getUid() + "");
		intent.putExtras(bundle);
		cell.context.startActivity(intent);
	}
}
