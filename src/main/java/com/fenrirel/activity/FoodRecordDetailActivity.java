/*
 * Shows one food memory: a zoomable header image with title, preface, author and like count, then
 * a pinned-section list in which each business row is followed by its segments. initData reads
 * "fid" and an optional preloaded record from the intent and requests the full detail; onSuccess
 * fills the header and rebuilds the rows into dataList, the list shared with MixedListAdapter.
 * Share results from the share SDK callbacks are forwarded through UIHandler to handleMessage,
 * which shows a slide tip. onMessage opens the comment and segment-submission screens, and
 * onActivityResult reacts to their results and to the camera and photo picker. On finish, once
 * data has loaded, the favourite state and the caller's list position are returned.
 */
package com.fenrirel.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.framework.utils.UIHandler;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.baidu.mapapi.utils.CoordinateConverter.CoordType;
import com.baidu.mapapi.utils.DistanceUtil;
import com.fenrirel.R;
import com.fenrirel.adapter.MixedListAdapter;
import com.fenrirel.api.FoodMemoryApi;
import com.fenrirel.app.MainApplication;
import com.fenrirel.app.StoragePaths;
import com.fenrirel.customview.CustomDialog;
import com.fenrirel.customview.DialogBuilder;
import com.fenrirel.customview.PinnedHeaderListView.PinnedSectionListView;
import com.fenrirel.customview.SlideTip;
import com.fenrirel.image.ImageLoaderHelper;
import com.fenrirel.models.Biz;
import com.fenrirel.models.FoodMemory;
import com.fenrirel.models.FoodMemorySegment;
import com.fenrirel.models.ImageItem;
import com.fenrirel.util.DensityUtil;
import com.fenrirel.util.FileUtils;
import com.fenrirel.util.PrefUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Implements Handler.Callback so UIHandler can hand share results back here, and
 * PlatformActionListener so each share platform reports its outcome to this activity.
 */
