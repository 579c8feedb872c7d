/*
 * Opens PersonCenterActivity when a user's head image is tapped, passing the serialized user under
 * "user" and the user's uid as a string under "uid". The user must be non-null when clicked.
 */
package com.fenrirel.cell;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fenrirel.activity.PersonCenterActivity;
import com.fenrirel.models.User;

class UserClickListener implements View.OnClickListener
{

    final FoodRecordCell cell;
    private final User user;

    UserClickListener(FoodRecordCell cell, User user)
    {
        this.cell = cell;
        this.user = user;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(cell.context, PersonCenterActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("user", user);
        // The uid is turned into a string by appending it to an empty builder, so a uid of 42
        // becomes "42".
        bundle.putString("uid", (new StringBuilder()).append(user.getUid()).append("").toString());
        intent.putExtras(bundle);
        cell.context.startActivity(intent);
    }
}
