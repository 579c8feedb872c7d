/*
 * Shows one found contact with a nickname and an action icon chosen from the contact's state
 * strings. Binding goes through the two-argument bindData, which also takes the list position. It
 * then attaches a FindFriendFollowClickListener that carries that position and the UserApi given
 * at construction.
 */
package com.fenrirel.cell;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrirel.R;
import com.fenrirel.api.UserApi;
import com.fenrirel.models.UserExist;

public class FindFriendCellView extends CellView {

	UserApi followManager;
	
	private TextView nickText;//昵称
	
	private ImageView followImage;//关注、取消关注和邀请
	
	public FindFriendCellView(Context context,UserApi followManager) {
		super(context);
		this.followManager=followManager;
	}
	
	@Override
	public void bindData(int currentItem,Object data) {
		final UserExist userExist = (UserExist) data;
		this.nickText.setText(userExist.getName());
		
		// An isexist of "0" shows the invite image. Otherwise a reverse of "0", "1" or "2" picks
		// attention_on, attention_off or attention_mutual_follow, "-1" hides the icon, and any
		// other value leaves the icon as it was.
		if("0".equals(userExist.getIsexist())){	
			this.followImage.setImageResource(R.drawable.invite);
			followImage.setVisibility(View.VISIBLE);
		}else{
			if("0".equals(userExist.getReverse())){
				followImage.setVisibility(View.VISIBLE);
				this.followImage.setImageResource(R.drawable.attention_on);
			}else if("1".equals(userExist.getReverse())){
				followImage.setVisibility(View.VISIBLE);
				this.followImage.setImageResource(R.drawable.attention_off);
			}else if("2".equals(userExist.getReverse())){
				followImage.setVisibility(View.VISIBLE);
				this.followImage.setImageResource(R.drawable.attention_mutual_follow);
			}else if("-1".equals(userExist.getReverse())){
				followImage.setVisibility(View.GONE);
			}
		}
		
		followImage.setOnClickListener(new FindFriendFollowClickListener(this, userExist,
				currentItem));
		
	}
	
	@Override
	public void bindData(Object data) {
	}

	@Override
	protected void initView() {
		this.setcontent(R.layout.cell_findfriends);
		this.nickText = (TextView) this.findViewById(R.id.text_cell_findfriend_nick);
		this.followImage = (ImageView) this.findViewById(R.id.img_cell_findfriends);
	}

}
