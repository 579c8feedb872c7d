/*
 * Restaurant row for a topic list with an expandable recommendation text. bindData with position,
 * item and listView derives label strings from the TopicBiz's Biz. It fills the picture, name,
 * booking and shop icons, discount and labels, then wires the text and icon to listView's
 * expandOrCloseChildView for that position. The Biz must carry a picture source here, because its
 * URL is read without a null check.
 */
package com.fenrirel.cell;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrirel.R;
import com.fenrirel.customview.ExpandableTextView;
import com.fenrirel.customview.ExpandableTextViewListView;
import com.fenrirel.customview.RestItemLabelsView;
import com.fenrirel.image.ImageLoaderHelper;
import com.fenrirel.models.Biz;
import com.fenrirel.models.TopicBiz;
import com.fenrirel.util.CommonUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * The one-argument bindData is empty, so callers must use the three-argument form to fill this
 * row.
 */
public class RestaurantCommentView extends CellView {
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
	private TextView expandableText;
	private ImageView expandCollapseIcon;
	private ExpandableTextView recommendView;
	private ImageView specialShopIcon;
	
	/**
	 * This is set after CellView's constructor has run initView, so only bindData may use it.
	 */
	private Context context9;

	public RestaurantCommentView(Context context) {
		super(context);
		this.context9 = context;
	}
	
	public RestaurantCommentView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context9 = context;
	}

	@Override
	public void bindData(Object object) {
	}
	
	public void bindData(int position, Object object, final ExpandableTextViewListView listView) {
		TopicBiz topicBiz = (TopicBiz)object;
		Biz biz = topicBiz.getBiz();
		//人均
		String money;
		// An average cost of 0 yields no label; 85 yields 人均￥85.
		if(biz.getBizaveragecost() == 0){
			money = "";
		}else{
			money = "人均￥" + biz.getBizaveragecost();
		}
		//商圈
		String businessZoneName = biz.getBusinesszone() == null? "" : biz.getBusinesszone();
		// Only the first comma-separated zone is kept, trimmed: "A, B" gives "A". Splitting an
		// empty string returns one empty element, so index 0 is always present.
		businessZoneName = businessZoneName.split(",")[0].trim();
		//主要菜系
		String mainCuisine = biz.getMaincuisine() == null? "" : biz.getMaincuisine();
		String[] mainCuisineArray = mainCuisine.split(",");
		// A null main cuisine, or one starting with a comma, falls back to the first tag cuisine.
		if (TextUtils.isEmpty(mainCuisineArray[0])) {
			mainCuisineArray = (biz.getTagcuisine() == null? "" : biz.getTagcuisine()).split(",");
		}
		mainCuisine = mainCuisineArray[0];
		//距离
		String distance= CommonUtils.formatDistance(biz.getDis());
		//餐厅照片
		ImageLoaderHelper.getInstance(context9).displayImageWithSize(pictureView, biz.getPicsrc().getPicUrlwithSizePattern("bizsmall"), 100, 100);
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
		// Only 1 to 99 is shown: 85 becomes 8.5 and displays as 8.5折. A null value, 0, and 100 or
		// above hide the view.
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
			// The good-ratio text must parse as an integer; only 1 to 100 makes a label, e.g. 92
			// gives 好评92%.
			int ratio = Integer.parseInt(biz.getGoodratio());
			if(ratio > 0 && ratio <= 100){
				goodratio = "好评" + ratio +"%";
			}
		}
		
		//餐厅标签
		ArrayList<String> nameList = new ArrayList<String>();
		// Labels keep a fixed order: cost, zone, cuisine, ratio, then 达人推荐 when gourmetrecommend
		// equals "1". Empty strings are skipped, and distance goes to setView separately.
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
		//推荐理由
		if (TextUtils.isEmpty(topicBiz.getRecommend())) {
			recommendView.setVisibility(View.GONE);
		} else {
			recommendView.setVisibility(View.VISIBLE);
			recommendView.setText(topicBiz.getRecommend());
		}
		//展开全文 -> 收起
		expandableText.setOnClickListener(new ExpandTextClickListener(listView, position));
		//展开图标 -> 收起
		expandCollapseIcon.setOnClickListener(new ExpandCollapseClickListener(listView, position));
		// Listeners carry the position of this bind. If listView reports this position as the
		// opened child, the same toggle the clicks use is run for it during the bind.
		if (listView.getOpenedChildViewPosition() == position) {
			listView.expandOrCloseChildView(position);
		}
	}

	@Override
	protected void initView() {
		setcontent(R.layout.cell_restruantaddrecomment_item);
		pictureView = (ImageView)findViewById(R.id.rest_picture);
		nameView = (TextView)findViewById(R.id.rest_name);
		statusView = (ImageView)findViewById(R.id.rest_status);
		specialShopIcon = (ImageView)findViewById(R.id.rest_specialshops_iv);
		discountView = (TextView)findViewById(R.id.rest_discount);
		labelsView = (RestItemLabelsView) findViewById(R.id.rest_item_labels_view);
		recommendView = (ExpandableTextView)findViewById(R.id.expand_text_view);
		expandableText = (TextView)findViewById(R.id.expandable_text);//展开全文
		expandCollapseIcon = (ImageView) findViewById(R.id.expand_collapse);//展开收起的图标
	}
	
}
