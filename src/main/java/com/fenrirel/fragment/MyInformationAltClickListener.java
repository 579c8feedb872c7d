/*
 * Starts the personal-information activity from the person center fragment on click, with no
 * extras. It behaves the same as MyInformationClickListener.
 */
package com.fenrirel.fragment;

import android.content.Intent;
import android.view.View;

import com.fenrirel.activity.MyInformationActivity;

class MyInformationAltClickListener implements View.OnClickListener
{

    final PersonCenterFragment fragment;

    MyInformationAltClickListener(PersonCenterFragment personCenterFragment)
    {
        this.fragment = personCenterFragment;
    }

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(this.fragment.getActivity(), MyInformationActivity.class);
        this.fragment.startActivity(intent);
    }
}
