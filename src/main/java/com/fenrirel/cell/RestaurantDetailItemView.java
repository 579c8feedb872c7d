/*
 * Detail list row for a restaurant (Biz). It shows the picture, name, average cost per person,
 * business zone, distance in metres, a bookable icon and a score bar. The context kept in context6
 * feeds the image loader; views are found in initView and filled in bindData.
 */
package com.fenrirel.cell;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrirel.R;
import com.fenrirel.customview.ScoreBar;
import com.fenrirel.image.ImageLoaderHelper;
import com.fenrirel.models.Biz;

public class RestaurantDetailItemView extends CellView {

	private ImageView pictureView,statusIcon;
	private TextView nameText,discountText,farText,averageText,locationText;
	private ScoreBar scoreBar;
	private Context context6;
	public RestaurantDetailItemView(Context context) {
		super(context);
		this.context6 = context;
	}

	public RestaurantDetailItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context6 = context;
	}

	@Override
	public void bindData(Object data) {
		Biz biz=(Biz)data;
		// Loads the "bizsmall" size of the picture, requested at 100 by 100.
		ImageLoaderHelper.getInstance(context6).displayImageWithSize(
				pictureView, biz.getPicsrc().getPicUrlwithSizePattern("bizsmall"), 100, 100);
		nameText.setText(biz.getName());
		// An average cost of 0 leaves the text blank; otherwise e.g. 80 reads ￥80/人.
		if(biz.getBizaveragecost()==0)
		{
			averageText.setText("");
		}
		else{
			averageText.setText("￥"+biz.getBizaveragecost()+"/人");
		}
		locationText.setText(biz.getBusinesszone());
		// A distance of "-1" or the literal text "null" shows nothing. Any other value is shown
		// raw with "m" appended, e.g. "350" becomes "350m", without CommonUtils.formatDistance.
		if(biz.getDis().equals("-1") || "null".equals(biz.getDis())){
			farText.setText("");
		}
		else{
			farText.setText(new StringBuilder(String.valueOf(biz.getDis())).append("m").toString());
		}
		
		// The status icon shows only when isbook is 1 and is hidden with GONE otherwise.
		if( biz.getIsbook() == 1){
			statusIcon.setVisibility(View.VISIBLE);
		}
		else{
		  statusIcon.setVisibility(View.GONE);
		}
		scoreBar.setNum(biz.getGrade());
	}

	@Override
	protected void initView() {
		setcontent(R.layout.cell_restaurant_particulars_item);
		pictureView=(ImageView)findViewById(R.id.rest_particulras_picture);
		nameText=(TextView)findViewById(R.id.rest_particulras_name);
		statusIcon=(ImageView)findViewById(R.id.rest_particulras_status);
		discountText=(TextView)findViewById(R.id.rest_particulras_discount);
		scoreBar=(ScoreBar)findViewById(R.id.rset_particulras_ratingbar);
		averageText=(TextView)findViewById(R.id.rest_particulras_average);
		locationText=(TextView)findViewById(R.id.rest_particulras_location);
		farText=(TextView)findViewById(R.id.rest_particulras_far);
		
	}
	
}
