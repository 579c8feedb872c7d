/*
 * Empty-view reload action that restarts the recommended list through the fragment's refresh,
 * which goes back to page 0.
 */
package com.fenrirel.fragment;

import com.fenrirel.customview.Action;

class RecommendReloadListener implements Action
{
    final RecommendRestaurantFragment fragment;

    RecommendReloadListener(RecommendRestaurantFragment recommendRestaurantFragment)
    {
        this.fragment = recommendRestaurantFragment;
    }

    @Override
    public void run()
    {
    	this.fragment.refresh();
    }

}
