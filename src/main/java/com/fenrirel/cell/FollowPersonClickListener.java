/*
 * Handles a tap on a user's follow icon, first saving the list position to
 * MainApplication.pendingCount and clearing sessionFlag. A reverse of 0 sets sessionFlag and calls
 * followUser with true right away. Any other value opens a confirmation dialog whose confirm
 * button runs UnfollowPersonConfirmListener and whose cancel button runs
 * CancelFollowDialogListener.
 */
package com.fenrirel.cell;

import android.view.View;

import com.fenrirel.app.MainApplication;
import com.fenrirel.customview.CustomDialog;
import com.fenrirel.customview.DialogBuilder;
import com.fenrirel.models.User;
import com.fenrirel.models.UserRelationShip;

class FollowPersonClickListener implements View.OnClickListener {
	
	final FollowPersonCellView cell;

	FollowPersonClickListener(FollowPersonCellView followPersonCellView,int currentItem,UserRelationShip userRelationShip,User user) {
		cell = followPersonCellView;
		this.userRelationShip=userRelationShip;
		this.user=user;
		this.position=currentItem;
	}
	private final UserRelationShip userRelationShip;
	private final User user;
	private final int position;
	@Override
	public void onClick(View v) {
		((MainApplication) (cell.context.getApplicationContext())).pendingCount=this.position;
		((MainApplication) (cell.context.getApplicationContext())).sessionFlag = false;
		if(userRelationShip.getReverse()==0){
			((MainApplication) (cell.context.getApplicationContext())).sessionFlag = true;
			cell.followManager.followUser(this.user.getUid()+"", true);
		}else{
			DialogBuilder customBuilder = new DialogBuilder(cell.context);
			customBuilder.setTitle("");
			customBuilder.setMessage("确定要取消关注？");
			customBuilder.setPositiveButton("确定", new UnfollowPersonConfirmListener(this, user));
			customBuilder.setNegativeButton("取消",new CancelFollowDialogListener(this));
			CustomDialog dialog = customBuilder.create();
			// Touches outside the dialog do not dismiss it.
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
		}
	}
}
