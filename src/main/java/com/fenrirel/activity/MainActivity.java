/*
 * Hosts the app's three main pages in a view pager, with three radio buttons as tabs: index 0 is
 * HomeBookFragment, 1 is FoodRecordsFragment and 2 is PersonCenterFragment. selectTab keeps the
 * buttons, the pager and currentFragment in step, and tab clicks, onTabSelected and push handling
 * all reach it. At startup the screen checks for an app update, starts the contact sync service
 * and may open a push target. onActivityResult turns two request codes into SubmitSegmentActivity
 * launches, handles a code-15 success, and forwards every result to the current fragment. Back
 * asks for confirmation in a dialog.
 */
package com.fenrirel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import com.baidu.location.BDLocation;
import com.fenrirel.R;
import com.fenrirel.adapter.SimpleFragmentPagerAdapter;
import com.fenrirel.api.PushApi;
import com.fenrirel.app.MainApplication;
import com.fenrirel.app.StoragePaths;
import com.fenrirel.customview.CustomDialog;
import com.fenrirel.customview.DialogBuilder;
import com.fenrirel.customview.HomeActivityCallback;
import com.fenrirel.customview.MyViewPager;
import com.fenrirel.fragment.BaseFragment;
import com.fenrirel.fragment.FoodRecordsFragment;
import com.fenrirel.fragment.HomeBookFragment;
import com.fenrirel.fragment.PersonCenterFragment;
import com.fenrirel.models.ImageItem;
import com.fenrirel.models.VersionUpdate;
import com.fenrirel.service.ContacterSyncService;
import com.fenrirel.util.DensityUtil;
import com.fenrirel.util.FileUtils;
import com.fenrirel.util.PrefUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 底部导航的主Activity
 */
public class MainActivity extends BaseActivity implements View.OnClickListener, HomeActivityCallback {
	private RadioButton tabRadioOne;
	private RadioButton tabRadioTwo;
	private RadioButton tabRadioThree;

	private MyViewPager mainViewPager;
	private SimpleFragmentPagerAdapter pagerAdapter;
	private BaseFragment currentFragment;
	/**
	 * Filled once in initData in tab order. selectTab casts each entry to BaseFragment, so only
	 * BaseFragment subclasses may be added.
	 */
	private List<Fragment> fragmentList = new ArrayList<Fragment>();

	/**
	 * Stays -1 until the first selection, so the first updateTabCheckState call always applies.
	 * onCreate also maps -1 to tab 0.
	 */
	private int currentTab = -1;




	/**
	 * 将请求Action表示的int转化为字符串
	 * 
	 * @param action
	 * @return
	 */
	public static String getActionName(int action) {
		// Returns "UNKNOWN" for any value that is not one of the seven ShareSDK action constants
		// listed.
		String actionName;
		switch (action) {
		case Platform.ACTION_AUTHORIZING:
			actionName = "ACTION_AUTHORIZING";
			break;
		case Platform.ACTION_GETTING_FRIEND_LIST:
			actionName = "ACTION_GETTING_FRIEND_LIST";
			break;
		case Platform.ACTION_FOLLOWING_USER:
			actionName = "ACTION_FOLLOWING_USER";
			break;
		case Platform.ACTION_SENDING_DIRECT_MESSAGE:
			actionName = "ACTION_SENDING_DIRECT_MESSAGE";
			break;
		case Platform.ACTION_TIMELINE:
			actionName = "ACTION_TIMELINE";
			break;
		case Platform.ACTION_USER_INFOR:
			actionName = "ACTION_USER_INFOR";
			break;
		case Platform.ACTION_SHARE:
			actionName = "ACTION_SHARE";
			break;
		default:
			actionName = "UNKNOWN";
			break;
		}
		return actionName;
	}

