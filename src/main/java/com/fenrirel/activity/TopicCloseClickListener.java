/*
 * Close button of the topic list screen; a click finishes the activity.
 */
package com.fenrirel.activity;

import android.view.View;

class TopicCloseClickListener implements View.OnClickListener
{
    final TopicListActivity activity;
    
    TopicCloseClickListener(TopicListActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v)
    {
        this.activity.finish();
    }
}
