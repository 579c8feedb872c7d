/*
 * Starts the collection activity from the person center fragment when clicked. Nothing is passed
 * along in the intent.
 */
package com.fenrirel.fragment;

import android.content.Intent;
import android.view.View;

import com.fenrirel.activity.MyCollectAcitivity;

class MyCollectClickListener implements View.OnClickListener {

    final PersonCenterFragment fragment;

    MyCollectClickListener(PersonCenterFragment _fragment)
    {
        this.fragment = _fragment;
    }

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(this.fragment.getActivity(), MyCollectAcitivity.class);
        this.fragment.startActivity(intent);
    }

}
