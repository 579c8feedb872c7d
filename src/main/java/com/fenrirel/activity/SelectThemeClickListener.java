/*
 * Opens SelectFoodMemoryThemeActivity from the submit screen for a result. Any result comes back
 * to the activity's onActivityResult with request code 10001.
 */
package com.fenrirel.activity;

import android.content.Intent;
import android.view.View;

class SelectThemeClickListener implements View.OnClickListener
{
    final SubmitSegmentActivity activity;
    
    SelectThemeClickListener(SubmitSegmentActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(this.activity, SelectFoodMemoryThemeActivity.class);
        this.activity.startActivityForResult(intent, 10001);
    }
}
