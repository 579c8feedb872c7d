/*
 * Action behind the red envelopes list retry. The activity's own refreshList does the reload, and
 * emptyView is reset afterwards.
 */
package com.fenrirel.activity;

import android.view.View;

import com.fenrirel.customview.Action;

class RedEnvelopesRetryCallback implements Action {

    final MyRedEnvelopesAcitivity activity;

    RedEnvelopesRetryCallback(MyRedEnvelopesAcitivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Calls refreshList, then sets emptyView to state -1 and hides it.
        this.activity.refreshList();
        this.activity.emptyView.switchStat(-1);
        this.activity.emptyView.setVisibility(View.GONE);
    }
}