	/**
	 * 为标题栏的添加按钮设置点击事件
	 */
	private void bindAddButton() {
		// findViewById returns null when the current layout has no such view, so the listener is
		// set only when the view is found.
		ImageView addLogImageView = (ImageView) this.findViewById(R.id.img_titlebar_addmemory);
		if (addLogImageView != null) {
			addLogImageView.setOnClickListener(new MainActivityAddRecordClickListener(this));
		}

	}
	/**
	 * 处理推送
	 */
	private void handlePushIntent() {
		// Expects the launching intent to carry a non-null "type" extra, because equals is called
		// on it directly. Type "1" switches to tab 2 and opens the red-envelope detail only when
		// DensityUtil.checkLogin(this, 15) returns true. The same 15 is the request code that
		// onActivityResult checks before opening that detail. Type "2" opens AdsBizActivity with
		// the "title" extra, and any other type does nothing.
		if(getIntent().getStringExtra("type").equals("1")){//我的红包收到红包
			selectTab(2);
			if(DensityUtil.checkLogin(this, 15)){
				Intent intent=new Intent(this, MyRedEnvelopeInfoAcitivity.class);
				intent.putExtra("reid", getIntent().getStringExtra("reid"));
				startActivity(intent);
			}
		}else if(getIntent().getStringExtra("type").equals("2")){//推广链接
			Intent intent=new Intent(this, AdsBizActivity.class);
			intent.putExtra("title", getIntent().getStringExtra("title"));
			startActivity(intent);
		}
	}
	/**
	 * index must be 0 to 2, or fragmentList.get throws; tabOnClick only passes those values. The
	 * add button is bound again each time tab 1 is chosen, since only that tab holds a
	 * FoodRecordsFragment.
	 */
	public void selectTab(int index) {
		updateTabCheckState(index);
		this.mainViewPager.setCurrentItem(index);
		this.currentFragment = (BaseFragment) this.fragmentList.get(index);
		if (this.fragmentList.get(index) != null && this.fragmentList.get(index) instanceof FoodRecordsFragment) {
			this.bindAddButton();
		}
	}

	@Override
	protected void onMessage(Message msg) {
		super.onMessage(msg);
	}

	@Override
	protected void onLocationReceived(BDLocation loc) {
		super.onLocationReceived(loc);
		if (loc != null) {
			((MainApplication) this.getApplicationContext()).location = loc;
		}
	}

	@Override
	public void onSuccess(String action, Object obj) {
		super.onSuccess(action, obj);
		if (action.equals("checkVersion")) {// 版本更新
			final VersionUpdate update = (VersionUpdate) obj;
			if (!update.getClientversion().equals("")) {
				DialogBuilder builder = new DialogBuilder(this);
				builder.setTitle("更新");
				builder.setMessage(update.getMessage() + update.getClientversion() + "\n" + update.getChangeLog() + "\n" + "是否更新");
				builder.setPositiveButton("确定", new MainActivityUpdateDialogListener(this, update));
				builder.setNegativeButton("取消", new MainActivityCloseDialogListener(this));
				CustomDialog customDialog = builder.create();
				customDialog.setCanceledOnTouchOutside(false);
				customDialog.show();
			}
		}
	}


	/**
	 * 更改tab转态
	 * 
	 * @param index
	 */
	public void updateTabCheckState(int index) {
		// A repeat call with the current index does nothing. An index outside 0 to 2 checks no
		// button but still becomes currentTab: with currentTab 1, index 5 leaves all three buttons
		// as they were and stores 5.
		if (index != this.currentTab) {
			switch (index) {
			case 0: {
				this.tabRadioOne.setChecked(true);
				this.tabRadioTwo.setChecked(false);
				this.tabRadioThree.setChecked(false);
			}
				break;
			case 1: {
				this.tabRadioOne.setChecked(false);
				this.tabRadioTwo.setChecked(true);
				this.tabRadioThree.setChecked(false);
			}
				break;
			case 2: {
				this.tabRadioOne.setChecked(false);
				this.tabRadioTwo.setChecked(false);
				this.tabRadioThree.setChecked(true);
			}
				break;
			default:
				break;
			}
			this.currentTab = index;
		}
	}

	@Override
	public void onTabSelected(int index) {
		this.selectTab(index);
	}

	@Override
	public void initViews() {
		inflateContent(R.layout.activity_main);
		tabRadioOne = (RadioButton) findViewById(R.id.main_radio_1);
		tabRadioTwo = (RadioButton) findViewById(R.id.main_radio_2);
		tabRadioThree = (RadioButton) findViewById(R.id.main_radio_3);
		mainViewPager = (MyViewPager) this.findViewById(R.id.activity_main_viewpager);
		mainViewPager.setTouchIntercept(false);
	}

	@Override
	public void initData() {
		setNeedLocation(true);
		// 版本更新
		PushApi pushApi = new PushApi(this, this);
		pushApi.checkVersion();

		this.fragmentList.add(new HomeBookFragment());
		this.fragmentList.add(new FoodRecordsFragment());
		this.fragmentList.add(new PersonCenterFragment());
		// handlePushIntent can call selectTab, which reads fragmentList, so the three fragments must
		// be added first.
		if(getIntent().getBooleanExtra("isPush", false)){//如果是通知点击跳转
			handlePushIntent();
		}
	}

