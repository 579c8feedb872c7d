/*
 * Handles a tap on a found contact's action icon. When isexist is "0", it opens an SMS compose
 * screen addressed to the contact's phone with a fixed invitation text. Otherwise it first stores
 * the list position in MainApplication.pendingCount and clears sessionFlag. A reverse of "0" then
 * sets sessionFlag and calls followUser with true at once; any other value opens a confirmation
 * dialog whose buttons run UnfollowConfirmListener and CancelDialogListener.
 */
package com.fenrirel.cell;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.fenrirel.app.MainApplication;
import com.fenrirel.customview.CustomDialog;
import com.fenrirel.customview.DialogBuilder;
import com.fenrirel.models.UserExist;

class FindFriendFollowClickListener implements View.OnClickListener {
	
	final FindFriendCellView cell;

	FindFriendFollowClickListener(FindFriendCellView followPersonCellView,UserExist userExist,int currentItem) {
		cell = followPersonCellView;
		this.exist = userExist;
		this.position = currentItem;
	}
	private final UserExist exist;
	private final int position;
	@Override
	public void onClick(View v) {
		if("0".equals(exist.getIsexist())){
			// ACTION_SENDTO with an smsto URI opens a messaging app addressed to that number, and
			// sms_body prefills the text.
			Uri smsToUri = Uri
					.parse("smsto://"+this.exist.getPhone());
			Intent intent = new Intent(
					android.content.Intent.ACTION_SENDTO, smsToUri);
			intent.putExtra(
					"sms_body",
					"美食家预订餐厅不排队，还等什么，VIP的节奏啊！下载地址：http://m.app.example/download ，记得安装后关注我哦，咱们一起来记录属于我们的美食记忆吧。");
			cell.context.startActivity(intent);
		}
		else{
			((MainApplication) (cell.context.getApplicationContext())).pendingCount=this.position;
			((MainApplication) (cell.context.getApplicationContext())).sessionFlag = false;
			if("0".equals(this.exist.getReverse())){
				((MainApplication) (cell.context.getApplicationContext())).sessionFlag = true;
				cell.followManager.followUser(this.exist.getUid()+"", true);
			}else{
				DialogBuilder customBuilder = new DialogBuilder(cell.context);
				customBuilder.setTitle("");
				customBuilder.setMessage("确定不再关注？");
				customBuilder.setPositiveButton("确定", new UnfollowConfirmListener(this, exist));
				customBuilder.setNegativeButton("取消", new CancelDialogListener(this));
				CustomDialog dialog = customBuilder.create();
				// Touches outside the dialog do not dismiss it.
				dialog.setCanceledOnTouchOutside(false);
				dialog.show();
			}
		}
	}
}
