/*
 * Opens the detail screen for a tapped result, passing the business object under "biz" and its id
 * under "bid".
 */
package com.fenrirel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class BizSearchResultItemListener implements AdapterView.OnItemClickListener {
    
    final BizSearchActivity activity;
    
    BizSearchResultItemListener(final BizSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // List rows are one ahead of bizList, so row 1 maps to bizList.get(0) and row 3 maps to
        // bizList.get(2).
        final int p = position - 1;
        final Intent i = new Intent(activity, RestuantDetailActivity.class);
        final Bundle extras = new Bundle();
        extras.putSerializable("biz", activity.bizList.get(p));
        extras.putString("bid", activity.bizList.get(p).getBid());
        i.putExtras(extras);
        activity.startActivity(i);
    }
    
}
