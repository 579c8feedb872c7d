/*
 * Opens PromotionBizActivity from the red envelopes screen, passing a fixed "title" extra and
 * keeping this screen on the back stack.
 */
package com.fenrirel.activity;

import android.content.Intent;
import android.view.View;

class OpenPromotionBizListener implements View.OnClickListener {

    final MyRedEnvelopesAcitivity activity;

    OpenPromotionBizListener(MyRedEnvelopesAcitivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final Intent intent = new Intent(this.activity, PromotionBizActivity.class);
        intent.putExtra("title", "预订餐厅");
        activity.startActivity(intent);
    }
}
