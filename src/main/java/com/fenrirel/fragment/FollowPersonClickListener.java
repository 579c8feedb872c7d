/*
 * Opens the follow-person screen for the uid stored in preferences, with isfans set to true.
 */
package com.fenrirel.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fenrirel.activity.FollowPersonActivity;
import com.fenrirel.util.PrefUtils;

class FollowPersonClickListener implements View.OnClickListener {

    final PersonCenterFragment fragment;

    FollowPersonClickListener(PersonCenterFragment personCenterFragment) {
        this.fragment = personCenterFragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.fragment.getActivity(), FollowPersonActivity.class);
        Bundle bundle = new Bundle();
        // If no 'uid' preference is stored, an empty string is passed on as the uid.
        bundle.putString("uid", PrefUtils.getString("uid", ""));
        bundle.putBoolean("isfans", true);
        intent.putExtras(bundle);
        this.fragment.startActivity(intent);
    }

}
