/*
 * Shows one recommended food record: the owner's nick and head image, a relationship label,
 * optional recommendation text, the record name, a dish image and a like icon. Data arrives
 * through the three-argument bindData, which also takes the Handler for the like icon. Tapping the
 * head opens the user's page through UserClickListener. Tapping the like icon posts this row's
 * position to that handler through RecordPositionClickListener. The one-argument bindData does
 * nothing.
 */
package com.fenrirel.cell;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrirel.R;
import com.fenrirel.image.ImageLoaderHelper;
import com.fenrirel.models.FoodMemoryRecommend;
import com.fenrirel.models.Pic;
import com.fenrirel.models.User;

public class FoodRecordCell extends CellView {
	private TextView nameText;
	private TextView userNameText;
	private ImageView imageView;
	private TextView roleText;
	private TextView recommendText;
	private ImageView collectIcon;
	private ImageView userHeadView;

	public FoodRecordCell(Context context) {
		super(context);
	}

	public FoodRecordCell(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * i is the row position passed on to the like icon's listener, and handler must be non-null
	 * because that listener calls it without a check.
	 */
	public void bindData(int i, Object data, Handler handler) {
		FoodMemoryRecommend recommend = (FoodMemoryRecommend) data;
		userNameText.setText(recommend.getFoodmemory().getUser().getNick());
		String roleStr = "";
		// Relationship 1 and 2 each pick a fixed label; any other value sets empty text.
		if (recommend.getRelationship() == 1) {
			roleStr = "吃货好友";
		} else if (recommend.getRelationship() == 2) {
			roleStr = "美食密探";
		}

		roleText.setText(roleStr);

		// Null or empty content hides the text view with GONE, so it takes no space.
		if (recommend.getContent() != null && !recommend.getContent().equals("")) {
			recommendText.setText(recommend.getContent());
			recommendText.setVisibility(View.VISIBLE);
		} else {
			recommendText.setVisibility(View.GONE);
		}

		nameText.setText(recommend.getFoodmemory().getName());

		Pic headPic = recommend.getFoodmemory().getUser().getPicsrc();
		Pic pic = recommend.getPicsrc();
		final User user = recommend.getFoodmemory().getUser();

		// When a picture is null, no load is started and that image view is left unchanged.
		if (headPic != null) {
			ImageLoaderHelper.getInstance(context).displayImageWithDisplayer(
					userHeadView,
					headPic.getPicUrlwithSizePattern("userbig"),
					R.drawable.default_head_round);
		}

		if (pic != null) {
			// The dish image is requested at 200 by 150 with nodata_defult as the placeholder.
			ImageLoaderHelper.getInstance(context)
					.displayImageWithPlaceholderAndSize(
							imageView,
							pic.getPicUrlwithSizePattern("dishmiddle"), 200,
							150, R.drawable.nodata_defult);
		}

		userHeadView.setOnClickListener(new UserClickListener(this, user));

		// A null islike hides the icon entirely; 1 selects the liked drawable, and any other value
		// selects the unliked one.
		if (recommend.getIslike() != null) {
			collectIcon.setVisibility(View.VISIBLE);
			if (recommend.getIslike() == 1) {
				collectIcon.setImageResource(R.drawable.foodrecorddetail_liked);
			} else {
				collectIcon.setImageResource(R.drawable.foodrecorddetail_like);
			}
		} else {
			collectIcon.setVisibility(View.GONE);
		}
		
		// A new listener is attached on every bind, so each click reports the position of the row
		// that was bound last.
		collectIcon.setOnClickListener(new RecordPositionClickListener(this, handler, i));
		

	}

	@Override
	public void bindData(Object data) {
	}

	@Override
	public void initView() {
		setcontent(R.layout.cell_mainfoodrecord);
		imageView = (ImageView) findViewById(R.id.foodrecord_image_iv);
		collectIcon = (ImageView) findViewById(R.id.foodrecord_segment_collect_iv);
		userHeadView = (ImageView) findViewById(R.id.foodrecord_userhead_iv);
		nameText = (TextView) findViewById(R.id.foodrecord_name_tv);
		userNameText = (TextView) findViewById(R.id.foodrecord_username_tv);
		roleText = (TextView) findViewById(R.id.foodrecord_role_tv);
		recommendText = (TextView) findViewById(R.id.foodrecord_recommend_tv);
	}

}
