/*
 * Restaurant row for the add-comment page that also shows the user's own comment. bindData takes
 * an EatenBiz, derives label strings from its Biz, fills the picture, name, booking and shop
 * icons, discount and labels view, and shows the comment only when it is non-empty. A missing
 * picture source passes a null URL to the image loader.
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
import com.fenrirel.models.EatenBiz;
import com.fenrirel.util.CommonUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * 餐厅列表项(用于添加评论页，带用户评论)
 *
 */
public class RestaurantItemView2 extends CellView {
	//餐厅照片
	private ImageView pictureView;
	//餐厅名称
	private TextView nameView;
	//立即预订按钮
	private ImageView statusView;
	//优惠
	private TextView discountView;
	//餐厅标签
	private RestItemLabelsView labelsView;
	private ImageView specialShopIcon;
	
	/**
	 * This is assigned after CellView's constructor has run initView, so only bindData reads it.
	 */
	private Context context8;
	
	private TextView commentText;

	public RestaurantItemView2(Context context) {
		super(context);
		this.context8 = context;
	}
	
	public RestaurantItemView2(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context8 = context;
	}

	@Override
	public void bindData(Object object) {
		EatenBiz eatenBiz = (EatenBiz)object;
		Biz biz = eatenBiz.getBiz();
		//人均
		String money;
		// A cost of 0 means no cost label; 120 shows 人均￥120.
		if(biz.getBizaveragecost() == 0){
			money = "";
		}else{
			money = "人均￥" + biz.getBizaveragecost();
		}
		//商圈
		String businessZoneName = biz.getBusinesszone() == null? "" : biz.getBusinesszone();
		// The first comma-separated zone is kept, trimmed; splitting "" still returns one element,
		// so index 0 never fails.
		businessZoneName = businessZoneName.split(",")[0].trim();
		//主要菜系
		String mainCuisine = biz.getMaincuisine() == null? "" : biz.getMaincuisine();
		String[] mainCuisineArray = mainCuisine.split(",");
		// An empty first main cuisine falls back to the first tag cuisine: main "" with tag
		// "Sichuan,Hotpot" gives Sichuan.
		if (TextUtils.isEmpty(mainCuisineArray[0])) {
			mainCuisineArray = (biz.getTagcuisine() == null? "" : biz.getTagcuisine()).split(",");
		}
		mainCuisine = mainCuisineArray[0];
		//距离
		String distance= "";
		// An empty distance or "-1" leaves the distance blank instead of formatting it.
		if(!TextUtils.isEmpty(biz.getDis())&& !"-1".equals(biz.getDis()))
			distance = CommonUtils.formatDistance(biz.getDis());
		//餐厅照片
		ImageLoaderHelper.getInstance(context8).displayImageWithSize(pictureView, biz.getPicsrc() == null ? null : biz.getPicsrc().getPicUrlwithSizePattern("bizsmall"), 100, 100);
		//餐厅名称
		nameView.setText(biz.getName());
		//立即预订按钮
		if(biz.getIsbook() == 1){
			statusView.setVisibility(View.VISIBLE);
		}else{
			statusView.setVisibility(View.GONE);
		}
		//线上线下店
		if(biz.getOnlineoffline() != null && biz.getOnlineoffline() == 1){
			specialShopIcon.setVisibility(View.VISIBLE);
		}else{
			specialShopIcon.setVisibility(View.GONE);
		}
		//优惠
		Integer discount = biz.getDiscount();
		// A discount of 1 to 99 is shown in tenths with one decimal, e.g. 75 becomes 7.5折;
		// anything else, including null, hides it.
		if(discount != null && discount<100 && discount >0){
			discountView.setVisibility(View.VISIBLE);
			double disFinal = discount / 10.0;
			DecimalFormat df = new DecimalFormat("0.0");
			discountView.setText((df.format(disFinal))+"折");
			String disFinalShow = (df.format(disFinal)) + "折";
		}else{
			discountView.setVisibility(View.GONE);
		}
		//好评
		String goodratio = "";
		if(!TextUtils.isEmpty(biz.getGoodratio())){
			// The ratio string must parse as an integer; only 1 to 100 yields a label such as
			// 好评96%.
			int ratio = Integer.parseInt(biz.getGoodratio());
			if(ratio > 0 && ratio <= 100){
				goodratio = "好评" + ratio +"%";
			}
		}
		//餐厅标签
		ArrayList<String> nameList = new ArrayList<String>();
		// Label order is cost, zone, cuisine, ratio, then 达人推荐 when gourmetrecommend is "1"; empty
		// strings are skipped.
		if(!TextUtils.isEmpty(money)){
			nameList.add(money);
		}
		if(!TextUtils.isEmpty(businessZoneName)){
			nameList.add(businessZoneName);
		}
		if(!TextUtils.isEmpty(mainCuisine)){
			nameList.add(mainCuisine);
		}
		if(!TextUtils.isEmpty(goodratio)){
			nameList.add(goodratio);
		}
		//达人推荐
		String gourmetRecommend = biz.getGourmetrecommend();
		if ("1".equals(gourmetRecommend)){
			nameList.add("达人推荐");
		}
		labelsView.setView(nameList, distance);
		//用户评论
		if (!TextUtils.isEmpty(eatenBiz.getContent())) {
			commentText.setVisibility(View.VISIBLE);
			commentText.setText(eatenBiz.getContent() + "");
		} else {
			commentText.setVisibility(View.GONE);
		}
	}

	@Override
	protected void initView() {
		setcontent(R.layout.cell_restruantaddcomments_item);
		// These lookups must follow setcontent, since findViewById only finds children that have
		// already been inflated.
		commentText = (TextView) findViewById(R.id.biz_mycomment_tv);
		pictureView = (ImageView)findViewById(R.id.rest_picture);
		nameView = (TextView)findViewById(R.id.rest_name);
		statusView = (ImageView)findViewById(R.id.rest_status);
		specialShopIcon = (ImageView)findViewById(R.id.rest_specialshops_iv);
		discountView = (TextView)findViewById(R.id.rest_discount);
		labelsView = (RestItemLabelsView) findViewById(R.id.rest_item_labels_view);
	}
	
}
