/*
 * Handles a click on a segment's edit icon by putting the segment and the type "modify" into a
 * Bundle. It posts that Bundle as message 1002 to the owning cell's handler, and sends nothing
 * when the cell has no handler.
 */
package com.fenrirel.cell;

import android.os.Bundle;
import android.view.View;

import com.fenrirel.models.FoodMemorySegment;

class EditClickListener implements View.OnClickListener {
    final FoodSegmentCell cell;
    private final FoodMemorySegment segment;

    EditClickListener(FoodSegmentCell cell, FoodMemorySegment segment)
    {
        this.cell = cell;
        this.segment = segment;
    }

    @Override
    public void onClick(View view)
    {
        Bundle bundle = new Bundle();
        bundle.putSerializable("segment", segment);
        bundle.putString("type", "modify");
        if (cell.handler != null)
        {
            cell.handler.obtainMessage(1002, bundle).sendToTarget();
        }
    }
}
