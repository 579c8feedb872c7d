/*
 * Negative button of the clear-history dialog. It only dismisses the dialog and leaves the stored
 * history as it is.
 */
package com.fenrirel.activity;

import android.content.DialogInterface;

class BizSearchClearCancelListener implements DialogInterface.OnClickListener {
    
    final BizSearchClearHistoryListener clearHistoryListener;
    
    BizSearchClearCancelListener(final BizSearchClearHistoryListener clearHistoryListener) {
        this.clearHistoryListener = clearHistoryListener;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }
    
}
