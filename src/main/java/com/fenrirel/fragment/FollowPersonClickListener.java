package com.fenrirel.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fenrirel.activity.FollowPersonActivity;
import com.fenrirel.util.PrefUtils;

/**
 * Opens the follow list for the signed-in user, flagged as the fans view.
 */
class FollowPersonClickListener implements View.OnClickListener {

    final PersonCenterFragment fragment;

    FollowPersonClickListener(PersonCenterFragment paramPersonCenterFragment) {
        this.fragment = paramPersonCenterFragment;
    }

    @Override
    public void onClick(View paramView) {
        Intent localIntent = new Intent(this.fragment.getActivity(), FollowPersonActivity.class);
        Bundle localBundle = new Bundle();
        // Falls back to an empty uid when none is stored in preferences.
        localBundle.putString("uid", PrefUtils.getString("uid", ""));
        localBundle.putBoolean("isfans", true);
        localIntent.putExtras(localBundle);
        this.fragment.startActivity(localIntent);
    }

}
