/*
 * Click listener for the quick-book title bar item. It opens QuickBookSearchActivity using the
 * fragment's activity as the context and starts it through the fragment, the same as the header
 * view's own handler.
 */
package com.fenrirel.fragment;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.fenrirel.activity.QuickBookSearchActivity;

class OpenQuickBookListener implements OnClickListener {
    final HomeBookFragment fragment;

    OpenQuickBookListener(HomeBookFragment homeBookFragment) {
        this.fragment = homeBookFragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.fragment.getActivity(), QuickBookSearchActivity.class);
        this.fragment.startActivity(intent);
    }
}
