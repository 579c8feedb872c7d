package com.fenrirel.activity;

import android.view.View;

class BizSearchTabOneClickListener implements View.OnClickListener {
    
    final BizSearchActivity activity;
    
    BizSearchTabOneClickListener(final BizSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        // While the panel is open, tapping another tab switches the panel to this tab's content.
        // Tapping this same tab only unchecks its button. hideConditionPanel runs first in both cases.
        if (activity.conditionShown) {
            activity.hideConditionPanel();
            if (activity.conditionHolder != SearchTab.one) {
                activity.showConditionPanel();
                activity.conditionHolder = SearchTab.one;
                activity.showDistrictPanel();
                activity.districtButton.setChecked(true);
            } else {
                activity.districtButton.setChecked(false);
            }
        } else {
            activity.showConditionPanel();
            activity.conditionHolder = SearchTab.one;
            activity.showDistrictPanel();
            activity.districtButton.setChecked(true);
        }
    }
    
}
