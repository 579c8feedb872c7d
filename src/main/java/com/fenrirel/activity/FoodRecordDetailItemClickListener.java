/*
 * Opens the restaurant detail screen when a row holding a Biz is tapped, passing the Biz and its
 * bid.
 */
package com.fenrirel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.fenrirel.models.Biz;

class FoodRecordDetailItemClickListener implements AdapterView.OnItemClickListener {

    final FoodRecordDetailActivity activity;

    FoodRecordDetailItemClickListener(FoodRecordDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list's header views occupy the first positions, so their count is subtracted. With
        // one header, position 0 gives -1 and is ignored, and position 3 reads dataList index 2.
        int curPosition = position - activity.listView.getHeaderViewsCount();
        // Rows of any other type in dataList do nothing when tapped.
        if (curPosition >= 0 && activity.dataList.get(curPosition) instanceof Biz) {
            Intent intent = new Intent(activity, RestuantDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("biz", (Biz) activity.dataList.get(curPosition));
            bundle.putString("bid", ((Biz) activity.dataList.get(curPosition)).getBid());
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }
    }

}
