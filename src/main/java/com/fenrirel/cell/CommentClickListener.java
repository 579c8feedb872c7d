/*
 * Handles a click on a segment's comment area by putting the segment under "segment" and its list
 * position under the key "postion" into a Bundle. It posts that Bundle to the owning cell's
 * handler as message 1000. Nothing is sent when the cell has no handler.
 */
package com.fenrirel.cell;

import android.os.Bundle;
import android.view.View;

import com.fenrirel.models.FoodMemorySegment;

class CommentClickListener implements View.OnClickListener
{

    final FoodSegmentCell cell;
    private final FoodMemorySegment segment;
    private final int position;

    CommentClickListener(FoodSegmentCell cell, FoodMemorySegment segment, int position)
    {
        this.cell = cell;
        this.segment = segment;
        this.position = position;
    }

    @Override
    public void onClick(View view)
    {
        Bundle bundle = new Bundle();
        bundle.putSerializable("segment", segment);
        bundle.putInt("postion", position);
        if (cell.handler != null)
        {
            cell.handler.obtainMessage(1000, bundle).sendToTarget();
        }
    }
}
