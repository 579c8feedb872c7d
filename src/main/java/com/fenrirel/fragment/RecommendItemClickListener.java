/*
 * Opens the restaurant detail screen for a tapped row of the recommended-restaurant list and
 * passes that row's business object and its bid.
 */
package com.fenrirel.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.fenrirel.activity.RestuantDetailActivity;
import com.fenrirel.models.GourmetRecommend;

class RecommendItemClickListener implements AdapterView.OnItemClickListener
{
    final RecommendRestaurantFragment fragment;

    RecommendItemClickListener(RecommendRestaurantFragment recommendRestaurantFragment)
    {
        this.fragment = recommendRestaurantFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Skip the list header
        int i = position - 1;
        Intent intent = new Intent(this.fragment.getActivity(), RestuantDetailActivity.class);
        Bundle bundle = new Bundle();
        // Tapping position 3 reads items index 2, and the same item supplies both the business and
        // the bid.
        bundle.putSerializable("biz", ((GourmetRecommend)this.fragment.items.get(i)).getBiz());
        bundle.putString("bid", ((GourmetRecommend)this.fragment.items.get(i)).getBiz().getBid());
        intent.putExtras(bundle);
        this.fragment.startActivity(intent);
    }

}
