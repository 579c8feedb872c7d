/*
 * Forwards each RadioGroup checked change to MyCollectAcitivity.switchFragment, passing the
 * checked button's id unchanged so the activity picks the fragment.
 */
package com.fenrirel.activity;

import android.widget.RadioGroup;

class CollectTabChangeListener implements RadioGroup.OnCheckedChangeListener {

    final MyCollectAcitivity activity;

    CollectTabChangeListener(MyCollectAcitivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int selectId) {
        activity.switchFragment(selectId);
    }
}
