/*
 * Retries the contact lookup by sending the activity's phone numbers to checkPhonesExist again,
 * then puts the empty view into state 0.
 */
package com.fenrirel.activity;

import com.fenrirel.customview.Action;

class FindFriendsResetListener implements Action {

    final FindFriendsActivity activity;

    FindFriendsResetListener(FindFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.contactUploader.checkPhonesExist(activity.phoneNumbers);
        activity.emptyView.switchStat(0);
    }

}
