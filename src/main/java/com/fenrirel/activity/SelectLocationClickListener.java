/*
 * Opens SelectFoodMemoryLocation from the submit screen for a result. Any result comes back to the
 * activity's onActivityResult with request code 24867.
 */
package com.fenrirel.activity;

import android.content.Intent;
import android.view.View;

class SelectLocationClickListener implements View.OnClickListener
{
    final SubmitSegmentActivity activity;
    
    SelectLocationClickListener(SubmitSegmentActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(this.activity, SelectFoodMemoryLocation.class);
        this.activity.startActivityForResult(intent, 24867);
    }
}
