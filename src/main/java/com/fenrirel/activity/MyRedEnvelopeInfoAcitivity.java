/*
 * Shows one red envelope's detail page in a WebView and lets the user share the envelope's share
 * link to WeChat friends or Moments through ShareSDK. The envelope either arrives in the intent or
 * is fetched by id through AccountApi, and a successful fetch loads the page. ShareSDK reports
 * each share's outcome to this activity's three platform callbacks. Each callback packs the
 * outcome into a Message (arg1 1 = completed, 2 = failed, 3 = canceled; arg2 = action) and sends
 * it through UIHandler. handleMessage then turns that Message into a SlideTip under the title bar.
 */
package com.fenrirel.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.framework.utils.UIHandler;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.fenrirel.R;
import com.fenrirel.api.AccountApi;
import com.fenrirel.customview.ListViewEmptyView;
import com.fenrirel.customview.SlideTip;
import com.fenrirel.models.RedEnvelope;

import java.util.HashMap;

public class MyRedEnvelopeInfoAcitivity extends BaseActivity implements Handler.Callback,PlatformActionListener{
	private LinearLayout backLayout;
	private View shareView;
	ListViewEmptyView emptyView;
	private TextView  titleText;
	/**
	 * Read from the "reid" extra; when non-null, initData starts a fetch whose result replaces any
	 * envelope passed in the intent.
	 */
	String redEnvelopeId;
	/**
	 * Set from the intent or from a successful fetch. showShareDialog does nothing while it is
	 * null, and both share methods dereference it.
	 */
	RedEnvelope redEnvelope;
	WebView infoWebView;
	AccountApi redEnvelopeApi;
	boolean initialized = false;
	/**
	 * Built-in zoom controls are turned on and then off again; the later call wins, so the page
	 * has no zoom controls. LOAD_NO_CACHE makes every load go to the network. Appending "" makes
	 * the URL a String, so a null wap URL is loaded as the text "null".
	 */
	@SuppressLint("SetJavaScriptEnabled")
	private void showEnvelopePage() {
		infoWebView.getSettings().setBuiltInZoomControls(true);
		infoWebView.getSettings().setJavaScriptEnabled(true);
		infoWebView.getSettings().setSupportZoom(false);
		infoWebView.getSettings().setBuiltInZoomControls(false);
		infoWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		infoWebView.loadUrl(redEnvelope.getWapurl()+"");
		
		
		infoWebView.setWebViewClient(new RedEnvelopeWebViewClient(this));
	}
	
	/**
	 * Opens a full-width bottom dialog with the two WeChat targets and the Sina row hidden. show()
	 * is called before setContentView, so the custom layout replaces the content AlertDialog
	 * installs when first shown.
	 */
	final void showShareDialog() {
		if(redEnvelope!=null){
			AlertDialog dialog =new AlertDialog.Builder(MyRedEnvelopeInfoAcitivity.this).create();
			dialog.setCanceledOnTouchOutside(true);
			dialog.show();
			LayoutInflater inflater =LayoutInflater.from(this);
			
			View contentView=inflater.inflate(R.layout.share_dialog, null);
			dialog.setContentView(contentView);
			// 不显示新浪分享
			contentView.findViewById(R.id.share_sina_view).setVisibility(View.GONE);
			View wxView=contentView.findViewById(R.id.share_wx_view);
			View wxCircleView=contentView.findViewById(R.id.share_wxcircle_view);
			wxView.setOnClickListener(new ShareWechatFriendsDialogListener(this, dialog));
			wxCircleView.setOnClickListener(new ShareWechatMomentsDialogListener(this, dialog));
			Window window = dialog.getWindow();
			window.setGravity(Gravity.BOTTOM);
			WindowManager.LayoutParams lp = window.getAttributes();
			// 对话框在屏幕底部，高度为屏幕的五分之一，宽度与屏幕相同
			lp.height = (getWindowManager().getDefaultDisplay().getHeight())*1/5;
			lp.width = (getWindowManager().getDefaultDisplay().getWidth());  
			window.setAttributes(lp);
			window.setWindowAnimations(R.style.dialogAminbuttom);
		}
	}
	
	/**
	 * Needs a non-null redEnvelope. The share text embeds the envelope count, so 3 envelopes reads
	 * "…获得3个红包…". The outcome arrives later on this activity's PlatformActionListener callbacks,
	 * not as a return value.
	 */
	final void shareToWechatMoments() {
		String url = redEnvelope.getShareurl()+"";
		String title = "你是我的财神爷";
		String content = "我在品味坊预订餐厅就餐成功后获得"+redEnvelope.getNum()+"个红包，各位财神朋友们帮忙刮一下吧，刮到大奖我请客哦。";

		WechatMoments.ShareParams sp = new WechatMoments.ShareParams();
		sp.shareType = 4;
		sp.title = title;
		sp.text = content;
		sp.url =url+"";
		sp.imageData = BitmapFactory.decodeResource(getResources(), R.drawable.redenvelope_icon);
		Platform wechatMoments = ShareSDK.getPlatform("WechatMoments");
		wechatMoments.setPlatformActionListener(this);
		wechatMoments.share(sp);
	}
	/**
	 * Same title, text, link and icon as the Moments share; only the params class and the platform
	 * name differ.
	 */
	final void shareToWechatFriends() {
		String url = redEnvelope.getShareurl()+"";
		String title = "你是我的财神爷";
		String content = "我在品味坊预订餐厅就餐成功后获得"+redEnvelope.getNum()+"个红包，各位财神朋友们帮忙刮一下吧，刮到大奖我请客哦。";

		Wechat.ShareParams sp = new Wechat.ShareParams();
		sp.shareType = 4;
		sp.title = title;
		sp.text = content;
		sp.url = url+"";
		sp.imageData = BitmapFactory.decodeResource(getResources(), R.drawable.redenvelope_icon);

		Platform wechat = ShareSDK.getPlatform("Wechat");
		wechat.setPlatformActionListener(this);
		wechat.share(sp);
	}
	
