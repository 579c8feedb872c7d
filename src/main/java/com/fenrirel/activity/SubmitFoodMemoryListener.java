/*
 * Submit button of the new food memory screen. A blank title shows a tip. Otherwise, the first
 * picture is uploaded, or the memory is submitted through foodMemoryPresenter with no upload.
 */
package com.fenrirel.activity;

import android.view.View;

import com.fenrirel.customview.SlideTip;
import com.fenrirel.image.ImageUploader;
import com.fenrirel.util.DensityUtil;
import com.fenrirel.util.ImageUtils;

import java.io.File;

class SubmitFoodMemoryListener implements View.OnClickListener {

    final NewFoodMemoryActivity activity;

    SubmitFoodMemoryListener(NewFoodMemoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.titleEdit.getText().toString().trim().equals("")) {
            new SlideTip(activity, "食记名不能为空", 1500,
                    activity.getTitleBar()).show().setStyle(1);
        } else {
            //先上传图片
            if (!activity.imageItems.isEmpty()) {
                // Only the upload path opens a loading dialog, kept in loadingDialog.
                activity.loadingDialog = DensityUtil.showLoadingDialog(activity);
                ImageUploader imageUploader = new ImageUploader(activity, activity);
                // Only the first item is compressed, with 800 as the size argument, and uploaded
                // with type 2.
                imageUploader.uploadImage(new File(ImageUtils.compressImage(
                        activity.imageItems.get(0).imagePath, 800))
                        , 2);
                //开始上传图片
            } else {

                //参数分别是食记id 食记名  图片路径 食记简介

                if (activity.foodMemory != null) {

                    // An existing memory is submitted with its fmid and current picture source,
                    // and a new one with id "0" and an empty picture path.
                    activity.foodMemoryPresenter.submitFoodMemory(
                            activity.foodMemory.getFmid(),
                            activity.titleEdit.getText().toString().trim(),
                            activity.foodMemory.getPicsrc().getPicsrc(),
                            activity.prefaceEdit.getText().toString().trim());
                } else {
                    //调用网络访问接口直接
                    activity.foodMemoryPresenter.submitFoodMemory("0",
                            activity.titleEdit.getText().toString().trim(), "",
                            activity.prefaceEdit.getText().toString().trim());
                }
            }
        }
    }
}
