/*
 * Shows one order's details and the actions allowed on it. initData takes an order, an oid and a
 * biz from the intent extras; an order's own oid wins over the extra, and any known oid triggers
 * loadOrderDetail, whose "getOrderDetail" success replaces the order and rebinds the views. A
 * cancel success, or a RESULT_OK return for requestCodeChange, posts refreshMessageWhat to the
 * handler, and onMessage then reloads the order and sets orderChanged. finish then hands the
 * updated order and its list position back to the caller. Every API call shows a loading dialog in
 * onStart that onFinish dismisses.
 */
package com.fenrirel.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrirel.R;
import com.fenrirel.api.OrderApi;
import com.fenrirel.customview.SlideTip;
import com.fenrirel.models.Biz;
import com.fenrirel.models.Menuinfo;
import com.fenrirel.models.Order;
import com.fenrirel.util.DensityUtil;
import com.fenrirel.util.PayHelper;

import java.util.Map;

public class OrderDetailActivity extends BaseActivity  {

	Order order;
	private Biz biz;
	String oid;
	private TextView bizName,bizLocation,bizTel,orderInfo,orderStatus,orderPrice,contactName,contactPhone,bookRemark,bookSeat,bookTime,cancelButton,actionButton,totalFeeText,discountFeeText,rewardRedenvelopeText;
	private LinearLayout bookInfoLayout,bookUserInfoLayout,hasMenuLayout,menuInfoLayout,backLayout;
	private RelativeLayout bizLayout;
	OrderApi presenter;
	private AlertDialog loadingDialog;
	/**
	 * Handler message code that onMessage answers by reloading the order.
	 */
	private final int refreshMessageWhat = 1000;
	/**
	 * An activity result with this request code and RESULT_OK triggers the same reload.
	 */
	private final int requestCodeChange = 1001;
	/**
	 * Set to true by each reload in onMessage and never cleared, so after any reload finish
	 * reports back.
	 */
	boolean orderChanged;//是否需要刷新父视图 和取消订单同步
	private View rewardRedenvelopeView;

	/**
	 * A result is set only when a reload happened, an order is loaded and the caller passed a
	 * "position" extra (-1 is the absent default); otherwise the caller gets the default canceled
	 * result.
	 */
	private void returnOrderResult(){
		if(orderChanged && order != null && this.getIntent().getIntExtra("position", -1) != -1){
			Intent i=new Intent();
			i.putExtra("order", order);
			i.putExtra("position", this.getIntent().getIntExtra("position", -1));
			setResult(RESULT_OK, i);
		}
	}





	/**重写handleMessage消息*/
	@Override
	protected void onMessage(Message msg){
		if(msg.what == refreshMessageWhat){
				// Without an oid there is nothing to reload, so the message is dropped and
				// orderChanged stays as it was.
				if(oid != null){
					orderChanged = true;
					presenter.loadOrderDetail(oid);
				}

		}else{
			super.onMessage(msg);
		}
	}



	public void onSuccess(String action, Object data) {
		super.onSuccess(action, data);
		if(action.equals("cancleOrder")){

			// A 1500-duration tip is shown under the title bar, and the cancel button is hidden at
			// once so it can't be pressed again; the posted refresh then brings the new status.
			SlideTip slideTip = new SlideTip(this, "订单取消成功", 1500, this.getTitleBar());
			slideTip.show().setStyle(0);
			cancelButton.setVisibility(View.GONE);
			handler.sendEmptyMessage(refreshMessageWhat);

		}else if(action.equals("getOrderDetail")){
			// This local shadows the field; null data leaves the screen as it was.
			Order order = (Order)data;
			if(order != null){
				this.order =order;
				// fillMenuInfo only appends rows, so old rows must be removed before rebinding or
				// dishes would be listed twice.
				menuInfoLayout.removeAllViews();
				bookInfoLayout.setVisibility(View.VISIBLE);
				bookUserInfoLayout.setVisibility(View.VISIBLE);
				bindData();
			}
		}else if(action.equals("orderDetailPay")){
			// The pay response is a map holding "oid" and "requeststr"; payment starts only when
			// an oid is present, and its result is routed to a PayResultHandler bound to that oid.
			Map result = (Map)data;
			final String oid= (String)result.get("oid");
			if(oid!=null){
				PayHelper payHelper = new PayHelper(this, new PayResultHandler(this, oid));
				payHelper.pay((String)result.get("requeststr"));
			}

		}
	}