	@Override
	public void onSuccess(String job, Object data) {
		super.onSuccess(job, data);
		// BaseActivity's user reload reports here too; only the envelope fetch carries an envelope.
		if(job.equals("getRedEnvelopeInfo")){
			// A null result overwrites an envelope taken from the intent, so the page is not
			// reloaded and the share dialog stops working.
			redEnvelope =(RedEnvelope) data;
			if(redEnvelope!=null){
				showEnvelopePage();
			}
		}
	}
	
	@Override
	public void onError(String job, Object data) {
		super.onError(job, data);
		// Only a failed envelope fetch switches the empty view to state 2 and shows it; other jobs
		// are left to the base class.
		if("getRedEnvelopeInfo".equals(job)){
			emptyView.switchStat(2);
			emptyView.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	public void initViews() {
		inflateContent(R.layout.activity_redenvelope_info);
		setTitleBarLayout(R.layout.titlebar_redenvelope_info);
		// titlebar 
		titleText=(TextView)findViewById(R.id.webview_title_tv);
		
		backLayout=(LinearLayout)findViewById(R.id.linear_forgetpwd_activity_back);
		shareView=(View)findViewById(R.id.right_share_iv);
		emptyView=(ListViewEmptyView)findViewById(R.id.empty_view);
		infoWebView=(WebView)findViewById(R.id.info_web);
		infoWebView.setVisibility(View.INVISIBLE);
		
	}

	
	@Override
	public void initData() {
		// The API and ShareSDK are set up before any fetch or share can use them. The extra key
		// "redEnevlope" must match the sender's key exactly as spelled.
		redEnvelopeApi=new AccountApi(this, this);
		ShareSDK.initSDK(this);
		redEnvelope=(RedEnvelope)getIntent().getSerializableExtra("redEnevlope");
		redEnvelopeId=getIntent().getStringExtra("reid");
		if(redEnvelopeId!=null){
			redEnvelopeApi.fetchRedEnvelope(redEnvelopeId);
		}
	}


	@Override
	public void bindData() {
		titleText.setText("红包详情");
		shareView.setVisibility(View.VISIBLE);
		emptyView.switchStat(0);
		emptyView.setVisibility(View.VISIBLE);
		// An envelope passed in the intent is shown at once; otherwise the page waits for the
		// fetch in onSuccess.
		if(redEnvelope!=null){
			showEnvelopePage();
		}
		emptyView.setonReloadListener(new RedEnvelopeInfoReloadCallback(this));
	}

	

	@Override
	public boolean handleMessage(Message msg) {
		String content = MainActivity.getActionName(msg.arg2);
		switch (msg.arg1) {
		case 1: {
			// 成功
			content = getString(R.string.share_completed);
		
		}
		break;
		case 2: {
			// 失败
			content = "WechatClientNotExistException".equals(msg.obj.getClass().getSimpleName()) ? getString(R.string.wechat_client_inavailable) : (
					"WechatTimelineNotSupportedException".equals(msg.obj.getClass().getSimpleName()) ? getString(R.string.wechat_client_inavailable) : getString(R.string.share_failed))  ;
		}
		break;
		case 3: {
			// 取消
			content = getString(R.string.share_canceled);
		}
		break;
		}

		new SlideTip(this,content + "", 1500,getTitleBar()).show();
		return false;
	}
	
	@Override
	public void bindListeners() {
		backLayout.setOnClickListener(new FinishRedEnvelopeInfoListener(this));
		shareView.setOnClickListener(new ReloadRedEnvelopeInfoListener(this));
		
	}

	@Override
	public void onCancel(Platform platform, int action) {
	
		// Callbacks do not touch views directly; they hand a Message to UIHandler, which delivers
		// it to handleMessage.
		Message msg = new Message();
		msg.arg1 = 3;
		msg.arg2 = action;
		msg.obj = platform;
		UIHandler.sendMessage(msg, this);
	}
	@Override
	public void onComplete(Platform platform, int action,
			HashMap<String, Object> res) {
		
		Message msg = new Message();
		msg.arg1 = 1;
		msg.arg2 = action;
		msg.obj = platform;
		UIHandler.sendMessage(msg, this);
	}
	@Override
	public void onError(Platform platform, int action, Throwable t) {
		// Unlike the other two callbacks, this one puts the Throwable rather than the platform
		// into msg.obj, because handleMessage reads its class.
		t.printStackTrace();
		 Message msg = new Message();
	        msg.arg1 = 2;
	        msg.arg2 = action;
	        // 传递异常，以便按异常类型提示
	        msg.obj = t;
	        UIHandler.sendMessage(msg, this);
		
	}
}
