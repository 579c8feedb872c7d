/*
 * Handles item clicks on the new-comment picture grid. A tap on a selected picture opens
 * TouchViewPagerActivity at that index with deletion allowed. A tap at the position just past the
 * selection opens the photo dialog, or shows a limit tip once the selection is full.
 */
package com.fenrirel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.fenrirel.customview.SlideTip;
import com.fenrirel.models.ImageItem;

import java.util.ArrayList;
import java.util.List;

class CommentImageItemClickListener implements AdapterView.OnItemClickListener {

    final NewCommentActivity activity;

    CommentImageItemClickListener(NewCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The add cell sits right after the selected pictures, so with three pictures, positions 0
        // to 2 preview and position 3 adds.
        if (position != activity.selectedImages.size()) {
            //选中已选部分，进行放大查看
            Intent intent = new Intent(activity, TouchViewPagerActivity.class);
            Bundle bundle = new Bundle();
            // The viewer gets only the image paths, in selection order, so "index" points at the
            // same picture that was tapped.
            List<String> piclist = new ArrayList<String>();
            for (ImageItem item: activity.selectedImages) {
                piclist.add(item.imagePath);
            }
            bundle.putSerializable("imageUrlList",
                    (ArrayList<String>) piclist);
            bundle.putBoolean("canDelete", true);
            bundle.putInt("index", position);
            intent.putExtras(bundle);
            // The viewer result returns under request code 0x123.
            activity.startActivityForResult(intent, 0x123);
        } else {
            //点击+
            if (activity.selectedImages.size() < activity.maxPicCount) {
                // showPhotoDialog runs only below maxPicCount; at the limit only a tip is
                // shown.
                activity.showPhotoDialog();
            } else {
                // The tip uses style 1, is anchored to the title bar and includes the current
                // maxPicCount in its text.
                new SlideTip(activity, "最多上传" + activity.maxPicCount + "张照片！",
                        1500,
                        activity.getTitleBar()).setStyle(1).show();
            }
        }
    }
}
