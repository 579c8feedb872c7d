/*
 * Opens the tapped follower's PersonCenterActivity for result 4369, first saving the row position
 * in MainApplication.pendingCount and the user's id in activity.targetUid.
 */
package com.fenrirel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.fenrirel.app.MainApplication;
import com.fenrirel.models.User;
import com.fenrirel.models.UserRelationShip;

class FollowPersonItemClickListener2 implements AdapterView.OnItemClickListener {
	final SegmentFollowPersonActivity activity;

	FollowPersonItemClickListener2(SegmentFollowPersonActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		((MainApplication) activity.getApplication()).pendingCount = position;
		Intent intent = new Intent(activity, PersonCenterActivity.class);
		// The item comes from parent.getAdapter(), the same adapter the position was counted in,
		// so no offset is applied.
		UserRelationShip relationShip = (UserRelationShip) parent.getAdapter().getItem(position);
		User user = relationShip.getUser();
		Bundle bundle = new Bundle();
		bundle.putSerializable("user", user);
		activity.targetUid = user.getUid();
		// The uid also goes in as a string via concatenation, so 42 becomes "42".
		bundle.putString("uid", activity.targetUid + "");
		intent.putExtras(bundle);
		activity.startActivityForResult(intent, 4369);
	}
}
