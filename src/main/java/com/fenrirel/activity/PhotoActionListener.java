/*
 * Handles actions chosen for an image in the photo viewer. Action 1 finds the image in the image
 * loader's disc cache, copies that file into the download folder and reports success or failure in
 * a toast. Action 2 asks for confirmation and leaves the deletion to DeletePhotoConfirmListener,
 * or to DeletePhotoCancelListener for cancelling.
 */
package com.fenrirel.activity;

import android.widget.Toast;

import com.fenrirel.adapter.IndexSelectListener;
import com.fenrirel.app.StoragePaths;
import com.fenrirel.customview.CustomDialog;
import com.fenrirel.customview.DialogBuilder;
import com.fenrirel.util.FileUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileNotFoundException;

class PhotoActionListener implements IndexSelectListener
{
    final TouchViewPagerActivity activity;
    
    PhotoActionListener(TouchViewPagerActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onSelect(int which, int index)
    {
        // Values other than 1 and 2 do nothing.
        switch (which)
        {
        case 1:
            
            String imageUri = this.activity.imageUrls.get(index);
            // The image's address is the disc cache key. Adding "" turns a null entry into the
            // text "null" rather than passing null.
            File file = ImageLoader.getInstance().getDiscCache().get(imageUri + "");
            
            // If the image is not in the disc cache, nothing is copied and no toast appears.
            if (file != null)
            {
                try
                {
                    // The copy is named after the cache file with ".png" added. A
                    // FileNotFoundException prints a stack trace and shows a failure
                    // message.
                    FileUtils.copyFile(file.getAbsolutePath(), (new File(StoragePaths.downloadDir, file.getName()
                            + ".png")).getAbsolutePath());
                    Toast.makeText(this.activity, "已保存", Toast.LENGTH_LONG).show();
                }
                catch (FileNotFoundException e)
                {
                    e.printStackTrace();
                    Toast.makeText(this.activity, "保存失败", Toast.LENGTH_LONG).show();
                }
            }
            
            break;
        case 2:
            
            // An index past the end of the list shows no dialog.
            if (index < this.activity.imageUrls.size())
            {
                DialogBuilder builder = new DialogBuilder(this.activity);
                builder.setTitle("");
                builder.setMessage("要删除这张照片吗？");
                builder.setPositiveButton("确定", new DeletePhotoConfirmListener(this, index));
                builder.setNegativeButton("取消", new DeletePhotoCancelListener(this));
                CustomDialog dialog = builder.create();
                // The dialog can't be closed by touching outside it, so one of its two buttons has
                // to be chosen.
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
            break;
        }
    }
}
