/*
 * Opens the person center for a tapped follow or fan row and passes both the User object and its
 * uid. Before the screen is started for a result, the tapped position is stored on the application
 * as pendingCount and the uid is stored on the activity as targetUid. This state is therefore
 * already in place when the result comes back to FollowPersonActivity.
 */
package com.fenrirel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.fenrirel.app.MainApplication;
import com.fenrirel.models.User;
import com.fenrirel.models.UserRelationShip;

class FollowPersonItemClickListener implements AdapterView.OnItemClickListener {

    final FollowPersonActivity activity;

    FollowPersonItemClickListener(FollowPersonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ((MainApplication) activity.getApplication()).pendingCount = position;
        Intent intent = new Intent(activity, PersonCenterActivity.class);

        // The item comes from the adapter rather than a list on the activity, so the position
        // matches whatever the adapter currently holds.
        UserRelationShip userRelationship = (UserRelationShip) parent.getAdapter().getItem(position);
        User user = userRelationship.getUser();
        Bundle bundle = new Bundle();
        bundle.putSerializable("user", user);
        activity.targetUid = user.getUid();
        // Appending "" turns the uid into its string form for the bundle.
        bundle.putString("uid", activity.targetUid + "");
        intent.putExtras(bundle);

        activity.startActivityForResult(intent, 4369);
    }

}
