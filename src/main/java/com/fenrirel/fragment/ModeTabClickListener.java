package com.fenrirel.fragment;

import android.view.View;

class ModeTabClickListener
implements View.OnClickListener
{
    final NearbyRestaurantFragment fragment;

    ModeTabClickListener(NearbyRestaurantFragment nearbyRestaurantFragment) {
        this.fragment = nearbyRestaurantFragment;
    }

    /**
     * A second tap while the panel is open on ListMode.three closes it through hideFilterMenu and
     * unchecks priceTab. Any other state opens the panel on the price filter.
     */
    @Override
    public void onClick(View view) {
        if(this.fragment.isFilterOpen) {
            this.fragment.hideFilterMenu();
            if(this.fragment.selectedTab == ListMode.three) {
                this.fragment.priceTab.setChecked(false);
            }
            else {
                this.fragment.showFilterPanel();
                this.fragment.selectedTab = ListMode.three;
                this.fragment.showPriceFilter();
                this.fragment.priceTab.setChecked(true);
            }
        }
        else {
            this.fragment.showFilterPanel();
            this.fragment.selectedTab = ListMode.three;
            this.fragment.showPriceFilter();
            this.fragment.priceTab.setChecked(true);
        }
    }
}
