/*
 * Handles a click on a segment's like area. It flips the segment's islike value between 0 and 1
 * and moves its flower count by one in the same direction. It also updates the cell's icon and
 * count text, sends the change through the cell's favoriteService, then posts the new state as
 * message 1003.
 */
package com.fenrirel.cell;

import android.view.View;

import com.fenrirel.R;
import com.fenrirel.models.FoodMemorySegment;
import com.fenrirel.util.DensityUtil;

class FocusClickListener implements View.OnClickListener {
    final FoodSegmentCell cell;
    private final FoodMemorySegment segment;

    FocusClickListener(FoodSegmentCell cell, FoodMemorySegment segment)
    {
        this.cell = cell;
        this.segment = segment;
    }

    @Override
    public void onClick(View view)
    {
        // Nothing happens unless DensityUtil.isNetworkAvailable passes.
        if (DensityUtil.isNetworkAvailable(cell.context))
        {
            // toggles the like state and tells the handler the new state
            Boolean liked = Boolean.valueOf(false);
            // intValue needs a non-null islike; FoodSegmentCell.bindData sets null to 0 before
            // this listener is attached. A value of 1 means liked, so this branch unlikes: a count
            // of 5 becomes 4 and "2" goes to toggleLike.
            if (segment.getIslike().intValue() == 1)
            {
                cell.focusIcon.setImageResource(R.drawable.segmentfocus);
                segment.setFlowercnt(segment.getFlowercnt() - 1);
                // The count text is rebuilt from the model after the change, so view and model
                // stay equal.
                cell.flowerCountText.setText((new StringBuilder()).append(segment.getFlowercnt()).append("").toString());
                segment.setIslike(Integer.valueOf(0));
                cell.favoriteService.toggleLike(segment.getFmid(), segment.getFmsid(), "2");
                liked = Boolean.valueOf(false);
            } else
            {
                // Any islike other than 1 is treated as not liked: the count goes up by one,
                // islike becomes 1, and "1" goes to toggleLike.
                cell.focusIcon.setImageResource(R.drawable.segmentfocus_on);
                segment.setFlowercnt(segment.getFlowercnt() + 1);
                cell.flowerCountText.setText((new StringBuilder()).append(segment.getFlowercnt()).append("").toString());
                segment.setIslike(Integer.valueOf(1));
                cell.favoriteService.toggleLike(segment.getFmid(), segment.getFmsid(), "1");
                liked = Boolean.valueOf(true);
            }
            // The Boolean sent as the message object is the state after the toggle.
            if (cell.handler != null)
            {
                cell.handler.obtainMessage(1003, liked).sendToTarget();
            }
        }
    }
}
