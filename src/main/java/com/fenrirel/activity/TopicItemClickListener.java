/*
 * Opens the restaurant detail screen for a tapped topic list row, passing the row's biz object,
 * its bid and its recommend reason.
 */
package com.fenrirel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.fenrirel.models.TopicBiz;

class TopicItemClickListener implements AdapterView.OnItemClickListener
{
    final TopicListActivity activity;
    
    TopicItemClickListener(TopicListActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // List positions include header views. With one header, position 3 maps to bizList index
        // 2, and a tap on the header gives -1, which is ignored.
        int index = position - this.activity.listView.getHeaderViewsCount();
        if (index >= 0)
        {
            Intent intent = new Intent(this.activity, RestuantDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("biz", this.activity.bizList.get(index).getBiz());
            bundle.putString("bid", this.activity.bizList.get(index).getBiz().getBid());
            bundle.putString("recommendReason", this.activity.bizList.get(index).getRecommend());
            intent.putExtras(bundle);
            this.activity.startActivity(intent);
        }
    }
}
