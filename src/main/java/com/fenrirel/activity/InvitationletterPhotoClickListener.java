/*
 * Opens the bottom photo-source dialog for the invitation letter's top picture. Before showing it,
 * the picture view's measured width and height are saved to PrefUtils under pictureWidth and
 * pictureHeight. The camera, album and cancel buttons each get a listener holding this object and
 * the dialog, and those listeners dismiss the dialog themselves.
 */
package com.fenrirel.activity;

import android.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.fenrirel.R;
import com.fenrirel.util.DensityUtil;
import com.fenrirel.util.PrefUtils;

class InvitationletterPhotoClickListener implements View.OnClickListener{
    final InvitationletterActivity activity;

    InvitationletterPhotoClickListener(final InvitationletterActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // Measured sizes are 0 if the view has not yet been measured.
        int width = activity.topPictureView.getMeasuredWidth();
        int height = activity.topPictureView.getMeasuredHeight();
        PrefUtils.putInt("pictureWidth", width);
        PrefUtils.putInt("pictureHeight", height);

        // 提示选择
        final AlertDialog myDialog = new AlertDialog.Builder(activity).create();
        // show() comes before setContentView because an AlertDialog installs its own layout the
        // first time it is shown, which would replace any content set earlier.
        myDialog.show();

        final View dialog = LayoutInflater.from(activity).inflate(R.layout.newrecord_dialog_layout, null);
        Button buttonCamera = (Button) dialog.findViewById(R.id.item_popupwindows_camera);
        Button buttonLocalPhoto = (Button) dialog.findViewById(R.id.item_popupwindows_localPhoto);
        Button buttonCancel = (Button) dialog.findViewById(R.id.item_popupwindows_cancel);

        buttonCamera.setVisibility(View.VISIBLE);
        buttonLocalPhoto.setVisibility(View.VISIBLE);
        buttonCancel.setVisibility(View.VISIBLE);

        buttonLocalPhoto.setOnClickListener(new InvitationletterAlbumClickListener(this, myDialog));

        buttonCamera.setOnClickListener(new InvitationletterCameraClickListener(this, myDialog));

        buttonCancel.setOnClickListener(new InvitationletterDialogCancelListener(this, myDialog));
        myDialog.setContentView(dialog);

        Window window = myDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        // The dialog spans the full display width, takes its height from dp2px for 144, and is
        // pinned to the bottom with the dialogAminbuttom animation.
        params.height = DensityUtil.dp2px(activity, 144.0F);
        params.width = activity.getWindowManager().getDefaultDisplay().getWidth();
        window.setAttributes(params);
        window.setWindowAnimations(R.style.dialogAminbuttom);
    }
}
