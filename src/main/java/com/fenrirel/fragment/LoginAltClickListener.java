/*
 * Opens the login screen from the person center when the view it is attached to is clicked. The
 * intent carries no extras.
 */
package com.fenrirel.fragment;

import android.content.Intent;
import android.view.View;

import com.fenrirel.activity.LoginActivity;

class LoginAltClickListener implements View.OnClickListener
{

    final PersonCenterFragment fragment;

    LoginAltClickListener(PersonCenterFragment personCenterFragment)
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
