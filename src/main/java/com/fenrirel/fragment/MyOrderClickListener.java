/*
 * Opens the order activity from the person center fragment when clicked, using a plain intent with
 * no extras.
 */
package com.fenrirel.fragment;

import android.content.Intent;
import android.view.View;

import com.fenrirel.activity.MyOrderActivity;

class MyOrderClickListener implements View.OnClickListener {
	
	final PersonCenterFragment fragment;

    MyOrderClickListener(PersonCenterFragment personCenterFragment)
    {
        this.fragment = personCenterFragment;
    }

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(this.fragment.getActivity(), MyOrderActivity.class);
        this.fragment.startActivity(intent);
    }

}
