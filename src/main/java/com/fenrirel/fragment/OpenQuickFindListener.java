/*
 * Click listener for the quick-find title bar item. It opens QuickFindRestaurantActivity using the
 * fragment's activity as the context and starts it through the fragment, the same as the header
 * view's own handler.
 */
package com.fenrirel.fragment;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.fenrirel.activity.QuickFindRestaurantActivity;

class OpenQuickFindListener implements OnClickListener {
    final HomeBookFragment fragment;

    OpenQuickFindListener(HomeBookFragment homeBookFragment) {
        this.fragment = homeBookFragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.fragment.getActivity(), QuickFindRestaurantActivity.class);
        this.fragment.startActivity(intent);
    }
}
