/*
 * Positive button of the clear-history dialog. It clears the history through the activity that the
 * owning click listener holds, then dismisses the dialog.
 */
package com.fenrirel.activity;

import android.content.DialogInterface;

class BizSearchClearConfirmListener implements DialogInterface.OnClickListener {
    
    final BizSearchClearHistoryListener clearHistoryListener;
    
    BizSearchClearConfirmListener(final BizSearchClearHistoryListener clearHistoryListener) {
        this.clearHistoryListener = clearHistoryListener;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        clearHistoryListener.activity.clearHistory();
        dialog.dismiss();
    }
    
}
