/*
 * Opens FollowPersonActivity for the stored user when the attention row is tapped.
 */
package com.fenrirel.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fenrirel.activity.FollowPersonActivity;
import com.fenrirel.util.PrefUtils;

/**
 * 我的关注页面的关注页面的点击事件响应
 *
 */
class OpenFollowListener implements View.OnClickListener {

	final PersonCenterFragment fragment;

	OpenFollowListener(PersonCenterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		//进入到关注页面
        Intent intent =new Intent(fragment.getActivity(), FollowPersonActivity.class); 
        Bundle bundle = new Bundle();
        // The uid comes from preferences, with an empty string when none is stored. isfans is
        // fixed to false here, and the fans row is wired to FollowPersonClickListener instead.
        bundle.putString("uid", PrefUtils.getString("uid", ""));
        bundle.putBoolean("isfans", false);
        intent.putExtras(bundle);
        fragment.startActivity(intent); 

	}

}
