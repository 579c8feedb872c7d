/*
 * Opens MyRedEnvelopeInfoAcitivity for a tapped envelope, passing it under the extra key
 * "redEnevlope".
 */
package com.fenrirel.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class RedEnvelopeItemClickListener implements AdapterView.OnItemClickListener {

    final MyRedEnvelopesAcitivity activity;

    RedEnvelopeItemClickListener(MyRedEnvelopesAcitivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final Intent intent = new Intent(this.activity, MyRedEnvelopeInfoAcitivity.class);
        // The list position runs one ahead of the redEnvelopes index, so position 1 opens element
        // 0.
        intent.putExtra("redEnevlope", (Serializable) activity.redEnvelopes.get(position - 1));
        activity.startActivity(intent);
    }
}
