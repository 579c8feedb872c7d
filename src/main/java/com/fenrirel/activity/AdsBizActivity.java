/*
 * Shows a promotion topic: a zooming header image, a recommendation header and a list of the
 * topic's restaurants, with sharing to Sina Weibo, WeChat and WeChat Moments through ShareSDK.
 * initData reads the topic title from the intent and requests it for the current city. onSuccess
 * stores the returned TopicInfo, refills bizList and refreshes the adapter, and the share methods
 * read that stored topicInfo. ShareSDK reports share results to the PlatformActionListener
 * methods. These post a Message through UIHandler to handleMessage, where arg1 picks the tip text
 * shown in a SlideTip.
 */
package com.fenrirel.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.framework.utils.UIHandler;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.fenrirel.R;
import com.fenrirel.adapter.BizSimpleAdapter;
import com.fenrirel.api.ContentApi;
import com.fenrirel.app.MainApplication;
import com.fenrirel.customview.CustomDialog;
import com.fenrirel.customview.DialogBuilder;
import com.fenrirel.customview.ListViewEmptyView;
import com.fenrirel.customview.PullToZoomListView;
import com.fenrirel.customview.SlideTip;
import com.fenrirel.image.ImageLoaderHelper;
import com.fenrirel.models.Biz;
import com.fenrirel.models.TopicBiz;
import com.fenrirel.models.TopicInfo;
import com.fenrirel.util.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AdsBizActivity extends BaseActivity implements Handler.Callback,
PlatformActionListener {

	// 标题栏返回按钮
	private View titleBar;

	// 广告活动餐厅列表
	private PullToZoomListView listView;

	// 活动餐厅adapter
	private BizSimpleAdapter bizAdapter;

	// 活动信息
	TopicInfo topicInfo;

	ContentApi topicRequest;

	// 活动餐厅数据集
	private List<Biz> bizList = new ArrayList<Biz>();

	ListViewEmptyView emptyView;
	private TextView titleText;
	private ImageView headerImage;
	private TextView promotionText;
	String cityName = "";
	/**
	 * Default only; initData overwrites it with the intent's "title" extra.
	 */
	String title = "16";
	private ImageView shareButton;
	/**
	 * Reset to 140 each time the Sina dialog opens, and shown as the starting counter value.
	 */
	int sinaMaxLength=140;

	/**
	 * Shares as plain text (SHARE_TEXT) with the app name as title, and lets ShareSDK use the
	 * installed Weibo client for sign-on. The outcome comes back to this activity's
	 * PlatformActionListener methods.
	 */
	void shareToSinaWeibo(String text,String pic){
		SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
		sp.setShareType(Platform.SHARE_TEXT);//非常重要：一定要设置分享属性
		sp.setTitle(this.getResources().getString(R.string.app_name));  //分享标题
		sp.setText(text);   //分享文本
		Platform weibo = ShareSDK.getPlatform(this, SinaWeibo.NAME);
		weibo.SSOSetting(true);//设置是否使用客户端的SSO，true为使用 false为关闭
		weibo.setPlatformActionListener(this);
		weibo.share(sp);//执行分享
	}

	
	final void shareToWechat() {
		// Does nothing until a topic has loaded. Concatenating with "" turns a null wap URL into
		// the text "null". The thumbnail is the "dishmiddle" size of the topic picture and is
		// attached only when it is non-empty.
		if (this.topicInfo != null) {
			String url = topicInfo.getWapurl() + "";
			String content = "悦享预定不等位--" + topicInfo.getTitle();
			String thumb = topicInfo.getPicsrc().getPicUrlwithSizePattern(
					"dishmiddle");
			Wechat.ShareParams sp = new Wechat.ShareParams();
			sp.shareType = Platform.SHARE_WEBPAGE;
			sp.title = this.getResources().getString(R.string.app_name);
			sp.text = content;
			sp.url = "" + url;
			if (!TextUtils.isEmpty(thumb))
				sp.imageUrl = thumb + "";
			Platform weixin = ShareSDK.getPlatform(Wechat.NAME);
			weixin.setPlatformActionListener(this);
			weixin.share(sp);// 执行分享
		}
	}

	/**
	 * Same share as shareToWechat, but to WeChat Moments.
	 */
	final void shareToMoments() {
		// Results also return through the PlatformActionListener methods; handleMessage reports
		// WechatTimelineNotSupportedException as the client being unavailable.
		if (this.topicInfo != null) {
			String url = topicInfo.getWapurl() + "";
			String content = "悦享预定不等位--" + topicInfo.getTitle();
			String thumb = topicInfo.getPicsrc().getPicUrlwithSizePattern(
					"dishmiddle");
			WechatMoments.ShareParams sp = new WechatMoments.ShareParams();
			sp.shareType = Platform.SHARE_WEBPAGE;
			sp.title = this.getResources().getString(R.string.app_name);
			sp.text = content;
			sp.url = "" + url;
			if (!TextUtils.isEmpty(thumb))
				sp.imageUrl = thumb + "";
			Platform weixin = ShareSDK.getPlatform(WechatMoments.NAME);
			weixin.setPlatformActionListener(this);
			weixin.share(sp);// 执行分享
		}
	}

	/**
	 * Requires topicInfo to be loaded, because its title and wap URL are read without a null
	 * check. The text watcher is attached before the text is prefilled, so the watcher receives
	 * the prefilled text as a change.
	 */
	final void showSinaShareDialog() {
		DialogBuilder builder = new DialogBuilder(AdsBizActivity.this);
		builder.setTitle("新浪微博分享");
		View view = getLayoutInflater().inflate(R.layout.dialog_sina_share, null);
		sinaMaxLength=140;
		final EditText text=(EditText)view.findViewById(R.id.edit_dialog_sina_content);
		final TextView countText=(TextView)view.findViewById(R.id.text_dialog_sina_count);
		countText.setText(""+sinaMaxLength);
		text.addTextChangedListener(new AdsBizTextWatcher(AdsBizActivity.this, countText));
		text.setText("悦享预定不等位--" + topicInfo.getTitle() + topicInfo.getWapurl());
		builder.setCustomView(view);
		builder.setPositiveButton("分享",new CommentInputDialogListener(AdsBizActivity.this,text));
		builder.setNegativeButton("取消", new AdsDismissListener(AdsBizActivity.this));
		CustomDialog dialog = builder.create();
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}
	
	@Override
	protected void onMessage(Message msg) {
		super.onMessage(msg);
		// Message 1001 carries a tip string in obj, which is shown as a SlideTip tied to the title
		// bar. Appending "" turns a null obj into "null".
		if (msg.what == 1001) {
			String tip = (String)msg.obj;
			SlideTip slideTip = new SlideTip(this, tip + "", 1500,
					this.getTitleBar());
			slideTip.show();
		}
	}

	@Override
	public void onSuccess(String action, Object message) {
		super.onSuccess(action, message);
		if (action.equals("getTopic")) {
			TopicInfo info = (TopicInfo) message;
			// A null topic leaves the empty view in its loading state. Otherwise bizList is
			// cleared and refilled in order from the topic's entries, so a repeated load replaces
			// the list rather than appending to it.
			if (info != null) {
				this.topicInfo = info;
				this.emptyView.setVisibility(View.GONE);
				this.listView.setVisibility(View.VISIBLE);
				ImageLoaderHelper.getInstance(this).displayImage(
						this.headerImage,
						info.getPicsrc().getPicUrlwithSizePattern("orig"));
				this.bizList.clear();
				for (TopicBiz biz : info.getBizlist()) {
					bizList.add(biz.getBiz());
				}
				this.titleText.setText(info.getTitle());
				this.promotionText.setText(info.getRecommend());
				bizAdapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public void onError(String action, Object message) {
		super.onError(action, message);
		if (action.equals("getTopic")) {
			// Sets state 2 on failure; the empty view's retry listener is set in bindListeners.
			emptyView.switchStat(2);
		}
	}

	@Override
	public void initViews() {
		inflateContent(R.layout.activity_adsbiz);
		setTitleBarLayout(R.layout.titlebar_adsbiz);
		titleBar = getTitleBar().findViewById(R.id.linear_adsbiz_back);
		titleText = (TextView) getTitleBar().findViewById(R.id.title_tv);
		shareButton = (ImageView) getTitleBar().findViewById(
				R.id.img_titlebar_adsbiz_share);
		listView = (PullToZoomListView) findViewById(R.id.parallaxScollListview_activity_adsbiz);
		this.emptyView = (ListViewEmptyView) findViewById(R.id.listviewEmptyview_adsbiz);
		View headerView = getLayoutInflater().inflate(
				R.layout.header_adsbiz_image, null);
		// The zooming header is 130 dp tall, and the promotion text sits in a separate, ordinary
		// list header.
		listView.setHeaderHeight(DensityUtil.dp2px(this, 130));
		this.headerImage = (ImageView) headerView
				.findViewById(R.id.img_headerview_back);
		View contentHeaderView = getLayoutInflater().inflate(
				R.layout.header_adsbiz, null);
		this.promotionText = (TextView) contentHeaderView
				.findViewById(R.id.header_adsbiz_promotioninfo);
		listView.setZoomHeaderView(headerView);
		listView.addHeaderView(contentHeaderView);
	}

	@Override
	public void initData() {
		// Needs an extras bundle holding a "title" string. getExtras() returns null when the
		// intent has no extras, and this line would then throw.
		title = this.getIntent().getExtras().getString("title");
		cityName = ((MainApplication) this.getApplicationContext())
				.getCurrentCity();
		topicRequest = new ContentApi(this, this);
		this.topicRequest.fetchTopic(cityName, title);
		emptyView.setVisibility(View.VISIBLE);
		emptyView.switchStat(0);
		bizAdapter = new BizSimpleAdapter(this, bizList);
		// ShareSDK is initialised here, and the share methods rely on it.
		ShareSDK.initSDK(this);

	}

	@Override
	public void bindData() {
		listView.setAdapter(bizAdapter);
	}

	@Override
	public boolean handleMessage(Message msg) {
		// The action name is the default text and is kept only when arg1 is not 1, 2 or 3. The
		// callbacks send 1 on completion, 2 on error with the Throwable in obj, and 3 on cancel.
		String text = MainActivity.getActionName(msg.arg2);
		switch (msg.arg1) {
		case 1: {
			text = this.getString(R.string.share_completed);
		}
		break;
		case 2: {
			// Exceptions are told apart by their simple class name. Both WeChat client exceptions
			// map to the same unavailable message, and any other error maps to the generic failure
			// text.
			if ("WechatClientNotExistException".equals(msg.obj.getClass()
					.getSimpleName())) {
				text = this.getString(R.string.wechat_client_inavailable);
			} else if ("WechatTimelineNotSupportedException".equals(msg.obj
					.getClass().getSimpleName())) {
				text = this.getString(R.string.wechat_client_inavailable);
			} else {
				text = this.getString(R.string.share_failed);
			}
		}
		break;
		case 3: {
			text = this.getString(R.string.share_canceled);
		}
		break;
		}
		SlideTip slideTip = new SlideTip(this, text + "", 1500, getTitleBar());
		slideTip.show();
		// Returning false reports the message to the calling Handler as not handled.
		return false;
	}

	@Override
	public void bindListeners() {
		emptyView.setonReloadListener(new AdsBizRetryListener(this));
		listView.setOnItemClickListener(new AdsBizItemClickListener(this));
		titleBar.setOnClickListener(new FinishAdsBizListener(this));
		shareButton.setOnClickListener(new ShareDialogClickListener(this));
	}

	@Override
	public void onCancel(Platform platform, int action) {
		Message msg = new Message();
		msg.arg1 = 3;
		msg.arg2 = action;
		msg.obj = platform;
		UIHandler.sendMessage(msg, AdsBizActivity.this);
	}

	@Override
	public void onComplete(Platform platform, int action,
			HashMap<String, Object> res) {
		Message msg = new Message();
		msg.arg1 = 1;
		msg.arg2 = action;
		msg.obj = platform;
		UIHandler.sendMessage(msg, AdsBizActivity.this);
	}

	@Override
	public void onError(Platform platform, int action, Throwable t) {
		// The Throwable, not the platform, goes into obj so that handleMessage can inspect its
		// class.
		t.printStackTrace();
		Message msg = new Message();
		msg.arg1 = 2;
		msg.arg2 = action;
		msg.obj = t;
		UIHandler.sendMessage(msg, AdsBizActivity.this);
	}
}
