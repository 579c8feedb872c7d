/*
 * Item-click handler for an AdapterView in AdsBizActivity. It opens RestuantDetailActivity for the
 * tapped Biz and passes that Biz as a serializable extra along with its bid.
 */
package com.fenrirel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.fenrirel.models.Biz;

class AdsBizItemClickListener implements AdapterView.OnItemClickListener {

    final AdsBizActivity activity;

    AdsBizItemClickListener(AdsBizActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Rows whose item is not a Biz are ignored. The detail screen receives both the whole
        // object under biz and its id under bid.
        if (adapterView.getAdapter().getItem(i) instanceof Biz) {
            Biz biz = (Biz) adapterView.getAdapter().getItem(i);
            Intent intent = new Intent(activity, RestuantDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("biz", biz);
            bundle.putString("bid",biz.getBid());
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }
    }
}
