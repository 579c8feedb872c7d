/*
 * Starts MoreActivity from the fragment's activity when the title bar more button, bound in
 * bindListeners, is tapped.
 */
package com.fenrirel.fragment;

import android.content.Intent;
import android.view.View;

import com.fenrirel.activity.MoreActivity;

/**
 * 更多按钮的点击事件响应
 *
 */
class OpenMoreListener implements View.OnClickListener {

	final PersonCenterFragment fragment;

	OpenMoreListener(PersonCenterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		//进入更多页面
		Intent intent = new Intent(fragment.getActivity(), MoreActivity.class);
		fragment.startActivity(intent);

	}

}
