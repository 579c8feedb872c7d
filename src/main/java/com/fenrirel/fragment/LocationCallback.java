/*
 * Action callback that reloads the nearby restaurant list through the fragment's reloadRestaurants
 * when it runs.
 */
package com.fenrirel.fragment;

import com.fenrirel.customview.Action;

class LocationCallback
implements Action
{
    final NearbyRestaurantFragment fragment;

    LocationCallback(NearbyRestaurantFragment nearbyRestaurantFragment) {
        this.fragment = nearbyRestaurantFragment;
    }

    @Override
	public void run() {
        this.fragment.reloadRestaurants();
    }
}
