/*
 * Opens a profile or a list screen for a tapped cell in the like grid. Position 5 starts
 * SegmentFollowPersonActivity with the segment id under "fmsid". Any other position takes that
 * entry of flowerUsers and opens PersonCenterActivity with the user and its uid string.
 */
package com.fenrirel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.fenrirel.models.User;

class FoodMemoryCommentItemClickListener implements AdapterView.OnItemClickListener {

    final FoodMemoryCommentActivity activity;

    FoodMemoryCommentItemClickListener(FoodMemoryCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position == 5) {
            Intent intent = new Intent(activity, SegmentFollowPersonActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("fmsid", activity.segmentId);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        } else {
            // The position indexes flowerUsers directly, so the grid order must match that list;
            // for example, position 2 opens flowerUsers.get(2).
            User user = (User) activity.flowerUsers.get(position);
            Intent intent = new Intent(activity, PersonCenterActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("user", user);
            bundle.putString("uid", user.getUid() + "");
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }
    }

}
