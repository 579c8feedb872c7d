/*
 * Click handler that opens the personal-information activity from the person center fragment. The
 * intent carries no extras, and MyInformationAltClickListener does the same.
 */
package com.fenrirel.fragment;

import android.content.Intent;
import android.view.View;

import com.fenrirel.activity.MyInformationActivity;

class MyInformationClickListener implements View.OnClickListener {

    final PersonCenterFragment fragment;

    MyInformationClickListener(PersonCenterFragment personCenterFragment)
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
