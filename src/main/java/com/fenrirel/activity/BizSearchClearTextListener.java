/*
 * Empties the search box when its clear control is tapped, leaving the history and the results as
 * they are.
 */
package com.fenrirel.activity;

import android.view.View;

class BizSearchClearTextListener implements View.OnClickListener {
    
    final BizSearchActivity activity;
    
    BizSearchClearTextListener(final BizSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.searchEdit.setText("");
    }
    
}
