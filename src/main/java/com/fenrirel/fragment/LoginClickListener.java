/*
 * Click handler that starts the login activity from the person center fragment, using an intent
 * with no extras.
 */
package com.fenrirel.fragment;

import android.content.Intent;
import android.view.View;

import com.fenrirel.activity.LoginActivity;

class LoginClickListener implements View.OnClickListener {
	
	final PersonCenterFragment fragment;

    LoginClickListener(PersonCenterFragment personCenterFragment)
    {
        this.fragment = personCenterFragment;
    }

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(this.fragment.getActivity(), LoginActivity.class);
        this.fragment.startActivity(intent);
    }

}
