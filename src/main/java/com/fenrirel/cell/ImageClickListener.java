/*
 * Opens TouchViewPagerActivity when a pager photo is tapped. It passes the tapped index, canSave
 * set to true, and the cell's full imageUrls list, so the viewer starts on the photo that was
 * tapped. The activity is started from the cell's context.
 */
package com.fenrirel.cell;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fenrirel.activity.TouchViewPagerActivity;
import com.fenrirel.adapter.PhotoClickCallback;

class ImageClickListener implements PhotoClickCallback {
    final FoodSegmentCell cell;

    ImageClickListener(FoodSegmentCell cell)
    {
        this.cell = cell;
    }

    @Override
    public void onItemClick(View view, int i)
    {
        Intent intent = new Intent(cell.context, TouchViewPagerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("index", i);
        bundle.putBoolean("canSave", true);
        bundle.putSerializable("imageUrlList", cell.imageUrls);
        intent.putExtras(bundle);
        cell.context.startActivity(intent);
    }
}
