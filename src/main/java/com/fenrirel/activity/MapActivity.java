/*
 * Shows one place on a Baidu map. The address, latitude and longitude from the launching intent
 * are converted from GPS to Baidu coordinates, marked, centred at zoom 16 and labelled with an
 * info window holding the address. The screen also turns on the my-location layer and runs its own
 * LocationClient, which reports to MapLocationListener every five seconds. onPause, onResume and
 * onDestroy pass the lifecycle on to the MapView, and onDestroy also stops the location client.
 */
package com.fenrirel.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfigeration;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.baidu.mapapi.utils.CoordinateConverter.CoordType;
import com.fenrirel.R;

public class MapActivity extends BaseActivity {

	private MapView mapView;
	private LinearLayout backLayout;
	BaiduMap baiduMap;
	/**
	 * Raw GPS values from the intent; the marker and the camera use the converted point, not
	 * these.
	 */
	private double longitude;
	private double latitude;
	private LocationClient locationClient2;
	private String address;

	@Override
	public void initViews() {
		setTitleBarLayout(R.layout.titlebar_map_activity);
		inflateContent(R.layout.activity_map);
		hideTitleBar();
		mapView = (MapView) findViewById(R.id.mapview_activity_map);
		backLayout = (LinearLayout) findViewById(R.id.linear_mapactivity_back);
	}

	@Override
	public void initData() {
		// The launching intent must carry extras. A missing latitude or longitude reads as 0,
		// because that is what Bundle.getDouble returns for an absent key.
		address = getIntent().getExtras().getString("address");
		latitude = getIntent().getExtras().getDouble("latitude");
		longitude = getIntent().getExtras().getDouble("longitude");
		// 获取地图控制
		baiduMap = mapView.getMap();

		LatLng oumLl = new LatLng(latitude, longitude);
		// 将gps坐标转化为百度指定坐标
		CoordinateConverter converter = new CoordinateConverter();
		converter.from(CoordType.GPS);
		converter.coord(oumLl);
		LatLng desLatlng = converter.convert();
		BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory.fromResource(R.drawable.loc_point);
		// 构建MarkerOption，用于在地图上添加Marker
		MarkerOptions option = new MarkerOptions().position(desLatlng).icon(mCurrentMarker);
		// 设置地图缩放等级
		baiduMap.setMaxAndMinZoomLevel(19, 7);

		// 生成地图状态将要发生的变化
		MapStatusUpdate status = MapStatusUpdateFactory.newLatLng(desLatlng);// 移动到目标点

		baiduMap.setMapStatus(status);// 重置地图中心点

		// Runs after the centre update. Zoom 16 lies within the 7 to 19 range set above.
		baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(16));

		// 在地图上添加Marker，并显示
		baiduMap.addOverlay(option);

		// 创建一个气泡弹出框
		View inflate = getLayoutInflater().inflate(R.layout.activity_map_infowindow, null);
		TextView location = (TextView) inflate.findViewById(R.id.text_map_add);
		location.setText(address);
		InfoWindow infoWindow = new InfoWindow(inflate, desLatlng, new MapActivityInfoWindowClickListener(this));
		baiduMap.showInfoWindow(infoWindow);

		// 定位

		baiduMap.setMyLocationEnabled(true);

		BitmapDescriptor mCurrentMarker2 = BitmapDescriptorFactory.fromFile("");
		MyLocationConfigeration config = new MyLocationConfigeration(MyLocationConfigeration.LocationMode.NORMAL, true, mCurrentMarker2);
		baiduMap.setMyLocationConfigeration(config);

		locationClient2 = new LocationClient(this.getApplicationContext());

		locationClient2.registerLocationListener(new MapLocationListener(this));// 注册定位监听器
		LocationClientOption option2 = new LocationClientOption();
		option2.setCoorType("bd09ll");
		// Asks for a fix every 5000 ms, which is five seconds, while the client runs. "bd09ll"
		// requests Baidu latitude-longitude coordinates.
		option2.setScanSpan(5000);
		option2.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
		option2.setIsNeedAddress(true);
		locationClient2.setLocOption(option2);
		locationClient2.start();
	}

	@Override
	public void loadData() {

	}

	@Override
	public void bindListeners() {
		backLayout.setOnClickListener(new MapBackClickListener(this));
	}

	@Override
	protected void onDestroy() {
		// The location layer and client are shut down before mapView.onDestroy, while the map
		// still exists, and super runs last.
		baiduMap.setMyLocationEnabled(false);
		locationClient2.stop();
		// 在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
		mapView.onDestroy();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		// 在activity执行onPause时执行mMapView. onPause ()
		mapView.onPause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		// 在activity执行onResume时执行mMapView. onResume ()，实现地图生命周期管理
		mapView.onResume();
		super.onResume();
	}

}
