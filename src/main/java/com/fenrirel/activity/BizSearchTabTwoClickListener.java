package com.fenrirel.activity;

import android.view.View;

class BizSearchTabTwoClickListener implements View.OnClickListener {
    
    final BizSearchActivity activity;
    
    BizSearchTabTwoClickListener(final BizSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        // While the panel is open, tapping another tab switches the panel to the cuisine list.
        // Tapping this same tab only unchecks its button. hideConditionPanel runs first in both cases.
        if (activity.conditionShown) {
            activity.hideConditionPanel();
            if (activity.conditionHolder != SearchTab.two) {
                activity.showConditionPanel();
                activity.conditionHolder = SearchTab.two;
                activity.showCuisinePanel();
                activity.cuisineButton.setChecked(true);
            } else {
                activity.cuisineButton.setChecked(false);
            }
        } else {
            activity.showConditionPanel();
            activity.conditionHolder = SearchTab.two;
            activity.showCuisinePanel();
            activity.cuisineButton.setChecked(true);
        }
    }
    
}
