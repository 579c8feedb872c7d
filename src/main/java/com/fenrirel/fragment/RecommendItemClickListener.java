package com.fenrirel.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.fenrirel.activity.RestuantDetailActivity;
import com.fenrirel.models.GourmetRecommend;

/**
 * Opens the restaurant detail screen for a tapped row, passing the Biz and its bid.
 */
class RecommendItemClickListener implements AdapterView.OnItemClickListener
{
    final RecommendRestaurantFragment fragment;

    RecommendItemClickListener(RecommendRestaurantFragment paramRecommendRestaurantFragment)
    {
        this.fragment = paramRecommendRestaurantFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
    {
        // Skip the list header
        int i = paramInt - 1;
        Intent localIntent = new Intent(this.fragment.getActivity(), RestuantDetailActivity.class);
        Bundle localBundle = new Bundle();
        // Position 1, the first row under the header, maps to items.get(0).
        localBundle.putSerializable("biz", ((GourmetRecommend)this.fragment.items.get(i)).getBiz());
        localBundle.putString("bid", ((GourmetRecommend)this.fragment.items.get(i)).getBiz().getBid());
        localIntent.putExtras(localBundle);
        this.fragment.startActivity(localIntent);
    }

}
