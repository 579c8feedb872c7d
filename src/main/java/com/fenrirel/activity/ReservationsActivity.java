/*
 * Runs the table-booking form for one business, from loading the booking details to submitting or
 * forwarding an order. initData reads the business from the launching intent and requests its
 * booking details; onStart, onSuccess and onFinish wrap each API call by disabling the buttons and
 * showing a loading dialog, then filling the form and re-enabling them. The time picker screen
 * returns the chosen date, time, party size, discount and seat through onActivityResult. The
 * shared Order is built up across these steps and then either submitted directly or handed to the
 * menu screen, depending on the business's online-payment flags.
 */
package com.fenrirel.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fenrirel.R;
import com.fenrirel.adapter.WheelStringAdapter;
import com.fenrirel.api.AccountApi;
import com.fenrirel.api.BizApi;
import com.fenrirel.app.MainApplication;
import com.fenrirel.customview.CustomDialog;
import com.fenrirel.customview.DialogBuilder;
import com.fenrirel.customview.SlideTip;
import com.fenrirel.customview.wheel.WheelView;
import com.fenrirel.models.Biz;
import com.fenrirel.models.BizBookInfo;
import com.fenrirel.models.BizDetail;
import com.fenrirel.models.BizSeatInfo;
import com.fenrirel.models.BizTime;
import com.fenrirel.models.BookDateDiscount;
import com.fenrirel.models.DiscountPeriod;
import com.fenrirel.models.Order;
import com.fenrirel.models.OrderResult;
import com.fenrirel.util.DensityUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ReservationsActivity extends BaseActivity implements
View.OnClickListener {

	private LinearLayout backLayout;

	private RadioGroup sexGroup;
	private RadioButton maleRadio, femaleRadio;

	private WheelStringAdapter peopleAdapter;
	private AlertDialog loadingDialog;

	private BizApi bizApi;
	AccountApi accountApi;
	private Biz biz;
	BizBookInfo bookInfo;
	private String bid;
	private TextView submitButton;
	TextView peopleCountText, dateText, seatText;
	private TextView specialItemsText;
	private TextView timeText;
	private BizDetail bizDetail;
	private EditText nameInput, remarkInput;
	EditText phoneInput, authCodeInput;
	TextView getAuthButton;
	private TextView submitAuthButton;
	private List<String> optionList = new ArrayList<String>();
	private List<String> dateLabels = new ArrayList<String>();
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

	/**
	 * Discount on a scale of ten; 10 is the default and is never shown, because the label is only
	 * added for values strictly between 0 and 10.
	 */
	private Double discount = 10d;
	/**
	 * Discount reported by the server; it replaces discount only when it is non-zero.
	 */
	private Double nowDiscount;
	Order order = new Order();

	private List<BizTime> bizTimes = new ArrayList<BizTime>();
	private List<BookDateDiscount> bookDateDiscounts = new ArrayList<BookDateDiscount>();
	private List<Double> discounts = new ArrayList<Double>();

	String eatDate, authCode = "";
	private String eatTime;
	private BizSeatInfo bizSeatInfo = new BizSeatInfo();
	/**
	 * Party size, starting at 2; it is replaced by the people dialog or by the time picker result.
	 */
	int dinnerNum = 2;
	/**
	 * seatNotChosen stays true until the time picker returns a result, so submitting requires at
	 * least one round trip through that screen.
	 */
	boolean authVerified = true, seatNotChosen = true;
	LinearLayout authLayout;
	View authDivider;

	/**
	 * Does nothing until the booking details have loaded. The current choices are passed to the
	 * picker, which sends back its selection under the same request code that onActivityResult
	 * checks.
	 */
	final void openTimePicker() {
		if (bookInfo != null) {
			Intent intent = new Intent(this,
					ReservationSelectTimeActivity.class);
			intent.putExtra("bookdate", bookInfo.getBookdate());
			intent.putExtra("bookday", bookInfo.getBookday());
			intent.putExtra("limitnum", bookInfo.getLimitnum());
			intent.putExtra("dinnernum", dinnerNum);
			intent.putExtra("eatTime", eatTime);
			intent.putExtra("eatDate", eatDate);
			intent.putExtra("discount", discount);
			intent.putExtra("bid", bookInfo.getBid());
			intent.putExtra("bizDetail", bizDetail);
			intent.putExtra("bizSeatInfo", bizSeatInfo);
			startActivityForResult(intent, 4660);
			overridePendingTransition(R.anim.anim_up, R.anim.anim_down);
		}
	}

	/**
	 * Message code for the verification-code countdown; each one ticks the button text down by one
	 * second.
	 */
	private final int countdownMessage = 200;
	int countdownSeconds = 60;

	@Override
	protected void onMessage(Message msg) {
		super.onMessage(msg);
		if (msg.what == countdownMessage) {
			// A message that arrives while the counter is at 1 resets it to 60 and unlocks the
			// phone field and the send button. Starting from 60, the button shows 59 after the
			// first tick and 1 after the 59th; the 60th tick restores the original label.
			if (countdownSeconds == 1) {
				countdownSeconds = 60;
				getAuthButton.setText("获取验证码");
				getAuthButton.setEnabled(true);
				phoneInput.setEnabled(true);
			} else {
				countdownSeconds--;
				getAuthButton.setText(countdownSeconds + "");
			}
		}
	}

	/**
	 * description: 任务成功。在ui线程中执行
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(String apiKey, Object result) {
		super.onSuccess(apiKey, result);
		if (apiKey.equals("getBizBookTableDetail")) {
			BizBookInfo mInfo = (BizBookInfo) result;
			if (mInfo != null) {
				// Keeps the date discounts and time slots from the response, then takes the
				// server's default date and time as the initial selection.
				bizTimes = mInfo.getBiztime();
				bookDateDiscounts = mInfo.getBookdatediscount();
				this.bookInfo = mInfo;
				eatDate = bookInfo.getToday();
				eatTime = bookInfo.getEattime();

				/*-----预定详细信息-------*/
				order.setBookname(bookInfo.getBookname());
				order.setBookphone(bookInfo.getBookphone());
				order.setBooksex(bookInfo.getBooksex());
				order.setDinnernum(dinnerNum);
				order.setBid(bid);
				order.setBiz(biz);
				order.setSeat(1);

				nameInput.setText(bookInfo.getBookname());
				phoneInput.setText(bookInfo.getBookphone());

				nowDiscount = bookInfo.getNowdiscount();
				if (nowDiscount != 0)
					discount = nowDiscount;
				// If the date cannot be parsed, the weekday stays empty and only the date string
				// is shown.
				String wk = "";
				try {
					wk = DensityUtil.getWeekDay(
							dateFormat.parse(eatDate));
				} catch (ParseException e1) {
					e1.printStackTrace();
				}
				dateText.setText(eatDate + "  " + wk);

				String timeString = eatTime;
				// For example, a discount of 8.5 shows the time followed by an orange "(8.5折)",
				// while 10 or 0 shows the plain time.
				if (discount < 10 && discount > 0)
					timeString = eatTime + "  <font color=\"#FB890C\">(" + discount
					+ "折)</font>";

				timeText.setText(Html.fromHtml(timeString));
				// Joins the special offer in orange with the booking notice and special items,
				// then renders them as HTML.
				String tmp = "<font color=\"#FB890C\">" + bookInfo.getSpecialoffer()
				+ "</font>  " + bookInfo.getBooknotice() + "  "
				+ bookInfo.getSpecialitems();
				if (tmp != null && !tmp.equals(""))
					specialItemsText.setText(Html.fromHtml(tmp));

				if (bookInfo.getBooksex() == 1)
					maleRadio.setChecked(true);
				else
					femaleRadio.setChecked(true);

				// The label reads "next step" only when the booking allows online payment and the
				// business has both online flags set to 1. These are the same conditions under
				// which onClick opens the menu screen instead of submitting.
				if (bookInfo.getIsonlinepay() == 1
						&& bizDetail.getOnlineoffline() != null
						&& bizDetail.getOnlineoffline() == 1
						&& bizDetail.getIsonline() != null
						&& bizDetail.getIsonline() == 1) {
					submitButton.setText("下一步");
				} else {
					submitButton.setText("提交订单");
				}
				setButtonsEnabled(true);
			}

		} else if (apiKey.equals("getDiscountPeriod")) {
			DiscountPeriod info = (DiscountPeriod) result;
			bizTimes = info.getBiztime();
			bookDateDiscounts = info.getBookdatediscount();
			nowDiscount = info.getNowdiscount();
			if (nowDiscount != 0)
				discount = nowDiscount;
			setButtonsEnabled(true);
		} else if (apiKey.equals("submitOrder")) {
			setButtonsEnabled(true);
			OrderResult orderResult = (OrderResult) result;
			String oid = orderResult.getOid();
			// When an order id comes back, the confirmation screen receives the id, the order and
			// the full result. Every activity registered in the application's stack is then
			// finished, this one included, since initViews adds it there.
			if (oid != null && !oid.equals("")) {
				Intent intent = new Intent(ReservationsActivity.this,
						OrderMenuConfirmSucessActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("oid", oid);
				bundle.putSerializable("order", order);
				bundle.putSerializable("orderResult", orderResult);
				intent.putExtras(bundle);
				startActivity(intent);

				MainApplication myapp = (MainApplication) getApplication();
				for (Activity ac : myapp.activityStack) {
					ac.finish();
				}
			}
		} else if (apiKey.equals("checkAuthCode")) {
			String res = (String) result;
			// The server answers "1" for a correct code. That marks the phone as verified, hides
			// the code row and divider, and clears the typed code. Any other answer keeps the row
			// visible and shows an error tip.
			if (res.equals("1")) {
				authVerified = true;
				phoneInput.setEnabled(true);
				authLayout.setVisibility(View.GONE);
				authDivider.setVisibility(View.GONE);
				getAuthButton.setVisibility(View.INVISIBLE);
				authCodeInput.setText("");
			} else {
				new SlideTip(ReservationsActivity.this, "验证码错误，请重新输入！", 1500,
						getTitleBar()).show().setStyle(1);
			}
		}
	}

	/**
	 * description: 任务结束
	 */
	@Override
	public void onFinish(String apiKey, Object result) {
		// Dismisses the loading dialog opened in onStart, whatever the API call was.
		super.onFinish(apiKey, result);
		if (apiKey.equals("submitOrder"))
			setButtonsEnabled(true);
		if (loadingDialog != null && loadingDialog.isShowing())
			loadingDialog.dismiss();
	}

	/**
	 * Locks or unlocks the three controls that start further requests or dialogs.
	 */
	public void setButtonsEnabled(boolean enabled) {
		peopleCountText.setEnabled(enabled);
		submitButton.setEnabled(enabled);
		dateText.setEnabled(enabled);
	}

	/**
	 * description: 任务开始.在UI线程中执行 ，可以在这里显示进度对话框
	 */
	@Override
	public void onStart(String apiKey, Object postData) {
		super.onStart(apiKey, postData);
		// The buttons are locked only for the three booking calls, but a loading dialog is opened
		// for every call. It replaces the field, so only the latest dialog is dismissed in
		// onFinish.
		if (apiKey.equals("getBizBookTableDetail")) {
			setButtonsEnabled(false);
		} else if (apiKey.equals("getDiscountPeriod")) {
			setButtonsEnabled(false);
		} else if (apiKey.equals("submitOrder")) {
			setButtonsEnabled(false);
		}
		loadingDialog = DensityUtil.showLoadingDialog(this);
	}

	@Override
	public void initViews() {
		// Registers this screen in the application's activity stack, which is how a successful
		// submit closes it together with the screens before it.
		MainApplication myapp = (MainApplication) getApplication();
		myapp.activityStack.add(this);

		inflateContent(R.layout.activity_resvations);
		setTitleBarLayout(R.layout.titlebar_reservationsactivity);

		submitButton = (TextView) findViewById(R.id.text_activity_resvations_submit);
		peopleCountText = (TextView) findViewById(R.id.text_reservation_activity_peoplecount);
		dateText = (TextView) findViewById(R.id.text_reservation_activity_date);
		seatText = (TextView) findViewById(R.id.text_activity_resvations_seat);
		timeText = (TextView) findViewById(R.id.text_activity_resvations_time);

		nameInput = (EditText) findViewById(R.id.edit_activity_reservations_name);
		phoneInput = (EditText) findViewById(R.id.edit_activity_reservations_phone);
		maleRadio = (RadioButton) findViewById(R.id.rb_activity_reservations_male);
		femaleRadio = (RadioButton) findViewById(R.id.rb_activity_reservations_female);
		remarkInput = (EditText) findViewById(R.id.edit_activity_reservations_remark);
		sexGroup = (RadioGroup) findViewById(R.id.rg_activity_reservations);
		specialItemsText = (TextView) findViewById(R.id.text_reservation_activity_specialitems);

		backLayout = (LinearLayout) findViewById(R.id.linear_title_teservationsactivity_back);
		authCodeInput = (EditText) findViewById(R.id.edit_activity_reservations_authcode);
		authLayout = (LinearLayout) findViewById(R.id.linear_activity_reservations_authcode);
		authDivider = findViewById(R.id.view_activity_reservations_authcode);
		getAuthButton = (TextView) findViewById(R.id.text_activity_reservations_getauth);
		submitAuthButton = (TextView) findViewById(R.id.text_activity_reservations_submitauth);

	}

	@Override
	public void initData() {
		setButtonsEnabled(false);
		bizApi = new BizApi(this, this);
		accountApi = new AccountApi(this, this);
		// The launching intent must carry extras; a missing "biz" leaves bid null when the detail
		// request is sent.
		biz = (Biz) getIntent().getExtras().getSerializable("biz");
		bizDetail = (BizDetail) getIntent().getExtras().getSerializable(
		"bizDetail");
		if (biz != null)
			bid = biz.getBid();

		// Default seat selection: empty room and third-party ids, seat type 2 and a booking count
		// of 0. Later checks treat a count of 0 as no table booked.
		bizSeatInfo.setBrid("");
		bizSeatInfo.setThirdid("");
		bizSeatInfo.setSeat(2);
		bizSeatInfo.setBookcount(0);

		// The buttons stay disabled from here until the detail request succeeds.
		bizApi.getBizBookTableDetail(bid);
	}

	@Override
	public void bindData() {
		maleRadio.setChecked(true);
		peopleCountText.setText(dinnerNum + "人");
	}

	@Override
	public void bindListeners() {

		submitButton.setOnClickListener(this);
		peopleCountText.setOnClickListener(this);
		dateText.setOnClickListener(this);
		sexGroup.setOnCheckedChangeListener(new GenderCheckedListener(this));

		getAuthButton.setOnClickListener(new ReservationsSendCodeListener(this));
		submitAuthButton
		.setOnClickListener(new VerifyCodeClickListener(this));

		backLayout.setOnClickListener(new CloseClickListener2(this));
		seatText.setOnClickListener(new ReloadClickListener(this));

		phoneInput.addTextChangedListener(new PhoneTextWatcher(this));

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only results from the time picker are handled. A result with no data, such as backing
		// out, leaves every earlier choice and seatNotChosen unchanged.
		if (requestCode == 4660
				&& data != null) {
			Bundle bundle = data.getExtras();
			seatNotChosen = false;
			dinnerNum = bundle.getInt("dinnernum");
			eatDate = bundle.getString("eatDate");
			eatTime = bundle.getString("eatTime");
			discount = bundle.getDouble("discount");
			bizSeatInfo = (BizSeatInfo) bundle.getSerializable("bizSeatInfo");
			peopleCountText.setText(dinnerNum + "人");
			String wk = "";
			try {
				wk = DensityUtil.getWeekDay(
						dateFormat.parse(eatDate));
			} catch (ParseException e1) {
				e1.printStackTrace();
			}
			dateText.setText(eatDate + "  " + wk);
			// A booking count of 0 means no specific table. Only its type is shown, and the ids
			// are blanked so the order carries no room. Otherwise the range is shown with the
			// count, for example "type(4-6人)  x2".
			if (bizSeatInfo.getBookcount() == 0) {
				seatText.setText(bizSeatInfo.getType());
				bizSeatInfo.setBrid("");
				bizSeatInfo.setThirdid("");
			} else {
				seatText.setText(bizSeatInfo.getType() + "("
						+ bizSeatInfo.getMininum() + "-"
						+ bizSeatInfo.getCapacity() + "人)  x"
						+ bizSeatInfo.getBookcount());
			}
			String timeString = eatTime;
			if (discount < 10 && discount > 0)
				timeString = eatTime + "  <font color=\"#FB890C\">(" + discount
				+ "折)</font>";
			timeText.setText(Html.fromHtml(timeString));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.text_activity_resvations_submit:
			// The checks run in a fixed order and the first failure shows a tip and stops: seat
			// chosen, code verified, name, phone, phone format, then the table fit for online
			// businesses.
			if (seatNotChosen) {
				new SlideTip(ReservationsActivity.this, "请填选择桌位！", 1500,
						getTitleBar()).show().setStyle(1);
				return;
			}
			// 校验验证码
			if (!authVerified) {
				new SlideTip(ReservationsActivity.this, "请填写并校验验证码！", 1500,
						getTitleBar()).show().setStyle(1);
				return;
			}
			if (nameInput.getText().toString().equals("")) {
				new SlideTip(ReservationsActivity.this, "请填写联系人姓名！", 1500,
						getTitleBar()).show().setStyle(1);
				return;
			}
			if (phoneInput.getText().toString().equals("")) {
				new SlideTip(ReservationsActivity.this, "请填写联系人电话！", 1500,
						getTitleBar()).show().setStyle(1);
				return;
			}
			// Accepts exactly 11 digits: a leading 1, a second digit of 3, 4, 5, 7 or 8, then nine
			// more digits. The input is trimmed before matching.
			Pattern p = Pattern
			.compile("[1][34578][0-9]{9}");
			Matcher m = p.matcher(phoneInput.getText().toString().trim());
			boolean rs = m.matches();
			if (rs == false) {
				new SlideTip(ReservationsActivity.this, "请填写11位正确的电话！", 1500,
						getTitleBar()).show().setStyle(1);
				return;
			}
			// Table fit is checked only when both online flags on the business equal 1, whatever
			// the booking's online-payment flag is.
			if (bizDetail.getOnlineoffline() != null
					&& bizDetail.getOnlineoffline() == 1
					&& bizDetail.getIsonline() != null
					&& bizDetail.getIsonline() == 1) {
				if (bizSeatInfo.getBookcount() == 0) {
					new SlideTip(ReservationsActivity.this, "请选择预订桌位！", 1500,
							getTitleBar()).show().setStyle(1);
					return;
				}
				// The party must be at least the table minimum and at most count × capacity. For
				// example, with minimum 4, capacity 6 and two tables, 8 people pass because 4 ≤ 8
				// ≤ 12.
				if ((bizSeatInfo.getMininum() > dinnerNum)
						|| (dinnerNum > bizSeatInfo.getBookcount()
								* bizSeatInfo.getCapacity())) {
					new SlideTip(ReservationsActivity.this, "桌位与人数不符，请重新选择预订桌位！",
							1500, getTitleBar()).show().setStyle(1);
					return;
				}
				// Ceiling division gives how many tables the party actually needs. With 8 people
				// and capacity 6, that is 1 plus 1 for the remainder, so 2; booking 2 tables is
				// accepted. With 5 people it is 1, which is fewer than 2 tables, so the booking is
				// rejected.
				int canDivideTimes = dinnerNum / bizSeatInfo.getCapacity();
				if (dinnerNum % bizSeatInfo.getCapacity() != 0)
					canDivideTimes += 1;
				if (canDivideTimes < bizSeatInfo.getBookcount()) {
					new SlideTip(ReservationsActivity.this, "桌位与人数不符，请重新选择预订桌位！",
							1500, getTitleBar()).show().setStyle(1);
					return;
				}
			}
			/*------设置预订的详细信息----*/
			order.setBookname(nameInput.getText().toString().trim());
			order.setBookphone(phoneInput.getText().toString().trim());
			order.setRemark(remarkInput.getText().toString().trim());
			order.setDiscount(discount);
			order.setDinnernum(dinnerNum);
			order.setEattime(eatDate + " " + eatTime);
			order.setSeat(bizSeatInfo.getSeat());
			order.setBrid(bizSeatInfo.getBrid());
			order.setThirdid(bizSeatInfo.getThirdid());
			order.setBizSeatInfo(bizSeatInfo);
			order.setAuthCode(authCode);
			order.setSorid("" + bookInfo.getSorid());
			order.setSpecialofferkey(bookInfo.getSpecialofferkey() + "");
			/*----跳转到订餐点菜页面----*/
			if (bookInfo.getIsonlinepay() == 1
					&& bizDetail.getOnlineoffline() != null
					&& bizDetail.getOnlineoffline() == 1
					&& bizDetail.getIsonline() != null
					&& bizDetail.getIsonline() == 1) {
				// For online-payment bookings the order goes unsent to the menu screen. Otherwise
				// it is submitted here with isbookmenu set to 0, and the outcome arrives in
				// onSuccess under "submitOrder".
				Intent intent = new Intent(ReservationsActivity.this,
						OrderMenuActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("order", order);
				bundle.putSerializable("biz", biz);
				intent.putExtras(bundle);
				startActivity(intent);
			} else {
				order.setIsbookmenu(0);
				bizApi.submitOrder(order);
			}
			break;
		case R.id.text_reservation_activity_peoplecount:
			DialogBuilder builder = new DialogBuilder(ReservationsActivity.this);
			builder.setTitle("选择就餐人数");
			View convertView = getLayoutInflater().inflate(
					R.layout.dialog_reservation_peoplecount, null);
			final WheelView wheelView = (WheelView) convertView
			.findViewById(R.id.wheelview_dialog_resvation_people);
			List<String> options = new ArrayList<String>();
			// The wheel offers 1 up to the booking's limit, and the current item is dinnerNum - 1;
			// with the default of 2, index 1 shows "2".
			for (int i = 1; i <= bookInfo.getLimitnum(); i++) {
				options.add(i + "");
			}
			wheelView.setCyclic(true);
			peopleAdapter = new WheelStringAdapter(ReservationsActivity.this,
					options);
			wheelView.setViewAdapter(peopleAdapter);
			wheelView.setCurrentItem(dinnerNum - 1);
			builder.setCustomView(convertView);

			builder.setPositiveButton("确定",
					new PeopleCountDialogListener(this, wheelView));
			builder.setNegativeButton("取消", new DismissDialogListener2(this));
			CustomDialog dialog = builder.create();
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
			break;
		case R.id.text_reservation_activity_date:
			DialogBuilder builder2 = new DialogBuilder(ReservationsActivity.this);
			builder2.setTitle("请选择预定日期");
			View convertView2 = getLayoutInflater().inflate(
					R.layout.dialog_reservation_date, null);
			final WheelView wheelView2 = (WheelView) convertView2
			.findViewById(R.id.wheelview_dialog_resvation_date);
			// dates holds the plain date strings and dateLabels the same dates with their weekday,
			// built together so one wheel index picks matching entries in both.
			final List<String> dates = new ArrayList<String>();
			try {
				Date dt = dateFormat.parse(bookInfo.getToday());
				dateLabels.clear();
				// Builds bookday - 1 entries starting from today; for example, bookday 7 gives
				// today through five days later. A day past the end of a month rolls into the next
				// month, because java.util.Date normalises its fields.
				for (int i = 1; i < bookInfo.getBookday(); i++) {
					Date date = new Date(dt.getYear(), dt.getMonth(), dt.getDate()
							+ i - 1);
					dateFormat.format(date);
					dateLabels.add(dateFormat.format(date) + "      "
							+ DensityUtil.getWeekDay(date));
					dates.add(dateFormat.format(date));
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}
			wheelView2.setCyclic(true);
			wheelView2.setViewAdapter(new WheelStringAdapter(
					ReservationsActivity.this, dateLabels));
			builder2.setCustomView(convertView2);

			// The confirm listener receives the plain date list together with the wheel, so it can
			// map the selected index back to a date string.
			builder2.setPositiveButton("确定",
					new SeatPositionDialogListener(this, dates, wheelView2));
			builder2.setNegativeButton("取消", new DialogDismissListener(this));
			CustomDialog dialog2 = builder2.create();
			dialog2.setCanceledOnTouchOutside(false);
			dialog2.show();
			break;

		default:
			break;
		}
	}
}