	@Override
	public void loadData() {
		// The adapter is built only here, over the list that initData filled, so it pages the same
		// three fragments in tab order.
		this.pagerAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), this.fragmentList);
		this.mainViewPager.setAdapter(this.pagerAdapter);

		this.handler.sendEmptyMessage(100);
	}

	@Override
	public void bindListeners() {
		this.tabRadioOne.setOnClickListener(this);
		this.tabRadioTwo.setOnClickListener(this);
		this.tabRadioThree.setOnClickListener(this);
		this.mainViewPager.setOnPageChangeListener(new MainActivityPageChangeListener(this));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 12579) {
			// Looks for a photo named after the application's lastActionTime; for example, a value
			// of 1234 means cameraFileDir + "1234.jpg". If the file exists, it is sent as a
			// one-item image list with id "-100" and type "new". If there is no file, nothing is
			// launched.
			if (FileUtils.exists(StoragePaths.cameraFileDir, ((MainApplication) this.getApplication()).lastActionTime
					+ ".jpg")) {
				Intent intent = new Intent();
				List<ImageItem> imageItems = new ArrayList<ImageItem>();
				ImageItem imageItem = new ImageItem();
				imageItem.imagePath = StoragePaths.cameraFileDir + ((MainApplication) this.getApplication()).lastActionTime + ".jpg";
				imageItem.imageId = "-100";
				imageItems.add(imageItem);
				intent.putExtra("imageItems", (Serializable) imageItems);
				intent.putExtra("type", "new");
				intent.setClass(MainActivity.this, SubmitSegmentActivity.class);
				startActivity(intent);
			}
		} else if (requestCode == 16675) {
			// Copies every extra from the returned intent into a new SubmitSegmentActivity launch.
			// A null intent starts nothing.
			if (data != null) {
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				bundle = data.getExtras();
				intent.putExtras(bundle);
				intent.putExtra("type", "new");
				intent.setClass(this, SubmitSegmentActivity.class);
				startActivity(intent);
			}

		} else if (requestCode == 15&&resultCode==RESULT_OK) {//授权成功
			// After a successful code-15 result, the red-envelope detail opens only if the
			// launching intent carried a "reid" and the "islogin" preference is true.
			if(getIntent().getStringExtra("reid")!=null){
				if(PrefUtils.getBoolean("islogin", false)){
					Intent intent=new Intent(this, MyRedEnvelopeInfoAcitivity.class);
					intent.putExtra("reid", getIntent().getStringExtra("reid"));
					startActivity(intent);
				}
			}
			
		}
		this.currentFragment.onActivityResult(requestCode, resultCode, data);// 分发事件
	}

	@Override
	public void onClick(View v) {
		tabOnClick(v);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// selectTab uses the radio buttons, mainViewPager and fragmentList, so initViews and
		// initData must have run by this point.
		super.onCreate(savedInstanceState);
		hideTitleBehind();
		this.selectTab(this.currentTab == -1 ? 0 : this.currentTab);// 默认选在第一个
		ShareSDK.initSDK(this);
		// 启动好友同步service
		Intent serviceIntent = new Intent(this, ContacterSyncService.class);
		startService(serviceIntent);
	}

	@Override
	protected void onDestroy() {
		ShareSDK.stopSDK();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			DialogBuilder builder = new DialogBuilder(this);
			builder.setTitle("退出");
			builder.setMessage("是否退出？");
			builder.setPositiveButton("确定", new MainActivityLogoutDialogListener(this));
			builder.setNegativeButton("取消", new MainActivityDismissListener(this));
			CustomDialog customDialog = builder.create();
			customDialog.setCanceledOnTouchOutside(false);
			customDialog.show();
			// Consumed, so that Back leaves only through the dialog.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);

	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);

		// locationClient is inherited; when it is present, it is restarted on every resume.
		if (this.locationClient != null) {
			this.locationClient.start();
		}
	}

	/**
	 * 首页导航的点击事件
	 * 
	 * @param v
	 */
	public void tabOnClick(View v) {
		// -99 marks a view that is neither a tab button nor a tab layout, so clicks on it change
		// nothing. A radio button and its tab layout map to the same index.
		int index = -99;
		switch (v.getId()) {
		case R.id.main_radio_1:
		case R.id.tab_layout_1:
			index = 0;
			break;
		case R.id.main_radio_2:
		case R.id.tab_layout_2:
			index = 1;
			break;
		case R.id.main_radio_3:
		case R.id.tab_layout_3:
			index = 2;
			break;
		default:
			break;
		}
		if (index != -99) {
			selectTab(index);
		}
	}
}
