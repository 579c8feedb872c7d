/*
 * Positive button of the delete-photo dialog. It removes the image at index and refreshes the
 * adapter, then either closes the viewer when no images are left or moves the pager back one
 * image.
 */
package com.fenrirel.activity;

import android.content.DialogInterface;

class DeletePhotoConfirmListener implements DialogInterface.OnClickListener
{
    final PhotoActionListener owner;
    
    private final int         index;
    
    DeletePhotoConfirmListener(PhotoActionListener owner, int index)
    {
        this.owner = owner;
        this.index = index;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        this.owner.activity.imageUrls.remove(index);
        this.owner.activity.adapter.notifyDataSetChanged();
        if (this.owner.activity.imageUrls.size() == 0)
        {
            this.owner.activity.finish();
        }
        else
        {
            // Deleting index 3 shows index 2; deleting index 0 shows the new first image.
            this.owner.activity.viewPager.setCurrentItem(index - 1 >= 0 ? (index - 1) : 0);
        }
        dialog.dismiss();
    }
}
