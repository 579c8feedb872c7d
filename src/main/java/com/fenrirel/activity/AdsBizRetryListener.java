/*
 * Retry action for AdsBizActivity. It refetches the topic for the activity's cityName and title,
 * then makes the empty view visible and switches it to state 0.
 */
package com.fenrirel.activity;

import android.view.View;

import com.fenrirel.customview.Action;

class AdsBizRetryListener implements Action {

    final AdsBizActivity activity;

    AdsBizRetryListener(AdsBizActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.topicRequest.fetchTopic(activity.cityName, activity.title);
        activity.emptyView.setVisibility(View.VISIBLE);
        activity.emptyView.switchStat(0);
    }
}
