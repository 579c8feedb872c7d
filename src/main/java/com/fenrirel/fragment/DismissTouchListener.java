/*
 * Closes the filter menu on any touch of the view this listener is attached to.
 */
package com.fenrirel.fragment;

import android.view.MotionEvent;
import android.view.View;

class DismissTouchListener
implements View.OnTouchListener
{
    final NearbyRestaurantFragment fragment;

    DismissTouchListener(NearbyRestaurantFragment nearbyRestaurantFragment) {
        this.fragment = nearbyRestaurantFragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        this.fragment.hideFilterMenu();
        // Returning true consumes the event, so the view handles it no further.
        return true;
    }
}
