/*
 * Dials the number the user picks from a list in the activity's call dialog, dismissing that
 * dialog first.
 */
package com.fenrirel.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

class QuickBookCallListener implements AdapterView.OnItemClickListener {
    final QuickBookBizDetailActivity activity;

    private final String[] phones;

    QuickBookCallListener(QuickBookBizDetailActivity activity1, String[] phones) {
        activity = activity1;
        this.phones = phones;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        activity.dialog.dismiss();
        // The tapped position indexes phones directly, so the list must show the numbers in the
        // same order. ACTION_CALL dials at once and needs the CALL_PHONE permission.
        Intent intent = new Intent("android.intent.action.CALL", Uri.parse((new StringBuilder("tel:")).append(phones[i]).toString()));
        activity.startActivity(intent);
    }
}
