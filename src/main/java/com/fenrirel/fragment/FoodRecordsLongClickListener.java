/*
 * A long press opens SubmitSegmentActivity with extra type "new" when the login check with
 * argument 2 passes. It always returns true, so the long press counts as handled even when nothing
 * is opened.
 */
package com.fenrirel.fragment;

import android.content.Intent;
import android.view.View;

import com.fenrirel.activity.SubmitSegmentActivity;
import com.fenrirel.util.DensityUtil;

class FoodRecordsLongClickListener
    implements android.view.View.OnLongClickListener
{

    final FoodRecordsFragment fragment;

    FoodRecordsLongClickListener(FoodRecordsFragment foodrecordsfragment)
    {
        super();
        fragment = foodrecordsfragment;
    }

    @Override
    public boolean onLongClick(View view)
    {
        if(DensityUtil.checkLogin(fragment.getActivity(), 2))
        {
            Intent intent = new Intent();
            intent.putExtra("type", "new");
            intent.setClass(fragment.getActivity(), SubmitSegmentActivity.class);
            fragment.startActivity(intent);
        }
        return true;
    }
}
