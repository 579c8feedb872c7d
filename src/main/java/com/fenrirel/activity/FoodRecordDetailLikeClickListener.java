/*
 * Toggles the like state on the food record detail screen. The icon and isFavorite flip at once,
 * before loader.toggleLike sends the change for fid, so the screen updates without waiting for a
 * reply.
 */
package com.fenrirel.activity;

import android.content.Context;
import android.view.View;

import com.fenrirel.R;
import com.fenrirel.util.DensityUtil;

class FoodRecordDetailLikeClickListener implements View.OnClickListener {
    final FoodRecordDetailActivity activity;

    FoodRecordDetailLikeClickListener(final FoodRecordDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // When checkLogin returns false, nothing changes and no request is sent.
        if (DensityUtil.checkLogin((Context) activity)) {
            if (activity.isFavorite) {
                activity.likeButton.setImageResource(R.drawable.foodrecorddetail_like);
                activity.isFavorite = false;
                activity.loader.toggleLike(activity.fid, "0", "2");
            } else {
                activity.likeButton.setImageResource(R.drawable.foodrecorddetail_liked);
                activity.isFavorite = true;
                activity.loader.toggleLike(activity.fid, "0", "1");
            }
        }
    }
}
