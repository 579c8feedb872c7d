/*
 * Opens RestuantDetailActivity for the business shown on the quick book screen. The Biz goes in as
 * a serializable extra and its bid as a string.
 */
package com.fenrirel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class QuickBookOpenDetailListener implements View.OnClickListener {
    final QuickBookBizDetailActivity activity;

    QuickBookOpenDetailListener(QuickBookBizDetailActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, RestuantDetailActivity.class);
        Bundle bundle = new Bundle();
        // activity.biz must be set before this click, since its bid is read without a check.
        bundle.putSerializable("biz", activity.biz);
        bundle.putString("bid", activity.biz.getBid());
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
