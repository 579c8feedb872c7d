/*
 * List row for a restaurant: loads its small picture and shows the name, bookable and special
 * icons and a discount. bindData derives each label from the Biz fields and drops any that come
 * out empty. It hands the rest, with the formatted distance, to labelsView.setView in a fixed
 * order.
 */
package com.fenrirel.cell;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrirel.R;
import com.fenrirel.customview.RestItemLabelsView;
import com.fenrirel.image.ImageLoaderHelper;
import com.fenrirel.models.Biz;
import com.fenrirel.util.CommonUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class RestaurantItemView extends CellView {

	private ImageView pictureView, statusIcon, specialIcon;
	private TextView nameText, discountText;
	private RestItemLabelsView labelsView;
	private Context context7;
	public RestaurantItemView(Context context) {
		super(context);
		this.context7 = context;
	}

	public RestaurantItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context7 = context;
	}

	@Override
	public void bindData(Object data) {
		Biz biz = (Biz)data;
		String biz_avg = "";
		// A cost of 0 yields no label; otherwise e.g. 80 gives "人均￥80".
		if(biz.getBizaveragecost() == 0){
			biz_avg = "";
		}else{
			biz_avg = "人均￥" + biz.getBizaveragecost();
		}
		
		// Only the first comma-separated zone is used, trimmed; e.g. "A, B" gives "A". A null zone
		// becomes "", which splits into one empty string and is later dropped.
		String zone = biz.getBusinesszone() == null ? "" : biz.getBusinesszone();
		String[] zoneStrings = zone.split(",");
		zone = zoneStrings[0].trim();
		
		// The first main cuisine is used. When it is empty, the first tag cuisine is used instead,
		// and an empty result is dropped from the labels.
		String cuisine = biz.getMaincuisine() == null ? "" : biz.getMaincuisine();
		String[] cuisineStrings = cuisine.split(",");
		if(TextUtils.isEmpty(cuisineStrings[0])){
			cuisine = biz.getTagcuisine() == null ? "" : biz.getTagcuisine();
			cuisineStrings = cuisine.split(",");
		}
		cuisine = cuisineStrings[0];
		
		// Distance is blank when missing or "-1"; otherwise CommonUtils.formatDistance formats it.
		String distance;
		if(TextUtils.isEmpty(biz.getDis()) || "-1".equals(biz.getDis()))
			distance = "";
		else
			distance = CommonUtils.formatDistance(biz.getDis());
		ImageLoaderHelper.getInstance(context7).displayImageWithSize(
				pictureView, biz.getPicsrc().getPicUrlwithSizePattern("bizsmall"), 100, 100);
		nameText.setText(biz.getName());
		
		if(biz.getIsbook() == 1){
			statusIcon.setVisibility(View.VISIBLE);
		}
		else{
		  statusIcon.setVisibility(View.GONE);
		}
		// getOnlineoffline is checked for null before comparing; only 1 shows the special icon.
		if(biz.getOnlineoffline() != null && biz.getOnlineoffline() == 1){
			specialIcon.setVisibility(View.VISIBLE);
		}else{
			specialIcon.setVisibility(View.GONE);
		}
		Integer dis = biz.getDiscount();
		// The discount shows only for 1 to 99, divided by ten with one decimal; e.g. 85 gives
		// "8.5折" and 9 gives "0.9折", while null, 0 or 100 and above hide it.
		if(dis!=null && dis < 100 && dis >0){
			discountText.setVisibility((View.VISIBLE));
			double disLong = dis/10.0;
			DecimalFormat df=new DecimalFormat("0.0");
			discountText.setText((new StringBuilder(String.valueOf(df.format(disLong))).append("折").toString()));
			new StringBuilder(String.valueOf(df.format(disLong))).append("折").toString();
		}
		else{
			discountText.setVisibility(View.GONE);
		}
		String goodRatioString = "";
		// A good ratio from 1 to 100 becomes a percentage label, e.g. "95" gives "好评95%"; 0 or
		// values above 100 give no label.
		if(!TextUtils.isEmpty(biz.getGoodratio())){
			int goodRatio = Integer.parseInt(biz.getGoodratio());
			if(goodRatio > 0 && goodRatio <= 100)
				goodRatioString = "好评"+goodRatio+"%";
		}
		
		// Label order is fixed: average cost, zone, cuisine, good ratio, then the recommendation
		// label when getGourmetrecommend is "1".
		ArrayList<String> list = new ArrayList<String>();
		if(!TextUtils.isEmpty(biz_avg))
		list.add(biz_avg);
		if(!TextUtils.isEmpty(zone))
		list.add(zone);
		if(!TextUtils.isEmpty(cuisine))
		list.add(cuisine);
		
		if(!TextUtils.isEmpty(goodRatioString))
		list.add(goodRatioString);
		
		if("1".equals(biz.getGourmetrecommend()))
		list.add("达人推荐");
		
		labelsView.setView(list, distance);
		
	}

	@Override
	protected void initView() {
		setcontent(R.layout.cell_restruant_item);
		
		pictureView = (ImageView)findViewById(R.id.rest_picture);
		nameText = (TextView)findViewById(R.id.rest_name);
		statusIcon = (ImageView)findViewById(R.id.rest_status);
		specialIcon = (ImageView)findViewById(R.id.rest_specialshops_iv); //特色
		discountText = (TextView)findViewById(R.id.rest_discount);
		labelsView = (RestItemLabelsView)findViewById(R.id.rest_item_labels_view);
	}
	
}
