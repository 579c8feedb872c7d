/*
 * Submit button of the new-comment screen. It checks the form, then either starts uploading the
 * first selected picture or sends the comment straight through commentApi. On both paths it shows
 * a loading dialog, kept in progressDialog.
 */
package com.fenrirel.activity;

import android.view.View;

import com.fenrirel.customview.SlideTip;
import com.fenrirel.image.ImageUploader;
import com.fenrirel.util.DensityUtil;
import com.fenrirel.util.ImageUtils;

import java.io.File;

class SubmitCommentListener implements View.OnClickListener {

    final NewCommentActivity activity;

    SubmitCommentListener(NewCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ImageUploader imageUploader = new ImageUploader(activity, activity);
        // Cost, people count and content must be non-blank after trimming. The first blank one
        // shows the same tip and stops the submit.
        if (activity.costEdit.getText().toString().trim().equals("")) {
            new SlideTip(activity, "请填写完整信息", 1500,
                    activity.getTitleBar()).show().setStyle(1);
        } else if (activity.peopleNumEdit.getText().toString().trim().equals("")) {
            new SlideTip(activity, "请填写完整信息", 1500,
                    activity.getTitleBar()).show().setStyle(1);
        } else if (activity.contentEdit.getText().toString().trim().equals("")) {
            new SlideTip(activity, "请填写完整信息", 1500,
                    activity.getTitleBar()).show().setStyle(1);
        } else if (activity.contentEdit.getText().toString().trim().length() < 30) {
            // Content must also reach 30 characters after trimming; for example, 29 characters
            // shows this tip and nothing is sent.
            new SlideTip(activity, "评价内容不少于30字", 1500,
                    activity.getTitleBar()).show().setStyle(1);
        } else {
            // With pictures, uploadedPics is cleared and only the first image is compressed, with
            // 800 as the size argument, and uploaded with type 2; the activity is passed as both
            // uploader arguments.
            if (!activity.selectedImages.isEmpty()) {
                ImageUploader tempImageUploader = new ImageUploader(activity, activity);
                //上传图片
                activity.uploadedPics.clear();
                tempImageUploader.uploadImage(new File(
                        ImageUtils.compressImage(activity.selectedImages.get(0).imagePath, 800)),
                        2);
                //开始上传图片
            } else {
                // Without pictures, the two picture arguments are empty strings. Longitude,
                // latitude and isNearby are turned into text by appending "".
                activity.commentApi.submitComment(activity.biz.getBid(), activity.orderId, "1",
                        activity.commentType,
                        activity.contentEdit.getText().toString().trim(), "", "",
                        activity.peopleNumEdit.getText().toString().trim(),
                        activity.costEdit.getText().toString().trim(),
                        activity.biz.getLongitude() + "",
                        activity.biz.getLatitude() + "",
                        activity.isNearby + "");
                //调用网络访问接口直接
            }

            // The loading dialog opens only after validation passes, on either path, and never
            // when a tip was shown.
            activity.progressDialog = DensityUtil.showLoadingDialog(activity);
        }
    }
}
