/*
 * Empties the search field on click. The search text watcher then sees a length of 0 and hides the
 * clear button and the suggestion list.
 */
package com.fenrirel.activity;

import android.view.View;

class QuickBookSearchClearListener implements View.OnClickListener {
    final QuickBookSearchActivity activity;

    QuickBookSearchClearListener(QuickBookSearchActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(View view) {
        activity.searchEdit.setText("");
    }
}
