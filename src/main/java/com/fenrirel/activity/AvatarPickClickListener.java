/*
 * Click handler on MyInformationActivity that shows a bottom-anchored dialog with camera,
 * local-photo and cancel buttons. Each button gets its own listener, built from this listener and
 * the dialog instance.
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

class AvatarPickClickListener implements View.OnClickListener {

    final MyInformationActivity activity;

    AvatarPickClickListener(MyInformationActivity activity) {
        this.activity = activity;
    }

    private void showPhotoDialog() {
        final AlertDialog dlg = new AlertDialog.Builder(activity).create();
        // show() runs before setContentView and the window changes below, so the custom layout and
        // attributes are applied to a dialog window that already exists.
        dlg.show();
        View myView = LayoutInflater.from(activity).inflate(
                R.layout.newrecord_dialog_layout, null);
        Button camera = (Button) myView.findViewById(R.id.item_popupwindows_camera);
        Button localPhoto = (Button) myView.findViewById(R.id.item_popupwindows_localPhoto);
        Button cancel = (Button) myView.findViewById(R.id.item_popupwindows_cancel);
        camera.setVisibility(View.VISIBLE);
        localPhoto.setVisibility(View.VISIBLE);
        cancel.setVisibility(View.VISIBLE);
        localPhoto.setOnClickListener(new AvatarAlbumDialogListener(this, dlg));
        camera.setOnClickListener(new AvatarCameraDialogListener(this, dlg));
        cancel.setOnClickListener(new DismissOnlyDialogListener(this, dlg));
        dlg.setContentView(myView);
        Window dialogWindow = dlg.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager m = activity.getWindowManager();
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // The width is set to the default display's full pixel width so the bottom sheet spans the
        // screen. The custom window animation style is applied after the attributes.
        p.width = m.getDefaultDisplay().getWidth();
        dialogWindow.setAttributes(p);
        dialogWindow.setWindowAnimations(R.style.dialogAminbuttom);
    }

    @Override
    public void onClick(View v) {
        showPhotoDialog();
    }
}
