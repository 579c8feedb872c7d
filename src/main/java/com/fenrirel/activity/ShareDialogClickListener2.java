/*
 * Opens a bottom share sheet on the restaurant detail screen with three targets. Each target
 * listener gets this object and the dialog, so it can reach the activity and close the sheet after
 * acting.
 */
package com.fenrirel.activity;

import android.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.fenrirel.R;

class ShareDialogClickListener2 implements View.OnClickListener{

	final RestuantDetailActivity activity;
	
	ShareDialogClickListener2(RestuantDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		
		AlertDialog dialog = new AlertDialog.Builder(activity).create();
		dialog.setCanceledOnTouchOutside(true);
		// Content is set after show(), because AlertDialog installs its own layout when first
		// shown and would replace an earlier setContentView.
		dialog.show();    
		View view = LayoutInflater.from(activity).inflate(
				R.layout.share_dialog, null);
		dialog.setContentView(view);
		
		View shareSinaView = view.findViewById(R.id.share_sina_view);
		View shareWeixinView = view.findViewById(R.id.share_wx_view);
		View shareWeixinCircleView = view.findViewById(R.id.share_wxcircle_view);
		
		shareSinaView.setOnClickListener(new ShareSinaClickListener2(ShareDialogClickListener2.this, dialog));
		shareWeixinView.setOnClickListener(new ShareWeixinClickListener2(ShareDialogClickListener2.this, dialog));
		shareWeixinCircleView.setOnClickListener(new ShareWeixinCircleClickListener2(ShareDialogClickListener2.this, dialog));
		
		Window window = dialog.getWindow();
		window.setGravity(Gravity.BOTTOM);
		WindowManager.LayoutParams p = window.getAttributes();
		// The height is a fifth of the display height, so a 1920-pixel display gives 384; the
		// width spans the full display.
		p.height = activity.getWindowManager()
				.getDefaultDisplay().getHeight() * 1 / 5;
		p.width = activity.getWindowManager()
				.getDefaultDisplay().getWidth();
		window.setAttributes(p);
		window.setWindowAnimations(R.style.dialogAminbuttom);
		
	}
}
