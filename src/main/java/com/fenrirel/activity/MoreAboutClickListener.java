/*
 * Click handler on MoreActivity that opens AboutActivity with a plain explicit intent, carrying no
 * extras and expecting no result.
 */
package com.fenrirel.activity;

import android.content.Intent;
import android.view.View;

class MoreAboutClickListener implements View.OnClickListener {

    final MoreActivity activity;

    MoreAboutClickListener(MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, AboutActivity.class);
        activity.startActivity(intent);
    }
}
