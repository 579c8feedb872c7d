/*
 * Opens the person center for a tapped contact match and passes the match's uid in the bundle. The
 * row position indexes the activity's matchedUsers list directly, with no header offset.
 */
package com.fenrirel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.fenrirel.models.UserExist;

class FindFriendsItemClickListener implements AdapterView.OnItemClickListener {

    final FindFriendsActivity activity;

    FindFriendsItemClickListener(FindFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        UserExist friend = (UserExist) activity.matchedUsers.get(position);
        // Rows whose isexist flag equals "0" do nothing on tap, and any other value opens the
        // profile.
        if (!friend.getIsexist().equals("0")) {
            Intent intent = new Intent(activity, PersonCenterActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("uid", friend.getUid());
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }
    }

}
