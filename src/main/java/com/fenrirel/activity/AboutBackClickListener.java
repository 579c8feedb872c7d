/*
 * Finishes the held AboutActivity when the back view is tapped, which returns the user to the
 * previous screen.
 */
package com.fenrirel.activity;

import android.view.View;

class AboutBackClickListener implements View.OnClickListener {

    final AboutActivity activity;

    AboutBackClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
