package com.fenrirel.fragment;

import android.content.Intent;
import android.view.View;

import com.fenrirel.activity.MyInformationActivity;

/**
 * Opens MyInformationActivity with no extras, the same target as MyInformationClickListener.
 */
class MyInformationAltClickListener implements View.OnClickListener
{

    final PersonCenterFragment fragment;

    MyInformationAltClickListener(PersonCenterFragment paramPersonCenterFragment)
    {
        this.fragment = paramPersonCenterFragment;
    }

    @Override
    public void onClick(View paramView)
    {
        Intent localIntent = new Intent(this.fragment.getActivity(), MyInformationActivity.class);
        this.fragment.startActivity(localIntent);
    }
}
