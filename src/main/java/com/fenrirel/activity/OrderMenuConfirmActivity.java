/*
 * Shows the booking confirmation for the Order passed in the Intent under "order", lists its
 * ordered dishes with a discount and a total, and starts payment once the submit request succeeds.
 * BizApi reports each request through onStart, onSuccess and onFinish. onStart shows a loading
 * dialog and disables the pay button for "submitOrder". onSuccess hands the result's request
 * string to PayHelper, and onFinish closes the dialog and re-enables the button. bindData and
 * bindListeners use the views found in initViews, so initViews has to run first.
 */
package com.fenrirel.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrirel.R;
import com.fenrirel.api.BizApi;
import com.fenrirel.app.MainApplication;
import com.fenrirel.models.Menuinfo;
import com.fenrirel.models.Order;
import com.fenrirel.models.OrderResult;
import com.fenrirel.util.DensityUtil;
import com.fenrirel.util.PayHelper;

import java.text.DecimalFormat;

public class OrderMenuConfirmActivity extends BaseActivity {

	private LinearLayout backLayout;
	private TextView payButton;
	private TextView orderInfoOneView;
	private TextView orderInfoTwoView;
	private TextView orderInfoThreeView;
	private LinearLayout menuLayout;
	private LinearLayout payPatternLayout;
	private LinearLayout menuContentLayout;
	private TextView totalFeeView;
	private TextView discountFeeView;
	private AlertDialog loadingDialog;

	/**
	 * Null when the Intent carries no extras, in which case bindData leaves every summary view as
	 * the layout sets it.
	 */
	Order order;
	/** The submit's result, handed on to the success screen once paid. */
	OrderResult orderResult;

	BizApi presenter;

	@Override
	public void onSuccess(String requestName, Object data) {
		super.onSuccess(requestName, data);
		// Payment starts only when the result carries an oid; without one nothing else happens and
		// onFinish just re-enables the pay button.
		if (requestName.equals("submitOrder")) {
			orderResult = (OrderResult) data;
			String oid = orderResult.getOid();
			if (oid != null) {
				// SubmitOrderCallback is given this activity and the oid, and PayHelper is driven
				// by the request string from the same result.
				PayHelper payHelper = new PayHelper(this,
						new SubmitOrderCallback(this, oid));
				payHelper.pay(orderResult.getRequeststr());
			}
		}
	}

	@Override
	public void onFinish(String requestName, Object data) {
		super.onFinish(requestName, data);
		// onStart opens the dialog for every request, so it is closed here whatever the request
		// name is.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
		if (requestName.equals("submitOrder")) {
			payButton.setEnabled(true);
		}
	}

	@Override
	public void onStart(String requestName, Object data) {
		super.onStart(requestName, data);
		loadingDialog = DensityUtil.showLoadingDialog(this);
		// While the submit is in flight the button stays disabled, so a second tap cannot send a
		// second order; onFinish turns it back on.
		if (requestName.equals("submitOrder")) {
			payButton.setEnabled(false);
		}
	}

	@Override
	public void initViews() {
		((MainApplication) getApplication()).activityStack.add(this);
		setTitleBarLayout(R.layout.titlebar_ordermenu_confirm_activity);
		inflateContent(R.layout.activity_ordermenucomfirm);
		payButton = (TextView) findViewById(R.id.text_activity_ordermenucomfirm_pay);
		orderInfoOneView = (TextView) findViewById(R.id.text_activity_orderConfirm_orderinfo_one);
		orderInfoTwoView = (TextView) findViewById(R.id.text_activity_orderConfirm_orderinfo_two);
		orderInfoThreeView = (TextView) findViewById(R.id.text_activity_orderConfirm_orderinfo_three);
		menuLayout = (LinearLayout) findViewById(R.id.linear_activity_orderConfirm_menu);
		payPatternLayout = (LinearLayout) findViewById(R.id.linear_activity_orderconfirm_paypattern);
		menuContentLayout = (LinearLayout) findViewById(R.id.linear_activity_orderconfirm_menucontent);
		totalFeeView = (TextView) findViewById(R.id.text_activity_orderconfirm_totalfee);
		discountFeeView = (TextView) findViewById(R.id.text_activity_orderconfirm_discountfee);
		backLayout = (LinearLayout) findViewById(R.id.linear_ordermenu_confrim_activity_back);
	}

	@Override
	public void initData() {
		presenter = new BizApi(this, this);
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			order = (Order) bundle.getSerializable("order");
		}
	}

	@Override
	public void bindData() {
		if (order != null) {
			orderInfoOneView.setText("您已经预定" + order.getEattime());
			orderInfoTwoView.setText(order.getDinnernum() + "人到"
					+ order.getBiz().getName() + "用餐");
			orderInfoThreeView.setText("联系人：" + order.getBookname() + "   "
					+ order.getBookphone());
			// With no dishes ordered, both the dish list and the payment choice are hidden,
			// leaving only the three booking lines.
			if (order.getMenuinfo().isEmpty()) {
				menuLayout.setVisibility(View.GONE);
				payPatternLayout.setVisibility(View.GONE);
			} else {
				showMenuList();
				menuLayout.setVisibility(View.VISIBLE);
				payPatternLayout.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void bindListeners() {
		payButton.setOnClickListener(new PayClickListener(this));
		backLayout.setOnClickListener(new OrderBackClickListener(this));
	}

	// Fills in the ordered dishes and shows the discount and the total fee
	public void showMenuList() {
		LayoutInflater layoutInflater = LayoutInflater.from(this);
		// Running sum of quantity times unit price over all dishes, before any discount.
		Double sumFee = 0.0;
		for (Menuinfo menu : order.getMenuinfo()) {
			View menuView = layoutInflater.inflate(R.layout.menuinfo_item_layout, null);
			TextView menuNameView = (TextView) menuView
					.findViewById(R.id.text_cell_ordermenu_select_listview_bizmenuname);
			TextView menuCountView = (TextView) menuView
					.findViewById(R.id.text_cell_ordermenu_select_listview_bizmenucount);
			TextView menuPriceView = (TextView) menuView
					.findViewById(R.id.text_cell_ordermenu_select_listview_fee);
			menuNameView.setText(menu.getName() + "  "
					+ menu.getMakename() + "  " + menu.getStandardname());
			menuCountView.setText(menu.getQuantity() + "份");
			// Each row shows its own line price (quantity times unit price) unformatted, unlike
			// the two totals below.
			menuPriceView.setText(""
					+ menu.getQuantity() * menu.getPrice());
			sumFee = sumFee + menu.getQuantity() * menu.getPrice();
			menuContentLayout.addView(menuView);
		}
		// The discount is treated as tenths. With sumFee 100 and discount 8, the saving is 100 ×
		// (10 − 8) / 10, shown as -￥20.00, and the total is 100 × 8 / 10, shown as ￥80.00. A
		// discount of 10 shows -￥0.00 and the full sum.
		DecimalFormat fmt = new DecimalFormat("0.00");
		discountFeeView.setText("-￥"
				+ fmt.format((sumFee * (10 - order.getDiscount()) / 10)));
		totalFeeView.setText("￥"
				+ fmt.format((sumFee * order.getDiscount() / 10)));
	}
}
