/*
 * Opens the restaurant detail screen for a tapped promotion row. The Biz is taken from the
 * activity's bizList and passed with its bid under the same keys the other detail launches use.
 */
package com.fenrirel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.fenrirel.models.Biz;

import java.io.Serializable;

class PromotionItemClickListener implements AdapterView.OnItemClickListener {
    final PromotionBizActivity activity;

    PromotionItemClickListener(PromotionBizActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        // the list has a header row, so positions are shifted by one
        int j = i - 1;
        Intent intent = new Intent(activity, RestuantDetailActivity.class);
        Bundle bundle = new Bundle();

        // Position 1 maps to bizList index 0, so the list must have exactly one header row before
        // the items.
        bundle.putSerializable("biz", (Serializable)activity.bizList.get(j));
        bundle.putString("bid", ((Biz) activity.bizList.get(j)).getBid());
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
