package com.fenrirel.fragment;

import android.widget.RadioGroup;

/**
 * Forwards the RadioGroup's checked id, a view id rather than an index, straight to switchTab.
 */
class FoodRecordsCheckedListener
    implements RadioGroup.OnCheckedChangeListener
{

    final FoodRecordsFragment fragment;

    FoodRecordsCheckedListener(FoodRecordsFragment foodrecordsfragment)
    {
        super();
        fragment = foodrecordsfragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup radiogroup, int i)
    {
        fragment.switchTab(i);
    }
}
