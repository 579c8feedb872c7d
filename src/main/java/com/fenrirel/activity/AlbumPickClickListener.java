/*
 * Opens the album picker from a dialog. It dismisses the dialog, then starts AlbumActivity for a
 * result, passing how many more images may be picked, a select type of 1 and the current item
 * list.
 */
package com.fenrirel.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.fenrirel.models.ImageItem;

import java.io.Serializable;

class AlbumPickClickListener implements View.OnClickListener
{
    final SubmitSegmentActivity activity;
    
    private final AlertDialog   dialog;
    
    AlbumPickClickListener(SubmitSegmentActivity activity, AlertDialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(View v)
    {
        this.dialog.dismiss();
        Intent intent = new Intent(this.activity, AlbumActivity.class);
        // Items whose imageId is "-100" are counted and taken off maxCount. For example, maxCount
        // 9 with two such items gives maxSelect 7.
        int num = 0;
        for (ImageItem item : this.activity.imageItems)
        {
            if (item.imageId.equals("-100"))
            {
                ++num;
            }
        }
        
        intent.putExtra("maxSelect", this.activity.maxCount - num);
        intent.putExtra("selectType", 1);
        intent.putExtra("imageItems", (Serializable)this.activity.imageItems);
        // Android delivers the picker's result to the activity's onActivityResult with this
        // request code.
        this.activity.startActivityForResult(intent, 0x4123);
    }
}
