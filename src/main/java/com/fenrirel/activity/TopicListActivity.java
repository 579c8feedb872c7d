/*
 * Shows a topic page with a zoom header holding a picture and title, a recommendation header, and
 * a list of the topic's businesses with distances from the user. initData starts the topic request
 * and builds the adapter over bizList. onSuccess with tag "getTopic" stores the topic and calls
 * bindData to fill the list and headers. Distances need userLocation, which onLocationReceived
 * sets before stopping the location client, so whichever of topic and location arrives second
 * fills in the distances.
 */
package com.fenrirel.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.baidu.mapapi.utils.DistanceUtil;
import com.fenrirel.R;
import com.fenrirel.adapter.TopicBizAdapter;
import com.fenrirel.api.ContentApi;
import com.fenrirel.app.MainApplication;
import com.fenrirel.customview.ExpandableTextViewListView;
import com.fenrirel.image.ImageLoaderHelper;
import com.fenrirel.models.TopicAd;
import com.fenrirel.models.TopicBiz;
import com.fenrirel.models.TopicInfo;
import com.fenrirel.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class TopicListActivity extends BaseActivity{
	
	private View titleBackView;
	
	private ImageView headerImage;
	private TextView headerTitle;
	private TextView publisherText,recommendText;
	ExpandableTextViewListView listView;
	private View recommendView;
	private TopicBizAdapter adapter;
	
	private TopicInfo topic;
	private ContentApi topicLoader;
	
	/**
	 * Passed to the adapter in initData; bindData refills this same list in place rather than
	 * assigning a new one.
	 */
	List<TopicBiz> bizList = new ArrayList<TopicBiz>();
	/**
	 * Stays null until a location arrives; distanceFromUser returns -1.0 while it is null.
	 */
	public LatLng userLocation = null;
	
	
	public double distanceFromUser(LatLng toLocation){
		// -1.0 is the result when no user location is known yet, and updateDistances stores it as
		// the text "-1.0".
		double distance = -1.0;
		if(userLocation!=null){
			
			//转为百度坐标
			CoordinateConverter cc = new CoordinateConverter();
			// The business coordinate is treated as GPS and converted to Baidu coordinates before
			// measuring, while userLocation is used as the location callback delivered it.
			cc.from(CoordinateConverter.CoordType.GPS);
			cc.coord(toLocation);
			LatLng desLng = cc.convert();
			
			distance  = DistanceUtil.getDistance(desLng, userLocation);
		}
		return distance;
	}
	
	@Override
	protected void onLocationReceived(BDLocation location) {
		super.onLocationReceived(location);

		userLocation = new LatLng(location.getLatitude(), location.getLongitude());
		
		updateDistances();
		if(adapter!=null){
			adapter.notifyDataSetChanged();
		}
		
		// Stopping after the first fix means later movement does not update the distances.
		if(locationClient!=null)
			locationClient.stop();

	}
	
	@Override
	public void onSuccess(String tag, Object value) {
		super.onSuccess(tag, value);

		if ("getTopic".equals(tag)) {
			topic = (TopicInfo)value;
			bindData();
		}

	}
	
	@Override
	public void initViews() {
		
		setNeedLocation(true);
		
		setTitleBarLayout(R.layout.titlebar_topiclist);
		
		inflateContent(R.layout.activity_topiclist);
		
		titleBackView = getTitleBar().findViewById(R.id.titlebar_back_view);
		
		listView = (ExpandableTextViewListView) findViewById(R.id.pinnedheaderlistview_activity_topiclist_lv);	
		View headerView = getLayoutInflater().inflate(R.layout.header_topiclist, null);
		headerImage = (ImageView)headerView.findViewById(R.id.headerview_image_iv);
		headerTitle = (TextView)headerView.findViewById(R.id.headerview_title_tv);
		publisherText = (TextView)headerView.findViewById(R.id.headerview_recommend_publisher_tv);
		
		listView.setHeaderHeight(DensityUtil.dp2px(this, 130.0f));
		listView.setZoomHeaderView(headerView);
		
		recommendView = getLayoutInflater().inflate(R.layout.topiclist_top_recommend, null);
		recommendText = (TextView)recommendView.findViewById(R.id.headerview_recommend_tv);
		listView.addHeaderView(recommendView);
		
	}
	
	@Override
	public void initData() {
		topicLoader = new ContentApi(this, this);
	
		TopicAd topicItem = (TopicAd) getIntent().getSerializableExtra("topic");
		if(topicItem!=null){
			// The request runs only when a "topic" extra is present; without it no request is
			// made, topic stays null and bindData hides the list.
			topicLoader.fetchTopic(((MainApplication)getApplication()).getCurrentCity(), topicItem.getTopicid()+"");
		}
		
		ShareSDK.initSDK(this);
		
		adapter = new TopicBizAdapter(listView, this, bizList);
	}
	@Override
	public void bindData() {
		listView.setAdapter(adapter);				
		if(topic!=null){
			listView.setVisibility(View.VISIBLE);
			
			

			bizList.clear();
			bizList.addAll(topic.getBizlist());
			// When the location came first, distances are computed here; otherwise
			// onLocationReceived fills them in later.
			if(userLocation!=null){
				updateDistances();
			}
			adapter.notifyDataSetChanged();
			
			headerTitle.setText(topic.getTitle());
			recommendText.setText(topic.getRecommend());
			publisherText.setText("by"+topic.getPublisher());
			
			ImageLoaderHelper.getInstance(TopicListActivity.this)
			.displayImageWithPlaceholder(headerImage, topic.getPicsrc().getPicUrlwithSizePattern("orig"), R.drawable.nodata_defult);
			
		}
		else{
			listView.setVisibility(View.GONE);
		}
		
	}
	

	
	@Override
	public void bindListeners() {
		listView.setOnItemClickListener(new TopicItemClickListener(this));
		titleBackView.setOnClickListener(new TopicCloseClickListener(this));
	}
	

	public void updateDistances(){
		for(Object object: bizList){
			if(object instanceof TopicBiz){
				TopicBiz biz = (TopicBiz) object;
				
				// The distance double is stored as text through string concatenation, so 1520.5
				// becomes "1520.5" and a missing location gives "-1.0".
				biz.getBiz().setDis(distanceFromUser(new LatLng(biz.getBiz().getLatitude(), biz.getBiz().getLongitude()))+"");
			}
		}
	}

	
}
