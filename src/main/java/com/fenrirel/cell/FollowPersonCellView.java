/*
 * Shows one related user with a nickname, an avatar and a follow-state icon. The two-argument
 * bindData reads the relationship's reverse code: 0, 1 and 2 show the attention_on, attention_off
 * and attention_mutual_follow images, while -1 or null hide the icon. It then attaches a
 * FollowPersonClickListener holding the list position, the relationship and the user, and loads
 * the avatar.
 */
package com.fenrirel.cell;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrirel.R;
import com.fenrirel.api.UserApi;
import com.fenrirel.image.ImageLoaderHelper;
import com.fenrirel.models.User;
import com.fenrirel.models.UserRelationShip;

public class FollowPersonCellView extends CellView{
	
	
	UserApi followManager;
	
	private TextView nickText;//昵称
	
	private ImageView attentionImage;//关注图形
	
	
	private ImageView fansImage;
	
	public FollowPersonCellView(Context context,UserApi followManager) {
		super(context);
		this.followManager=followManager;
	}
	
	@Override
	public void bindData(int currentItem,Object data) {
		final UserRelationShip userRelationShip = (UserRelationShip) data;
		final User user=userRelationShip.getUser();
		this.nickText.setText(user.getNick());
		// Checked for null first because each comparison below unboxes the Integer; values outside
		// 2, 1, 0 and -1 leave the icon as it was.
		if(userRelationShip.getReverse()!=null){
			if(userRelationShip.getReverse()==0){
				this.attentionImage.setImageResource(R.drawable.attention_on);
				attentionImage.setVisibility(View.VISIBLE);
			}
			if(userRelationShip.getReverse()==1){
				this.attentionImage.setImageResource(R.drawable.attention_off);
				attentionImage.setVisibility(View.VISIBLE);
			}
			if(userRelationShip.getReverse()==2){
				this.attentionImage.setImageResource(R.drawable.attention_mutual_follow);
				attentionImage.setVisibility(View.VISIBLE);
			}
			if(userRelationShip.getReverse()==-1){
				attentionImage.setVisibility(View.GONE);
			}
		}else{
			attentionImage.setVisibility(View.GONE);
		}
		attentionImage.setOnClickListener(new FollowPersonClickListener(this,currentItem,userRelationShip,user));
		
		// The default header is set before loading, so the image last shown on this view is
		// replaced while the new one loads. The loader gets the same default as its placeholder
		// and a size of 48 by 48.
		this.fansImage.setImageResource(R.drawable.header_default);
		
		ImageLoaderHelper.getInstance(getContext()).displayImageWithPlaceholderAndSize(this.fansImage, user.getPicsrc().getPicUrlwithSizePattern("userbig"),48,48,R.drawable.header_default);
	}
	
	@Override
	public void bindData(Object data) {
	}

	@Override
	protected void initView() {
		this.setcontent(R.layout.cell_followperson);
		this.nickText = (TextView) this.findViewById(R.id.tv_cell_name);
		this.attentionImage = (ImageView) this.findViewById(R.id.img_cell_attention);
		this.fansImage=(ImageView) this.findViewById(R.id.img_cell_fans);
	}

}
