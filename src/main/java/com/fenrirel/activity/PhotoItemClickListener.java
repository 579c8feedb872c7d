/*
 * Handles taps on the photo grid of the submit screen. Outside "modify" mode, the cell just after
 * the last image adds a photo, or shows a tip once maxCount is reached. Any other tap opens
 * TouchViewPagerActivity at the tapped position with a list of image addresses. In "modify" mode
 * the addresses come from the segment's stored pictures and deletion is not offered.
 */
package com.fenrirel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.fenrirel.customview.SlideTip;
import com.fenrirel.models.ImageItem;
import com.fenrirel.models.Pic;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

class PhotoItemClickListener implements AdapterView.OnItemClickListener
{
    final SubmitSegmentActivity activity;
    
    PhotoItemClickListener(SubmitSegmentActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // The add cell sits at position imageItems.size(); with three images it is position 3. In
        // "modify" mode that position opens the viewer instead.
        if (!this.activity.mode.equals("modify") && position == this.activity.imageItems.size())
        {
            // With maxCount 9, the add cell works until nine images are in the list, then only the
            // tip appears.
            if (this.activity.imageItems.size() < this.activity.maxCount)
            {
                this.activity.addPhoto();
            }
            else
            {
                SlideTip slideTip = new SlideTip(this.activity,
                        "最多上传" + this.activity.maxCount + "张照片！",
                        1500,
                        this.activity.getTitleBar()).setStyle(1);
                slideTip.show();
            }
        }
        else
        {
            List<String> urlList = new ArrayList<String>();
            Intent intent = new Intent(this.activity, TouchViewPagerActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("index", position);
            if (!this.activity.mode.equals("modify"))
            {
                // Deletion is offered only outside "modify" mode, where the list is built from
                // each item's imagePath.
                bundle.putBoolean("canDelete", true);
                for (int i = 0; i < this.activity.imageItems.size(); i++)
                {
                    urlList.add(this.activity.imageItems.get(i).imagePath);
                }
            }
            else
            {
                for (Pic pic : this.activity.segment.getPicsrc())
                {
                    // Each stored picture becomes prefix + "/bizmiddlewide/" + picsrc.
                    String srcString = pic.getPrefix() + "/" + "bizmiddlewide" + "/"
                            + pic.getPicsrc();
                    urlList.add(srcString);
                }
            }
            bundle.putSerializable("imageUrlList", (Serializable)urlList);
            intent.putExtras(bundle);
            // The viewer's result returns to the submit screen's onActivityResult with request
            // code 10002.
            this.activity.startActivityForResult(intent, 10002);
        }
    }
}