	public void onFinish(String action, Object data) {
		super.onFinish(action, data);
		// The field is nulled after dismissing, so a later onFinish without a new dialog does
		// nothing.
		if(loadingDialog != null && loadingDialog.isShowing()){
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}

	public  void onStart(String action, Object data) {
		super.onStart(action, data);
		loadingDialog = DensityUtil.showLoadingDialog(this);
	}



	@Override
	public void initViews() {
		this.setTitleBarLayout(R.layout.titlebar_orderdetail_activity);
		this.inflateContent(R.layout.activity_orderdetail);

		cancelButton =(TextView) findViewById(R.id.text_titlebar_orderdetail_cancle);
		bizName = (TextView)findViewById(R.id.text_activity_orderdetail_bizname);
		bizLocation = (TextView)findViewById(R.id.text_activity_orderdetail_bizlocation);
		bizTel = (TextView)findViewById(R.id.text_activity_orderdetail_biztel);
		orderInfo = (TextView)findViewById(R.id.text_activity_orderdetail_orderinfo);
		orderStatus =(TextView)findViewById(R.id.text_activity_orderdetail_orderstata);
		orderPrice = (TextView)findViewById(R.id.text_activity_orderdetail_orderprice);
		contactName = (TextView)findViewById(R.id.text_activity_orderdetail_bookname);
		contactPhone  = (TextView)findViewById(R.id.text_activity_orderdetail_bookphone);
		bookRemark = (TextView)findViewById(R.id.text_activity_orderdetail_bookremark);
		bookSeat = (TextView)findViewById(R.id.text_activity_orderdetail_bookseat);
		bookTime = (TextView)findViewById(R.id.text_activity_orderdetail_booktime);
		bizLayout =(RelativeLayout)findViewById(R.id.relative_activity_orderdetail_bizlayout);
		hasMenuLayout = (LinearLayout)findViewById(R.id.linear_activity_orderdetail_hasmenu);
		menuInfoLayout= (LinearLayout)findViewById(R.id.linear_activity_orderdetail_menuinfo);

		discountFeeText =  (TextView)findViewById(R.id.text_activity_orderdetail_discountfee);
		totalFeeText =  (TextView)findViewById(R.id.text_activity_orderdetail_totalfee);

		actionButton = (TextView)findViewById(R.id.text_activity_orderdetail_action);
		backLayout = (LinearLayout)findViewById(R.id.linear_orderdetail_activity_back);

		rewardRedenvelopeView = findViewById(R.id.reward_redenvelope_view);
		rewardRedenvelopeText = (TextView)findViewById(R.id.reward_redenvelope_tv);

		bookInfoLayout=(LinearLayout)findViewById(R.id.linear_order_bookinfo);
		bookUserInfoLayout = (LinearLayout)findViewById(R.id.linear_order_bookuserinfo);

	}

	@Override
	public void finish() {
		// The result must be set before super.finish() for the caller to receive it.
		returnOrderResult();
		super.finish();
	}

	@Override
	public void initData() {
		presenter  = new OrderApi(this, this);
		// The intent must carry extras, since getExtras() is dereferenced directly here and below.
		order = (Order) this.getIntent().getExtras().getSerializable("order");//订单不为空要显示订单详情
		oid =this.getIntent().getExtras().getString("oid");
		if(order != null){
			oid = order.getOid();
		}
		if(oid!=null){
			presenter.loadOrderDetail(oid);
		}
		// Supplies the restaurant header before an order is loaded; bindData overwrites it with
		// the order's own biz.
		biz = (Biz) this.getIntent().getExtras().getSerializable("biz");
	}

	@Override
	public void bindData() {
		if(biz!=null){
			bizLocation.setText(biz.getAddress());
			bizName.setText(biz.getName());
			bizTel.setText(biz.getTel());

		}
		if(order!=null){
			Biz biz = order.getBiz();
			bizLocation.setText(biz.getAddress());
			bizName.setText(biz.getName());
			bizTel.setText(biz.getTel());
			// Flags are compared with the string "1". The cancel button shows when either flag is
			// set, labelled "取消" if cancelling is allowed, else "没去吃"; e.g. showcancel "0" with
			// shownotdinner "1" shows "没去吃".
			if(order.getShowcancel().equals("1") || order.getShownotdinner().equals("1")){//如果不需要显示，直接隐藏
				cancelButton.setVisibility(View.VISIBLE); 
				if(order.getShowcancel().equals("1")){
					cancelButton.setText("取消");
				}else{
					cancelButton.setText("没去吃");
				}
			}else{
				cancelButton.setVisibility(View.GONE);
			}
			if(order.getShowcomment().equals("1") || order.getShowpay().equals("1")){//如果没有评论或者支付直接显示空白
				actionButton.setVisibility(View.VISIBLE);

				// Paying takes priority over commenting when both flags are "1".
				if(order.getShowpay().equals("1")){
					actionButton.setText("付款");
				}else if(order.getShowcomment().equals("1")){
					actionButton.setText("评价");
				}
			}else{
				actionButton.setVisibility(View.GONE);
			}
			orderInfo.setText(order.getEattime()+"     "+order.getDinnernum()+"人到店用餐");
			// The price is hidden when it is null or zero, and otherwise shown after a "￥" sign.
			if(order.getDiscountprice()!=null){
				if(order.getDiscountprice().floatValue()==0){
					orderPrice.setVisibility(View.GONE);
				}else{
					orderPrice.setVisibility(View.VISIBLE);
					orderPrice.setText("￥"+order.getDiscountprice());
				}
			}else{
				orderPrice.setVisibility(View.GONE);
			}

			orderStatus.setText(order.getStatusdesc());
			switch(order.getStatus()){

			}
			contactPhone.setText("电话："+order.getBookphone());
			contactName.setText("联系人："+order.getBookname());
			if(order.getRemark()==null||order.getRemark().equals("")){
				bookRemark.setVisibility(View.GONE);
			}else{
				bookRemark.setText("备注："+order.getRemark());
			}
			bookTime.setText("下单时间："+order.getCreatetime());
			String seats="";
			// Seat 1 is the hall and 2 a private room; any other value leaves out the seat kind,
			// so seat 3 with 4 diners shows "桌台：4人".
			if(order.getSeat()==1){
				seats="大厅";
			}else if(order.getSeat()==2){
				seats="包厢";
			}
			bookSeat.setText("桌台："+seats+order.getDinnernum()+"人");
			// The menu section shows only when the menu list is non-null and non-empty.
			if(order.getMenuinfo()!=null){
				if(order.getMenuinfo().isEmpty()){
					hasMenuLayout.setVisibility(View.GONE);
				}else{
					fillMenuInfo();
					hasMenuLayout.setVisibility(View.VISIBLE);
				}
			}else{
				hasMenuLayout.setVisibility(View.GONE);
			}
			
			if(!TextUtils.isEmpty(order.getRedenvelopetip())){
				rewardRedenvelopeText.setText(order.getRedenvelopetip());
				rewardRedenvelopeView.setVisibility(View.VISIBLE);
			}else{
				rewardRedenvelopeView.setVisibility(View.GONE);
			}


		}
	}

	@Override
	public void bindListeners() {
		actionButton.setOnClickListener(new OrderCommentClickListener(this));
		bizLayout.setOnClickListener(new OpenRestaurantDetailListener(this));
		cancelButton.setOnClickListener(new CancelOrderClickListener(this));
		backLayout.setOnClickListener(new FinishOrderDetailListener(this));
	}



	/**
	 * Appends one row per dish, priced as quantity times unit price (quantity 2 at 18 shows 36).
	 * The footer shows the order's own save and discount price figures.
	 */
	public void fillMenuInfo(){
		LayoutInflater layoutInflate = LayoutInflater.from(this);
		View tmpView;
		Double totalprice = 0.0;
		for(Menuinfo menu : order.getMenuinfo()){
			tmpView = layoutInflate.inflate(R.layout.menuinfo_item_layout, null);
			TextView bizMenuNameTextView=(TextView)tmpView.findViewById(R.id.text_cell_ordermenu_select_listview_bizmenuname);
			TextView bizMenuCount=(TextView)tmpView.findViewById(R.id.text_cell_ordermenu_select_listview_bizmenucount);
			TextView bizMenuPrice=(TextView)tmpView.findViewById(R.id.text_cell_ordermenu_select_listview_fee);
			bizMenuNameTextView.setText(menu.getName()+"  "+menu.getMakename()+"  "+menu.getStandardname());
			bizMenuCount.setText(menu.getQuantity()+"份");
			bizMenuPrice.setText(menu.getQuantity()*menu.getPrice()+"");
			totalprice+=menu.getQuantity()*menu.getPrice();
			menuInfoLayout.addView(tmpView);
		}
		discountFeeText.setText( "-￥"+order.getSave());
		totalFeeText.setText("￥"+order.getDiscountprice());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Posts the refresh through the handler so the reload runs in onMessage, which also sets
		// orderChanged.
		if(requestCode == requestCodeChange && resultCode == RESULT_OK){
			this.handler.sendEmptyMessage(refreshMessageWhat);
		}
	}

	


}