public class FoodRecordDetailActivity extends BaseActivity
	  implements Handler.Callback, PlatformActionListener
{
	/**
	 * Edit bar container; hidden again when a submitted segment reports a change.
	 */
	RelativeLayout editLayout;
	MixedListAdapter adapter;
	PinnedSectionListView listView;
	private ImageView shareButton;
	ImageView likeButton;
	ImageView settingButton;
	/**
	 * Mixed rows shared with MixedListAdapter: each Biz followed by its FoodMemorySegment objects.
	 * The adapter holds this same list, so it is cleared and appended to in place rather than
	 * reassigned.
	 */
	List< Object> dataList = new ArrayList< Object>();
	/**
	 * Characters left in the Weibo dialog; reset to 140 each time the dialog opens and shown as
	 * the counter's starting value.
	 */
	int textCount = 140;
	/**
	 * Set from the server's isfavorite flag, where 1 means favourite, and returned to the caller
	 * in finish.
	 */
	boolean isFavorite = false;
	FoodMemory foodMemory;
	FoodMemoryApi loader;
	/**
	 * Becomes true only after the detail request returns a record; finish sets a result only then.
	 */
	public boolean hasData = false;
	/**
	 * Latest device position; null until the first fix, and while null distanceTo returns -1.
	 */
	public LatLng location = null;
	/**
	 * Record id from the intent, used for the first detail request and for reloads after a segment
	 * is submitted.
	 */
	String fid;	
	
	@Override
	public boolean handleMessage(Message msg) 
	{
		// arg2 carries the platform action code; getActionName supplies default text that the
		// switch replaces for arg1 values 1 to 3.
		String  text = MainActivity.getActionName(msg.arg2);
		switch (msg.arg1) 
		{
			case 1: 
			{
				// 成功
				text = getString(R.string.share_completed);
			}
			break;

			case 2: 
			{// 失败
				// For errors msg.obj is the Throwable from onError, so its class name selects the
				// message; the missing-client and unsupported-timeline cases show the same text.
				if ("WechatClientNotExistException".equals(msg.obj.getClass().getSimpleName()))
				{
					text = getString(R.string.wechat_client_inavailable);
				}
				else if ("WechatTimelineNotSupportedException".equals(msg.obj.getClass().getSimpleName()))
				{
					text = getString(R.string.wechat_client_inavailable);
				}
				else
				{
					text = getString(R.string.share_failed);
				}
			}
			break;

			case 3: 
			{// 取消
				text = getString(R.string.share_canceled);
			}
			break;
		}
		// Shows the result for 1500 ms under the title bar; any other arg1 falls through with the
		// text from getActionName.
		new SlideTip(this, String.valueOf(text), 1500, getTitleBar()).show();
		// Returning false reports the message as not consumed under the Handler.Callback contract.
		return false;
	}

	@Override
	public void onCancel(Platform platform, int action) 
	{
		// 操作取消
		Message msg = new Message();
		// arg1 codes read by handleMessage: 1 complete, 2 error, 3 cancel.
		msg.arg1 = 3;
		msg.arg2 = action;
		msg.obj = platform;
		// Posts the message through UIHandler so handleMessage, and the tip it shows, run on the
		// UI thread whatever thread the callback came on.
		UIHandler.sendMessage(msg, this);
	}

	@Override
	public void onComplete(Platform platform, int action,
			HashMap<String, Object> res)
	{
		// 操作成功
		Message msg = new Message();
		msg.arg1 = 1;
		msg.arg2 = action;
		msg.obj = platform;
		UIHandler.sendMessage(msg, this);
	}

	@Override
	public void onError(Platform platform, int action, Throwable throwable) 
	{
		// 操作失败
		throwable.printStackTrace();
		Message msg = new Message();
		msg.arg1 = 2;
		msg.arg2 = action;
		// Unlike the other two callbacks, obj holds the throwable rather than the platform,
		// because handleMessage inspects its class.
		msg.obj = throwable;
		UIHandler.sendMessage(msg, this);
	}

	/** 分享到微博 */
	void shareToWeibo(final String text, final String imagePath) 
	{
		// Posts a text-only share titled with the app name.
		SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
		sp.setShareType(Platform.SHARE_TEXT);
		sp.setTitle(getResources().getString(R.string.app_name));
		sp.setText(text);
		Platform weibo = ShareSDK.getPlatform(this, SinaWeibo.NAME);
		weibo.SSOSetting(true);
		weibo.setPlatformActionListener(this); // 设置分享事件回调
		weibo.share(sp);
	}
	
	/**
	 * Shares the record as a webpage link to a WeChat chat and does nothing while no record is
	 * loaded; the image URL is set only when the picture has a non-empty prefix, so a record
	 * without one is shared without a thumbnail.
	 */
	final void shareToWechat() 
	{
		if (foodMemory != null) 
		{
			// Concatenating with "" yields a non-null string, "null" when the URL is null.
			String url = foodMemory.getUrl() + "";
			String text = "唯有美食最值得与你分享：" + foodMemory.getName()+ "。 " + foodMemory.getPreface() + " " + url;
			String imgurl = "";
			if (foodMemory != null && foodMemory.getPicsrc() != null && 
				  !TextUtils.isEmpty(foodMemory.getPicsrc().getPrefix())) 
			{
				imgurl = foodMemory.getPicsrc().getPicUrlwithSizePattern("dishmiddle");
			}
		final Platform weChat = ShareSDK.getPlatform(
		        "Wechat");
		// 操作回调
		weChat.setPlatformActionListener(this);
		Wechat.ShareParams sp=new Wechat.ShareParams();
		sp.shareType = Platform.SHARE_WEBPAGE;
		sp.title=getResources().getString(R.string.app_name); // title标题
		sp.text=text; // 分享文本
		sp.url = url+""; //点击跳转网页
		if(!TextUtils.isEmpty(imgurl))
		sp.imageUrl= imgurl+""; //分享图片
		// 接口调用
		weChat.share(sp);
		}
	}
	
	/**
	 * Same parameters as shareToWechat, sent to the moments platform instead of a chat.
	 */
	final void shareToMoments() 
	{
		if (foodMemory != null) 
		{
			String url = foodMemory.getUrl() + "";
			String text = "唯有美食最值得与你分享：" + foodMemory.getName()+ "。 " + foodMemory.getPreface() + " " + url;
			String imgurl = "";
			if (foodMemory != null && foodMemory.getPicsrc() != null && 
				  !TextUtils.isEmpty(foodMemory.getPicsrc().getPrefix())) 
			{
				imgurl = foodMemory.getPicsrc().getPicUrlwithSizePattern("dishmiddle");
			}
		final Platform weChatMoments = ShareSDK.getPlatform("WechatMoments");
			// 操作回调
		weChatMoments.setPlatformActionListener(this);
		WechatMoments.ShareParams sp=new WechatMoments.ShareParams();
		sp.shareType = Platform.SHARE_WEBPAGE;
		sp.title=getResources().getString(R.string.app_name); // title标题
		sp.text=text; // 分享文本
		sp.url = url+""; //点击跳转网页
		if(!TextUtils.isEmpty(imgurl))
			sp.imageUrl= imgurl+""; //分享图片
			// 接口调用
		weChatMoments.share(sp);
		}
	}	
	
	/**
	 * Bottom sheet offering camera, album and cancel; each listener receives the dialog so it can
	 * close it.
	 */
	final void showPhotoDialog()
	{
		AlertDialog dialog = new AlertDialog.Builder(this).create();
		// The dialog is shown before its content view and window attributes are set, so those
		// calls act on the already created window.
		dialog.show();
		View view = LayoutInflater.from(this).inflate(R.layout.newrecord_dialog_layout, null);
		Button cameraButton = (Button) view.findViewById(R.id.item_popupwindows_camera);
		Button photo = (Button) view.findViewById(R.id.item_popupwindows_localPhoto);
		Button cancel = (Button) view.findViewById(R.id.item_popupwindows_cancel);
		cameraButton.setVisibility(View.VISIBLE );
		photo.setVisibility(View.VISIBLE );
		cancel.setVisibility(View.VISIBLE );
		photo.setOnClickListener(new FoodRecordDetailAlbumClickListener(this, dialog));
		cameraButton.setOnClickListener(new FoodRecordDetailCameraClickListener(this, dialog));
		cancel.setOnClickListener(new FoodRecordDetailDialogCancelListener(this, dialog));
		dialog.setContentView(view);
		Window window = dialog.getWindow();
		window.setGravity(Gravity.BOTTOM);
		WindowManager.LayoutParams params = window.getAttributes();
		// Fixed 144 dp height at full display width; with Gravity.BOTTOM and y = 0 the sheet sits
		// flush on the bottom edge.
		params.height = DensityUtil.dp2px(this, 144.0F);
		params.width = getWindowManager().getDefaultDisplay().getWidth();
		Rect rect = new Rect();
		View view0 = getWindow().getDecorView();
		view0.getWindowVisibleDisplayFrame(rect);
		int statusBarHeight = rect.top;// 状态栏高度
		params.y = 0;
		window.setAttributes(params);
		window.setWindowAnimations(R.style.dialogAminbuttom);
	}
	
	/**
	 * Prefilled, editable share text with a 140-character counter; confirming hands the EditText
	 * to FoodRecordDetailEditConfirmListener. The text is built from foodMemory, which must be
	 * non-null here.
	 */
	final void showWeiboDialog() 
	{
		DialogBuilder dialog = new DialogBuilder(this);
		dialog.setTitle("新浪微博分享");
		LayoutInflater inflater = this.getLayoutInflater();
		View shareView = inflater.inflate(R.layout.dialog_sina_share, null);
		textCount = 140;
		final EditText content = (EditText) shareView.findViewById(R.id.edit_dialog_sina_content);
		final TextView count = (TextView) shareView.findViewById(R.id.text_dialog_sina_count);
		count.setText("" + textCount);
		// The watcher is attached before setText, so the counter already reflects the prefilled
		// text.
		content.addTextChangedListener(new WeiboTextWatcher(this, count));
		content.setText("唯有美食最值得与你分享：" + foodMemory.getName()+ "。 " + foodMemory.getPreface() + foodMemory.getUrl());
		dialog.setCustomView(shareView);
		dialog.setPositiveButton("分享", new FoodRecordDetailEditConfirmListener(this, content));
		dialog.setNegativeButton("取消", new FoodRecordDetailDialogDismissListener(this));
		CustomDialog shareDialog = dialog.create();
		shareDialog.setCanceledOnTouchOutside(false);
		shareDialog.show();
	}
	
	private TextView addSegmentView, cancelView, editView, deleteView;
	private LinearLayout titleBarLayout;
	private View headerView;
	private ImageView headerImage, userLogo;
	private TextView themeView, flowerCountView, userNameView, updateTimeView, prefaceView;
	/**
	 * Local like total: seeded from the record's flower count, moved by one per like message, and
	 * replaced by the sum over segments when the comment screen returns a segment.
	 */
	private int likeCount;
	
	@Override
	public void finish() 
	{
		// Example: with data loaded and extra position 3, the caller receives isFavorite and
		// position 3; without that extra position is -1. Before data arrives no result is set.
		if (hasData) 
		{
			Intent intent = new Intent();
			intent.putExtra("isFavorite", isFavorite);
			intent.putExtra("position", getIntent().getIntExtra("position", -1));
			setResult(Activity.RESULT_OK, intent);
		}
		super.finish();
	}


	/**
	 * Writes each business's distance, as a string from distanceTo, into the Biz objects in
	 * dataList; with no fix each becomes "-1.0".
	 */
	public void updateDistances() 
	{
		for (Object object : dataList) 
		{
			if (object instanceof Biz) 
			{
				((Biz) object).setDis(distanceTo(new LatLng(((Biz) object).getLatitude(), ((Biz) object).getLongitude())) + "");
			}
		}
	}

	/**
	 * Treats the point as GPS coordinates and converts it into the map SDK's coordinate system
	 * before measuring against location; returns -1 when no fix has arrived.
	 */
	public double distanceTo(LatLng point) 
	{
		double result = -1;
		if (location != null) 
		{
			CoordinateConverter converter = new CoordinateConverter();
			converter.from(CoordType.GPS);
			converter.coord(point);
			result = DistanceUtil.getDistance(converter.convert(), location);
		}
		return result;
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) 
	{
		super.onWindowFocusChanged(hasFocus);
	}

	@Override
	protected void onLocationReceived(BDLocation location) 
	{
		super.onLocationReceived(location);
		// Keeps only the coordinates and refreshes distances; stopping the client afterwards means
		// distances use this reading until it is started again.
		this.location = new LatLng(location.getLatitude(), location.getLongitude());
		updateDistances();
		if (adapter != null)
		{
			adapter.notifyDataSetChanged();
		}
		if (locationClient != null) 
		{
			locationClient.stop();
		}
	}

	@Override
	protected void onMessage(Message msg) 
	{
	    // Message codes: 1000 opens comments with the bundle, 1001 shows an error string, 1002
	    // opens segment submission, 1003 adjusts the like count from a Boolean.
	    if (msg.what == 1000 && msg.obj != null && msg.obj instanceof Bundle)
	    {
	    	Intent intent = new Intent(this, FoodMemoryCommentActivity.class);
	    	intent.putExtras((Bundle) msg.obj);
	    	startActivityForResult(intent, 20771);
	    }
	    else if (msg.what == 1003 && (msg.obj  != null)) 
	    {
	    	// True adds one like, false removes one; e.g. 12 becomes 13 or 11 and the label is
	    	// rewritten.
	    	if (((Boolean) msg.obj).booleanValue()) 
	    		likeCount += 1;
	    	else 
	    		likeCount -= 1;
	    	flowerCountView.setText(likeCount + "人赞过");
	    } 
	    else if (msg.what == 1001) 
	    {
	    	String error = (String) msg.obj;
	    	SlideTip slideTip = new SlideTip(this, error + "", 1500, getTitleBar());
	    	slideTip.show();
	    } 
	    else if (msg.what == 1002) 
	    {
	    	Intent intent = new Intent(this, SubmitSegmentActivity.class);
	    	intent.putExtras((Bundle) msg.obj);
	    	startActivityForResult(intent, 24867);
	    } 
	    else 
	    {
	    	super.onMessage(msg);
	    }
	}

	
	
	@Override
	public void onSuccess(String responseKey, Object result) 
	{
		super.onSuccess(responseKey, result);
		// Repeats the header binding done in bindData, then also sets the favourite icon and
		// builds the list rows.
		if (responseKey.equals("getDetailData")) 
		{
			foodMemory = (FoodMemory) result;
			if (foodMemory != null) 
			{
				// bindData also seeds likeCount from this record's flower count.
				bindData();
				hasData = true;
				((MainApplication) getApplication()).foodMemory = foodMemory;
				themeView.setText(foodMemory.getName());
				if (foodMemory.getPreface() != null && !foodMemory.getPreface().equals("")) 
				{
					prefaceView.setText(foodMemory.getPreface());
					prefaceView.setVisibility(View.VISIBLE);
				} 
				else 
				{
					prefaceView.setVisibility(View.GONE);
				}
				
				// Settings button shows only when the stored uid equals the author's uid compared
				// as strings; with no stored uid the empty default is compared.
				if (PrefUtils.getString("uid", "").equals(foodMemory.getUser().getUid() + "")) 
				{
					settingButton.setVisibility(View.VISIBLE);
				} 
				else 
				{
					settingButton.setVisibility(View.GONE);
				}
				
				flowerCountView.setText(foodMemory.getFlowercnt()+"人赞过");
				ImageLoaderHelper.getInstance(this).displayImageWithDisplayer(userLogo, 
							foodMemory.getUser().getPicsrc().getPicUrlwithSizePattern("usermiddle"), R.drawable.default_head_round);
				ImageLoaderHelper.getInstance(this).displayImageWithPlaceholderAndSize(headerImage, 
							foodMemory.getPicsrc().getPicUrlwithSizePattern("dishmiddle"), 400, 300, R.drawable.nodata_defult);
				List< FoodMemorySegment> segments = foodMemory.getSegment();
				isFavorite = (foodMemory.getIsfavorite() == 1);
				if (isFavorite) 
				{
					likeButton.setImageResource(R.drawable.foodrecorddetail_liked);
				} 
				else 
				{
					likeButton.setImageResource(R.drawable.foodrecorddetail_like);
				}
				// LinkedHashMap keeps businesses in first-seen order. Example: segments with bids
				// A, B, A give rows A, seg1, seg3, B, seg2.
				LinkedHashMap< String, List< FoodMemorySegment>> hashMap = new LinkedHashMap< String, List< FoodMemorySegment>>();
				if (segments != null) 
				{
					// 按商家分组，每组前插入商家项
					for (FoodMemorySegment segment : segments) 
					{
						Biz biz = segment.getBiz();
						if (hashMap.get(biz.getBid()) == null) 
						{
							List< FoodMemorySegment> segmentList = new ArrayList< FoodMemorySegment>();
							segmentList.add(segment);
							hashMap.put(biz.getBid(), segmentList);
						} 
						else 
						{
							hashMap.get(biz.getBid()).add(segment);
						}
					}
					
					for (String bid : hashMap.keySet()) 
					{
						List< FoodMemorySegment> segmentList = hashMap.get(bid);
						for (int i = 0; i < segmentList.size(); i++) 
						{
							if (i == 0) 
							{
								// The business row is taken from the group's first segment, so one
								// Biz heads each group.
								dataList.add(segmentList.get(i).getBiz());
							}
							dataList.add(segmentList.get(i));
						}
					}
					// Distances are filled now only if a fix exists; otherwise onLocationReceived
					// fills them later.
					if (location != null) 
					{
						updateDistances();
					}
				}
				// Rows are appended to the existing dataList; the reload path in onActivityResult
				// clears it first.
				adapter.notifyDataSetChanged();
			}
		} 
		else if (responseKey.equals("deleteFoodMemory"))
		{
			// A successful delete closes the screen; hasData is still true, so finish returns the
			// result.
			finish();
		}
	}

	@Override
	public void initViews() 
	{
		setNeedLocation(true);
		setTitleBarLayout(R.layout.titlebar_foodrecorddetail);
		inflateContent(R.layout.activity_foodrecorddetail);
		listView = (PinnedSectionListView) findViewById(R.id.pinnedheaderlistview_activity_foodrecorddetail);
		shareButton = (ImageView) this.getTitleBar().findViewById(R.id.img_titlebar_foodrecorddetail_share);
		// This image header becomes the list's zoomable header at 120 dp; the preface block is a
		// separate ordinary header added in initData.
		View headView = getLayoutInflater().inflate(R.layout.header_foodmenorysegmentdetail, null);
		headerImage = (ImageView) headView.findViewById(R.id.img_headerview_backimg);
		settingButton = (ImageView) headView.findViewById(R.id.img_activity_foodrecorddetail_setting);
		themeView = (TextView) headView.findViewById(R.id.text_activity_foodrecorddetail_theme);
		likeButton = (ImageView) this.getTitleBar().findViewById(R.id.img_titlebar_foodrecorddetail_like);
		likeButton.setScaleType(ScaleType.CENTER_CROP);
		listView.setHeaderHeight(DensityUtil.dp2px(this, 120.0F));
		listView.setZoomHeaderView(headView);
		
		titleBarLayout = (LinearLayout) findViewById(R.id.linear_titlebar_foodrecorddetail);
		headerView = getLayoutInflater().inflate(R.layout.foodmemory_preface, null);
		userLogo = (ImageView) headerView.findViewById(R.id.img_activity_foodrecorddetail_userlogo);
		flowerCountView = (TextView) headerView.findViewById(R.id.text_activity_foodrecorddetial_flowercnt);
		prefaceView = (TextView) headerView.findViewById(R.id.text_activity_foodrecorddetail_preface);
		userNameView = (TextView) headerView.findViewById(R.id.foodrecorddetail_username_tv);
		updateTimeView = (TextView) headerView.findViewById(R.id.foodrecorddetial_updatetime_tv);
		addSegmentView = (TextView) findViewById(R.id.text_editbar_addsegments);
		cancelView = (TextView) findViewById(R.id.text_editbar_cancle);
		editView = (TextView) findViewById(R.id.text_editbar_edit);
		deleteView = (TextView) findViewById(R.id.text_editbar_delete);
		editLayout = (RelativeLayout) findViewById(R.id.relative_activity_editlayout);
		
	}

	@Override
	public void initData() 
	{
		setNeedLocation(true);
		
		// The bundle may supply a preloaded record under "foodmemory"; the detail request is made
		// only when "fid" is present.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) 
		{
			fid = bundle.getString("fid");
			foodMemory = (FoodMemory) bundle.get("foodmemory");
		}
		loader = new FoodMemoryApi(this, this);
		if (fid != null) 
		{
			loader.getFoodMemoryDetail(fid);
		}
		
		// The adapter works on dataList itself, so later changes to the list need only
		// notifyDataSetChanged.
		adapter = new MixedListAdapter(this, handler, dataList, loader);
		// 初始化ShareSDK
		ShareSDK.initSDK(this);
		
		// The header is added before setAdapter, which older ListView versions require for headers
		// to appear.
		listView.addHeaderView(headerView);
		listView.setAdapter(adapter);
	}

	@Override
	public void bindListeners() 
	{
		// Every control's handler is a separate class built with this activity, so click behaviour
		// lives in those classes.
		settingButton.setOnClickListener(new FoodRecordDetailShowCommentsListener(this));
		cancelView.setOnClickListener(new FoodRecordDetailShowDetailListener(this));
		addSegmentView.setOnClickListener(new FoodRecordDetailRefreshClickListener(this));
		deleteView.setOnClickListener(new FoodRecordDetailDeleteClickListener(this));
		editView.setOnClickListener(new FoodRecordDetailEditClickListener(this));
		shareButton.setOnClickListener(new FoodRecordDetailShareClickListener(this));
		userLogo.setOnClickListener(new FoodRecordDetailUserClickListener(this));
		likeButton.setOnClickListener(new FoodRecordDetailLikeClickListener(this));
		titleBarLayout.setOnClickListener(new FoodRecordDetailBackClickListener(this));
		listView.setOnItemClickListener(new FoodRecordDetailItemClickListener(this));
	}
	
	@Override
	public void bindData() 
	{
		// When foodMemory is still null nothing is bound.
		if (foodMemory != null) 
		{
			((MainApplication) getApplication()).foodMemory = foodMemory;
			themeView.setText(foodMemory.getName());
			flowerCountView.setText(foodMemory.getFlowercnt()+"人赞过");
			likeCount = foodMemory.getFlowercnt();
			ImageLoaderHelper.getInstance(this).displayImageWithDisplayer(userLogo, 
					foodMemory.getUser().getPicsrc().getPicUrlwithSizePattern("usermiddle"), R.drawable.default_head_round);
			ImageLoaderHelper.getInstance(this).displayImageWithPlaceholderAndSize(headerImage, 
					foodMemory.getPicsrc().getPicUrlwithSizePattern("dishmiddle"), 400, 300, R.drawable.nodata_defult);
			if (foodMemory.getPreface() != null && !foodMemory.getPreface().equals("")) 
			{
				prefaceView.setText(foodMemory.getPreface());
				prefaceView.setVisibility(View.VISIBLE);
			} 
			else 
			{
				prefaceView.setVisibility(View.GONE);
			}
			if (PrefUtils.getString("uid", "").equals(foodMemory.getUser().getUid() + "")) 
			{
				settingButton.setVisibility(View.VISIBLE);
			} 
			else 
			{
				settingButton.setVisibility(View.GONE);
			}
			
			userNameView.setText(foodMemory.getUser().getNick());
			updateTimeView.setText(foodMemory.getUpdatetime());
		}
	}
	
	public void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		if (requestCode == 12579 /*CAMERA_RESULT*/) 
		{
			// The photo path is cameraFileDir plus the application's lastActionTime and ".jpg";
			// only if that file exists is it passed on as a single image item with id "-100" and
			// type "add".
			boolean isSaved = FileUtils.exists(
					StoragePaths.cameraFileDir, ((MainApplication) getApplication()).lastActionTime + ".jpg");
			if (isSaved) 
			{
				Intent intent = new Intent();
				List< ImageItem> list =  new ArrayList< ImageItem>();
				ImageItem item = new ImageItem();
				item.imagePath = StoragePaths.cameraFileDir+ ((MainApplication) getApplication()).lastActionTime+ ".jpg";
				item.imageId = "-100";
				list.add(item);
				intent.putExtra("imageItems", (Serializable) list);
				intent.putExtra("type", "add");
				intent.setClass(FoodRecordDetailActivity.this,
						SubmitSegmentActivity.class);
				startActivityForResult(intent, 24867);
			}
		} 
		else if (requestCode == 16675 /*CHOOSE_PIC_PHOTO_RESULT*/) 
		{
			// Picker extras are forwarded unchanged to segment submission with type add; a pick
			// that returns no data does nothing.
			if (data != null) 
			{
				Intent intent = new Intent();
				Bundle bundle = data.getExtras();
				intent.putExtras(bundle);
				intent.putExtra("type", "add");
				intent.setClass(FoodRecordDetailActivity.this, SubmitSegmentActivity.class);
				startActivityForResult(intent, 24867);
			}
		} 
		else if (requestCode == 20771 && resultCode == Activity.RESULT_OK) 
		{
			if (data != null) 
			{
				// A segment returned from comments replaces the row whose fmid and fmsid both
				// match; the header total is then the sum of every segment's flower count, e.g. 2,
				// 5 and 1 give 8.
				FoodMemorySegment foodSegment = (FoodMemorySegment) data.getSerializableExtra("segment");
				if (foodSegment != null) 
				{
					int flowerCount = 0;
					for (int i = 0; i < dataList.size(); i++) 
					{
						if (dataList.get(i) instanceof FoodMemorySegment) 
						{
							if ((foodSegment.getFmid().equals(((FoodMemorySegment) dataList.get(i)).getFmid())) && (foodSegment.getFmsid().equals(((FoodMemorySegment) dataList.get(i)).getFmsid()))) 
							{
								dataList.set(i, foodSegment);
								if (adapter!=null) 
								{
									adapter.notifyDataSetChanged();
								}
							}
							// Summed after any replacement, so the updated segment's count is
							// included.
							flowerCount += ((FoodMemorySegment) dataList.get(i)).getFlowercnt(); 
						}
					}
					flowerCountView.setText(flowerCount + "人赞过");
					likeCount = flowerCount;
				}
			}
		}
		else if (requestCode == 24867 && resultCode == Activity.RESULT_OK) 
		{
			// When submission reports a change, rows are cleared, edit mode ends and the detail is
			// fetched again for fid; onSuccess then rebuilds the rows.
			if (data != null && (data.getStringExtra("isChange").equals("true")))
			{
				dataList.clear();
				editLayout.setVisibility(View.GONE);
				settingButton.setVisibility(View.VISIBLE);
				adapter.setEditMode(false);
				adapter.notifyDataSetChanged();
				loader.getFoodMemoryDetail(fid);
			}
		}
	}
}
