/*
 * Toggles the current user's like on a food memory segment, updating the screen at once and then
 * sending the change through the presenter. Nothing happens when DensityUtil reports no network.
 * Both branches keep isLiked, the segment's flower count and like flag, the flowerUsers list, the
 * count label and hasChanged in step.
 */
package com.fenrirel.activity;

import android.view.View;

import com.fenrirel.R;
import com.fenrirel.app.MainApplication;
import com.fenrirel.util.DensityUtil;

class FoodMemoryCommentLikeClickListener implements View.OnClickListener {

    final FoodMemoryCommentActivity activity;

    FoodMemoryCommentLikeClickListener(FoodMemoryCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (DensityUtil.isNetworkAvailable(activity)) {
            if (activity.isLiked) {
                activity.likeButton.setImageResource(R.drawable.segmentfocus);
                activity.isLiked = false;
                activity.segment.setFlowercnt(activity.segment.getFlowercnt() - 1);
                activity.segment.setIslike(0);
                // Unliking removes index 0, which relies on the like branch below having inserted
                // the current user at the front.
                activity.flowerUsers.remove(0);
                activity.likeAdapter.notifyDataSetChanged();
                activity.updateLikeGrid();
                // "2" is sent when unliking and "1" when liking.
                activity.presenter.toggleLike(activity.segment.getFmid(), activity.segmentId, "2");
                // The pre-decrement updates flowerCount before it is shown, so with 3 likes the
                // label ends with 2.
                activity.flowerCountText.setText("喜欢  " + --activity.flowerCount);
                activity.hasChanged = true;
            } else {
                activity.likeButton.setImageResource(R.drawable.segmentfocus_on);
                activity.flowerUsers.add(0, ((MainApplication) activity.getApplication()).user);
                activity.likeAdapter.notifyDataSetChanged();
                activity.updateLikeGrid();
                activity.isLiked = true;
                activity.segment.setFlowercnt(activity.segment.getFlowercnt() + 1);
                activity.segment.setIslike(1);
                activity.presenter.toggleLike(activity.segment.getFmid(), activity.segmentId, "1");
                // The pre-increment runs before concatenation, so a count of 3 becomes 4 and the
                // label shows 4.
                activity.flowerCountText.setText("喜欢  " + ++activity.flowerCount);
                activity.hasChanged = true;
            }
        }
    }

}
