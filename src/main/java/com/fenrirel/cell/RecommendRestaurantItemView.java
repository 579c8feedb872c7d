/*
 * Row for a restaurant recommended by a user. It shows the restaurant picture and name, its
 * distance, the recommender with a relationship tag and the name of the linked food memory. The
 * constructors keep the context in context5, which bindData uses for the image loader and string
 * resources.
 */
package com.fenrirel.cell;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrirel.R;
import com.fenrirel.image.ImageLoaderHelper;
import com.fenrirel.models.GourmetRecommend;
import com.fenrirel.util.CommonUtils;

public class RecommendRestaurantItemView extends CellView {

	private ImageView pictureView;
	private TextView nameText, distanceText, recommenderText, foodmemoryThemeText;
	private Context context5;
	public RecommendRestaurantItemView(Context context) {
		super(context);
		this.context5 = context;
	}

	public RecommendRestaurantItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context5 = context;
	}

	@Override
	public void bindData(Object data) {
		GourmetRecommend recommend = (GourmetRecommend)data;		
		// Loads the "bizsmall" size of the restaurant picture, requested at 100 by 100.
		ImageLoaderHelper.getInstance(context5).displayImageWithSize(
				pictureView, recommend.getBiz().getPicsrc().getPicUrlwithSizePattern("bizsmall"), 100, 100);
		nameText.setText(recommend.getBiz().getName());
		String distance = recommend.getBiz().getDis();
		// Distance is blank when missing or "-1"; any other value goes through
		// CommonUtils.formatDistance.
		if(TextUtils.isEmpty(recommend.getBiz().getDis()) || "-1".equals(recommend.getBiz().getDis()))
			distance = "";
		else
			distance = CommonUtils.formatDistance(distance);
		distanceText.setText(distance);
		String relationship = "";
		// Relationship 1 and 2 each give a bracketed tag; other values leave the tag empty, so the
		// format string receives an empty first argument.
		if(recommend.getRelationship() == 1){
			relationship = "[好友]";
		}else if(recommend.getRelationship() == 2){
			relationship = "[密探]";
		}
		// recommendbiz_recommender is a format string taking the tag first and the recommender's
		// nickname second.
		recommenderText.setText(String.format(context5.getResources().getString(R.string.recommendbiz_recommender),
				relationship,
				recommend.getUser().getNick()));

		foodmemoryThemeText.setText(recommend.getFoodmemory().getName());
	}

	@Override
	protected void initView() {
		setcontent(R.layout.cell_recommend_restruant_item);
		
		pictureView = (ImageView)findViewById(R.id.rest_picture);
		nameText = (TextView)findViewById(R.id.rest_name);
		
		distanceText = (TextView)findViewById(R.id.rest_distance_tv);
		recommenderText = (TextView)findViewById(R.id.rest_recommender_tv);
		foodmemoryThemeText = (TextView)findViewById(R.id.rest_foodmemory_theme_tv);
	}
	
}
