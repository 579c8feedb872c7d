/*
 * Shows the outcome of a submitted order and lets the user share an invitation card to WeChat.
 * initData reads the "orderResult" and "order" extras and builds the card adapter over the
 * result's card list. bindData then fills the booking fields and a message chosen by the result's
 * status flags. A "submitInvitationCard" answer in onSuccess yields a URL, which
 * shareInvitationToWechat sends with the selected card's title and text. ShareSDK's three
 * callbacks pack the outcome into a Message, and handleMessage shows it as a SlideTip.
 */
package com.fenrirel.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.framework.utils.UIHandler;
import cn.sharesdk.wechat.friends.Wechat;

import com.fenrirel.R;
import com.fenrirel.adapter.InvitationCardAdapter;
import com.fenrirel.api.AccountApi;
import com.fenrirel.customview.SlideTip;
import com.fenrirel.customview.hlistview.widget.HListView;
import com.fenrirel.models.Invitationcardarr;
import com.fenrirel.models.Order;
import com.fenrirel.models.OrderResult;
import com.fenrirel.util.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderMenuConfirmSucessActivity extends BaseActivity implements Handler.Callback, PlatformActionListener {

	/**
	 * Set in initData; its card list, oid and status flags feed the adapter and bindData.
	 */
	private OrderResult orderResult;
	private TextView bizNameView;
	private TextView eatTimeView;
	private TextView eatNumView;
	private TextView messageView;
	private TextView messageSendView;
	private TextView bookNameView;
	private ImageView backButton;
	private TextView orderDetailView;
	private TextView invitationButton;
	private HListView invitationListView;
	private View sendInvitationView;
	String oid;
	InvitationCardAdapter adapter;
	AccountApi presenter;

	List<Invitationcardarr> invitationCards = new ArrayList<Invitationcardarr>();

	// Shares the selected invitation card as a web page to WeChat
	private void shareInvitationToWechat(String url) {
		Wechat.ShareParams sp = new Wechat.ShareParams();
		sp.shareType = Platform.SHARE_WEBPAGE;
		sp.title = invitationCards.get(adapter.getSelectedPosition()).getTitle();
		sp.url = "" + url;
		sp.text = invitationCards.get(adapter.getSelectedPosition()).getContent();

		Platform wechat = ShareSDK.getPlatform("Wechat");
		// With this activity as listener, the share outcome arrives in onComplete, onError or
		// onCancel below.
		wechat.setPlatformActionListener(this);
		wechat.share(sp);
	}
	
	AlertDialog loadingDialog;
	
	@Override
	public void onSuccess(String requestName, Object data) {
		super.onSuccess(requestName, data);
		// The answer's data is turned into a string and used as the URL of the shared page.
		if(requestName.equals("submitInvitationCard")){
			shareInvitationToWechat(""+ data);
		}
	}

	@Override
	public void onFinish(String requestName, Object data) {
		super.onFinish(requestName, data);
		// The loading dialog is dismissed only when the invitation request ends, not for other
		// requests.
		if(requestName.equals("submitInvitationCard")){
			if(loadingDialog!=null && loadingDialog.isShowing()){
				loadingDialog.dismiss();
			}
		}
	}

	@Override
	public void initViews() {
		setTitleBarLayout(R.layout.titlebar_ordermenu_confirmsuccess_activity);
		inflateContent(R.layout.activity_submitsucess_order);
		setNeedLocation(false);
		
		orderDetailView = (TextView) findViewById(R.id.text_ordermenuconfirmsucess_orderdetail);
		backButton = (ImageView) findViewById(R.id.titlebar_navigation_back);
		
		bizNameView = (TextView) findViewById(R.id.text_submitsuccess_bizname);
		bookNameView = (TextView) findViewById(R.id.text_submitsuccess_bookname);
		eatTimeView = (TextView) findViewById(R.id.text_submitsuccess_eatime);
		eatNumView = (TextView) findViewById(R.id.text_submitsuccess_eatnum);
		
		sendInvitationView = (View) findViewById(R.id.send_invitationletter_view);
		messageSendView = (TextView) findViewById(R.id.text_submitsuccess_messagesend);
		messageView = (TextView) findViewById(R.id.text_submitsuccess_message);
		invitationListView = (HListView) findViewById(R.id.hlistview_activity_submitordersucess);
		invitationButton = (TextView) findViewById(R.id.text_activity_submitInvitation);
	}

	@Override
	public void initData() {
		ShareSDK.initSDK(this);
		// Both extras are read with no null check, so the starting Intent must carry "orderResult"
		// and "order" or this line and the next throw.
		orderResult = (OrderResult) getIntent().getExtras().getSerializable("orderResult");
		order = (Order) getIntent().getExtras().getSerializable("order");
		// The list field is replaced here, before the adapter is built, so the adapter and
		// shareInvitationToWechat index the same list.
		invitationCards = orderResult.getInvitationcardarr();
		oid = orderResult.getOid();
		// The adapter receives the card list and a pixel size converted from 90 dp.
		adapter = new InvitationCardAdapter(this, invitationCards, DensityUtil.dp2px(this, 90));
		presenter = new AccountApi(this, this);
	}

	@Override
	public void bindData() {
		bizNameView.setText(order.getBiz().getName());
		bookNameView.setText(order.getBookname());
		eatTimeView.setText(order.getEattime());
		eatNumView.setText(order.getDinnernum() + "人");
		// Status 1 means the order was placed, with a closed-restaurant variant when notbiztime is
		// 1. Status 2 means a table was reserved, with the discount info appended. Any other value
		// leaves both message views as the layout sets them.
		if (orderResult.getOrdersuccess() == 1) {
			if (orderResult.getNotbiztime() == 1) {
				messageSendView.setText("餐厅已打烊……\n营业后会立即处理您的订单");
			} else {
				messageSendView.setText("餐厅正在处理订单……\n稍后会短信通知您");
			}
			messageView.setText(Html.fromHtml("下单成功！"));
		} else if (orderResult.getOrdersuccess() == 2) {
			messageSendView
					.setText("餐厅已经为您预留桌位，到店后出示订餐短信即可用餐\n"
							+ orderResult.getDiscountinfo());
			messageView.setText(Html.fromHtml("预定成功！"));
		}
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// The adapter is attached in onPostCreate, which Android runs after onCreate has finished.
		invitationListView.setAdapter(adapter);
	}

	@Override
	public boolean handleMessage(Message msg) {
		// The action name for arg2 is the text shown when arg1 matches none of the cases below.
		String shareTips = MainActivity.getActionName(msg.arg2);
		// arg1 is the outcome code set by the callbacks below: 1 complete, 2 error, 3 cancelled.
		switch (msg.arg1) {
		case 1: {// 成功
			shareTips = getString(R.string.share_completed);
		}
			break;
		case 2: { // 失败
			// Only in the error case does obj hold a Throwable. Its simple class name picks the
			// text, and both WeChat-specific names map to the same client-unavailable message.
			if ("WechatClientNotExistException".equals(msg.obj.getClass()
					.getSimpleName())) {
				shareTips = getString(R.string.wechat_client_inavailable);
			} else if ("WechatTimelineNotSupportedException".equals(msg.obj
					.getClass().getSimpleName())) {
				shareTips = getString(R.string.wechat_client_inavailable);
			} else {
				shareTips = getString(R.string.share_failed);
			}
		}
			break;
		case 3: { // 取消
			shareTips = getString(R.string.share_canceled);
		}
			break;
		}
		SlideTip slideTip = new SlideTip(this, String.valueOf(shareTips), 1500,
				getTitleBar());
		slideTip.show();
		// Returning false reports the message as not fully handled, leaving it open to further
		// handling.
		return false;
	}

	@Override
	public void bindListeners() {
		invitationButton.setOnClickListener(new ShareInvitationClickListener(this));
		orderDetailView.setOnClickListener(new ViewOrderDetailClickListener(this));
		backButton.setOnClickListener(new CloseSuccessClickListener(this));
		sendInvitationView.setOnClickListener(new InvitationLetterClickListener(this));
		invitationListView.setOnItemClickListener(new ThemeItemClickListener(this));
	}

	/**
	 * Read from the "order" extra in initData; bindData takes the restaurant name, booker, time
	 * and party size from it.
	 */
	Order order;

	@Override
	public void onCancel(Platform platform, int action) {
		// The outcome is not shown here. It is packed into a Message (arg1 3 for cancel, arg2 the
		// action, obj the platform) and passed through UIHandler to handleMessage.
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
	public void onError(Platform platform, int action, Throwable throwable) {
		// Unlike the other two callbacks, obj carries the Throwable rather than the Platform,
		// because handleMessage inspects its class.
		throwable.printStackTrace();
		Message msg = new Message();
		msg.arg1 = 2;
		msg.arg2 = action;
		msg.obj = throwable;
		UIHandler.sendMessage(msg, this);
	}

}
