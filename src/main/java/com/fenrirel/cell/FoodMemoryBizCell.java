/*
 * Shows a business in a food-memory list. bindData loads its picture at 100 by 100 and fills in
 * the name, average cost, business zone and distance. It also shows or hides a booking icon and
 * passes the grade to a ScoreBar. The constructor's context is kept in context2 for the image
 * loader.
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

public class FoodMemoryBizCell extends CellView {

	private ImageView pictureView;
	private TextView nameText;
	private ImageView statusIcon;
	private TextView discountText;
	private ScoreBar ratingBar;
	private TextView averageText;
	private TextView locationText;
	private TextView distanceText;
	/**
	 * Set by both constructors and read by bindData to get the ImageLoaderHelper instance.
	 */
	private Context context2;

	public FoodMemoryBizCell(Context context) {
		super(context);
		context2 = context;
	}

	public FoodMemoryBizCell(Context context, AttributeSet attrs) {
		super(context, attrs);
		context2 = context;
	}

	@Override
	public void bindData(Object data) {
		Biz biz = (Biz) data;
		ImageLoaderHelper.getInstance(context2).displayImageWithSize(
				pictureView,
				biz.getPicsrc().getPicUrlwithSizePattern("bizsmall"), 100, 100);
		nameText.setText(biz.getName());

		// A zero average cost shows empty text; a cost of 80 shows "￥80/人".
		if (biz.getBizaveragecost() == 0) {
			averageText.setText("");
		} else {
			averageText.setText("￥" + biz.getBizaveragecost() + "/人");
		}
		locationText.setText(biz.getBusinesszone());
		// The distance is shown raw with "m" appended, so "350" becomes "350m"; a null or empty
		// distance leaves the text view as it was.
		if (biz.getDis() != null && !biz.getDis().equals(""))
			distanceText.setText(biz.getDis() + "m");

		// Only an isbook of 1 shows the icon; any other value sets GONE, which also removes the
		// icon's space from the layout.
		if (biz.getIsbook() == 1) {
			statusIcon.setVisibility(View.VISIBLE);
		} else {
			statusIcon.setVisibility(View.GONE);
		}
		// The grade goes to the ScoreBar unchanged.
		ratingBar.setNum(biz.getGrade());

	}

	@Override
	protected void initView() {
		setcontent(R.layout.cell_foodmemorybiz_item);
		pictureView = (ImageView) findViewById(R.id.rest_foodmemorybiz_picture);
		nameText = (TextView) findViewById(R.id.rest_foodmemorybiz_name);
		statusIcon = (ImageView) findViewById(R.id.rest_foodmemorybiz_status);
		discountText = (TextView) findViewById(R.id.rest_foodmemorybiz_discount);
		ratingBar = (ScoreBar) findViewById(R.id.rset_foodmemorybiz_ratingbar);
		averageText = (TextView) findViewById(R.id.rest_foodmemorybiz_average);
		locationText = (TextView) findViewById(R.id.rest_foodmemorybiz_location);
		distanceText = (TextView) findViewById(R.id.rest_foodmemorybiz_far);

	}

}
