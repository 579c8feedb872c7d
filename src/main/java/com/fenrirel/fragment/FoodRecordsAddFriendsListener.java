/*
 * Opens the find-friends screen for the given fragment when tapped, but only if the login check
 * with argument 1 passes; otherwise nothing is started.
 */
package com.fenrirel.fragment;

import android.content.Intent;
import android.view.View;

import com.fenrirel.activity.FindFriendsActivity;
import com.fenrirel.util.DensityUtil;

class FoodRecordsAddFriendsListener
    implements android.view.View.OnClickListener
{

    final FoodRecordsFragment fragment;

    FoodRecordsAddFriendsListener(FoodRecordsFragment foodrecordsfragment)
    {
        super();
        fragment = foodrecordsfragment;
    }

    @Override
    public void onClick(View view)
    {
        if(DensityUtil.checkLogin(fragment.getActivity(), 1))
        {
            Intent intent = new Intent(fragment.getActivity(), FindFriendsActivity.class);
            fragment.startActivity(intent);
        }
    }
}
