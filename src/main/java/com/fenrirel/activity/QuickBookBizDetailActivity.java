/*
 * Drives a table-booking screen for one business. It takes the Biz passed in the intent and, if
 * the business takes bookings, requests booking details. Otherwise it shows a call panel. The
 * detail response fills an Order with defaults and builds timeSlots, one map per bookable HH:mm
 * with its discount. Two wheel pickers then use rebuildSeatOptions to turn a chosen time and
 * peopleCount into seatOptions, and write the choice back into the same order, which the submit
 * click completes from the form and sends. The pickers read bookInfo, room and hall, which only
 * the detail or discount-period responses set. Results arrive in onSuccess, onError and onFinish
 * keyed by action name.
 */
package com.fenrirel.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.baidu.mapapi.utils.CoordinateConverter.CoordType;
import com.baidu.mapapi.utils.DistanceUtil;
import com.fenrirel.R;
import com.fenrirel.adapter.WheelStringAdapter;
import com.fenrirel.api.AccountApi;
import com.fenrirel.api.BizApi;
import com.fenrirel.app.MainApplication;
import com.fenrirel.customview.CustomDialog;
import com.fenrirel.customview.DialogBuilder;
import com.fenrirel.customview.wheel.WheelChangedListener;
import com.fenrirel.customview.wheel.WheelView;
import com.fenrirel.core.ActionDispatcher;
import com.fenrirel.models.Biz;
import com.fenrirel.models.BizBookInfo;
import com.fenrirel.models.BizSeatInfo;
import com.fenrirel.models.BizTime;
import com.fenrirel.models.BookDateDiscount;
import com.fenrirel.models.DiscountPeriod;
import com.fenrirel.models.FullTime;
import com.fenrirel.models.Order;
import com.fenrirel.models.OrderResult;
import com.fenrirel.models.Seat;
import com.fenrirel.util.DensityUtil;
import com.fenrirel.util.CommonUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Implements ActionDispatcher; the result callbacks below branch on the action strings
 * getBizBookTableDetail, getDiscountPeriod and submitOrder.
 */
public class QuickBookBizDetailActivity extends BaseActivity implements
		ActionDispatcher {

	private TextView bizNameText, bizAddressText, distanceText;
	private TextView submitButton;
	private ImageView backIcon;
	private LinearLayout bizDetailLayout, selectConditionLayout,
			bookInfoLayout, callBizLayout, specialOfferLayout,
			selectSeatLayout;
	private TextView phoneNumText, specialOfferText,
			bizNoticeText;
	EditText nameEdit, phoneEdit, remarkEdit;
	private RadioButton maleRadio, femaleRadio;
	private RadioGroup sexGroup;
	LinearLayout authLayout;
	EditText authCodeEdit;
	TextView authButton;
	View authDivider;
	// Request
	BizApi bizRequest;
	AccountApi couponRequest;

	/**
	 * Holds the call dialog from showCallDialog. The row click listener dismisses it through this
	 * field, which is assigned before the dialog is shown, so it is set by the time a row can be
	 * clicked.
	 */
	CustomDialog dialog;
	/**
	 * Message code for the one-second SMS countdown ticks handled in onMessage.
	 */
	private final int authWhat = 200;
	Double discount = 10.0;// 默认10折，即原价

	/**
	 * Opened in onError and dismissed in onFinish when it is still showing.
	 */
	private AlertDialog loadingDialog;

	/**
	 * One map per bookable time, in the order of biztime and its minutes. Key time holds an HH:mm
	 * string and key discount a Double, where 10.0 means full price; index i here matches index i
	 * of timeLabels and of the time wheel.
	 */
	List<Map<String, Object>> timeSlots = new ArrayList<Map<String, Object>>();
	/**
	 * Rebuilt by rebuildSeatOptions for one time. Key name is the label, count is the number of
	 * tables needed (0 for the generic offline choices), and seatinfo is the BizSeatInfo whose
	 * getSeat is 1 for hall and 2 for room.
	 */
	List<Map<String, Object>> seatOptions = new ArrayList<Map<String, Object>>();
	/**
	 * dateFormat parses and formats whole days such as the server's today, shortDateFormat gives
	 * the MM-dd labels, and timeFormat normalizes and compares HH:mm times.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	private SimpleDateFormat shortDateFormat = new SimpleDateFormat("MM-dd");
	private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
	/**
	 * Display strings for the wheels, cleared and refilled in place whenever a picker opens;
	 * entries may carry font tags for the main colour.
	 */
	List<String> timeLabels = new ArrayList<String>();
	List<String> seatLabels = new ArrayList<String>();
	List<String> dateLabels = new ArrayList<String>();

	Biz biz;
	BizBookInfo bookInfo; // 餐厅信息
	TextView selectSeatText;// 选座时间

	/**
	 * A single order built up across the detail response, both pickers, the sex radio and the
	 * submit click, then sent whole by submitOrder and passed on to the confirmation screen.
	 */
	Order order = new Order();// 提交餐桌预订
	BizSeatInfo seatInfo = new BizSeatInfo();
	WheelStringAdapter dateAdapter, timeAdapter, peopleAdapter, seatAdapter;

	/**
	 * today is the booking day as yyyy-MM-dd, first from the server and later from the date
	 * picker. eatTime is the server's default time and also the threshold the date picker uses to
	 * choose a slot.
	 */
	String today, eatTime;
	TextView dateText, timeText, dinnerNumText;
	/**
	 * Room seat data from the last detail or discount-period response; rebuildSeatOptions reads it
	 * together with hall.
	 */
	private Seat room;

	private Seat hall;

	boolean canBook = true;
	/**
	 * Time last chosen by either picker.
	 */
	String selectedTime = "";
	boolean canSelect = true;
	/**
	 * Party size. It starts at 2, goes into the default order, drives bookCount in
	 * rebuildSeatOptions, and is shown on the people wheel at index peopleCount - 1.
	 */
	int peopleCount = 2;
	int authCountdown = 60;
	/**
	 * Mirrors whether the last rebuildSeatOptions call produced any option.
	 */
	boolean hasSeatOptions = false;
	/**
	 * Offers one row per number in the comma-separated tel, so a tel holding two numbers separated
	 * by a comma gives two rows. Nothing is shown when biz is null or tel is empty.
	 */
	final void showCallDialog() {

		if (biz != null && !biz.getTel().equals("")) {
			final String[] tel = biz.getTel().split(",");

			DialogBuilder builder = new DialogBuilder(this);
			builder.setTitle("拨打电话");
			View view = LayoutInflater.from(this).inflate(
					R.layout.dialog_restuantdetail_calltel, null);
			ListView listView = (ListView) view
					.findViewById(R.id.listview_dialog_restuantdetail_calltel);
			listView.setAdapter(new ArrayAdapter<String>(this,
					R.layout.cell_restuant_phone_listview,
					R.id.text_cell_restuant_phone_name, tel));
			listView.setOnItemClickListener(new OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {

					dialog.dismiss();
					// ACTION_DIAL opens the dialer with the number filled in rather than placing
					// the call.
					Intent intent = new Intent(Intent.ACTION_DIAL, Uri
							.parse("tel:" + tel[position]));
					startActivity(intent);
				}
			});
			builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					// This dialog is the callback parameter, which shadows the field of the same
					// name.
					dialog.dismiss();

				}
			});
			builder.setCustomView(view);

			dialog = builder.create();
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
		}
	}

	/**
	 * Shows a time wheel built from timeSlots and a seat wheel for the highlighted time. On
	 * confirm it writes the time, seat kind, hall or room flag and table count into order. It
	 * reads timeSlots.get(0) straight away, so at least one slot must have been built before it
	 * opens.
	 */
	final void showTimeSeatPicker() {

		DialogBuilder builder = new DialogBuilder(this);
		builder.setTitle("请选择时间及座位");
		View view = LayoutInflater.from(this).inflate(
				R.layout.dialog_selectseat_picker, null);
		builder.setCustomView(view);

		WheelView timeWheelView = (WheelView) view
				.findViewById(R.id.wheelview_dialog_select_time);
		WheelView seatWheelView = (WheelView) view
				.findViewById(R.id.wheelview_dialog_select_seat);

		seatAdapter = new WheelStringAdapter(this, seatLabels);
		timeAdapter = new WheelStringAdapter(this, timeLabels);

		timeWheelView.setViewAdapter(timeAdapter);
		seatWheelView.setViewAdapter(seatAdapter);

		timeLabels.clear();
		// Full-price slots show only the time; others append the discount in the main colour, so
		// 18:30 at 8.0 gets (8.0折) after it.
		for (Map<String, Object> map : timeSlots) {
			String time = "";
			if ((Double) map.get("discount") == 10.0) {
				time = (String) map.get("time");
			} else {
				time = (String) map.get("time") + "   <font color=\""
						+ getResources().getColor(R.color.common_main_color)
						+ "\">(" + map.get("discount") + "折)" + "</font>";
			}
			timeLabels.add(time);
		}
		timeAdapter.refresh();

		// Seat options start from the first time slot, matching the time wheel's first item.
		rebuildSeatOptions((String) timeSlots.get(0).get("time"));

		seatLabels.clear();
		// A count of 0 marks the generic offline choices and shows only the name; any other count
		// is appended, so a count of 2 adds  x 2.
		for (Map map : seatOptions) {
			if ((Integer) map.get("count") == 0) {
				seatLabels.add((String) map.get("name"));
			} else {
				seatLabels.add((String) map.get("name") + "  x "
						+ map.get("count"));
			}
		}

		// 设置默认选中
		seatWheelView.setCurrentItem(0);
		seatWheelView.addChangingListener(new WheelChangedListener() {

			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
			}
		});

		timeWheelView.addChangingListener(new WheelChangedListener() {

			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {

				// Each time change rebuilds seatOptions for the new time, so on confirm they match
				// the time wheel's current item. A fresh adapter is set and the previous seat
				// index is restored.
				rebuildSeatOptions((String) timeSlots.get(newValue).get("time"));

				int currentNumber = seatWheelView.getCurrentItem();
				seatLabels.clear();
				for (Map map : seatOptions) {
					if ((Integer) map.get("count") == 0) {
						seatLabels.add((String) map.get("name"));
					} else {
						seatLabels.add((String) map.get("name") + "  x "
								+ map.get("count"));
					}
				}
				seatWheelView.setViewAdapter(new WheelStringAdapter(
						QuickBookBizDetailActivity.this, seatLabels));
				seatWheelView.setCurrentItem(currentNumber);
			}
		});

		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {

				dialog.dismiss();
			}
		});
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {

				// If no option fits the current time, the dialog closes and order is left
				// unchanged.
				int timeNumber = timeWheelView.getCurrentItem();
				int seatNumber = seatWheelView.getCurrentItem();
				if (seatOptions.isEmpty()) {
					dialog.dismiss();
					return;
				}

				
				selectSeatText.setText(Html.fromHtml((String) (timeSlots
						.get(timeNumber).get("time"))
						+ "   "
						+ "<font color=\""
						+ getResources().getColor(R.color.common_main_color)
						+ "\">" + seatOptions.get(seatNumber).get("name")
						+ "</font>"));
				selectedTime = (String) timeSlots.get(timeNumber).get("time");

				// An empty time clears the label that was just set.
				if((timeSlots.get(timeNumber).get("time")).toString().equals("")){
					
					selectSeatText.setText("");
				}
				order.setEattime(today + " " + timeSlots.get(timeNumber).get("time"));

				// seat starts as 2 and is then replaced by the chosen option's flag: 1 for hall,
				// otherwise 2.
				order.setSeat(2);
				order.setSeat_kind((String) (seatOptions
						.get(seatNumber).get("name")));

				if (((BizSeatInfo) (seatOptions
						.get(seatNumber).get("seatinfo")))
						.getSeat() == 1) {
					order.setSeat(1);
				} else {
					order.setSeat(2);
				}
				// company carries the table count. A count of 0 is sent as 1 and any other count
				// as itself, so 7 people at capacity 4 sends 2.
				if (((Integer) seatOptions.get(seatNumber).get("count")) == 0) {// 包间，没有最低消费以及数量
					order.setCompany(1);
				} else {
					order.setCompany(((Integer) (seatOptions
							.get(seatNumber).get("count"))).intValue());
				}
				dialog.dismiss();
			}
		});
		CustomDialog picker = builder.create();
		picker.setCanceledOnTouchOutside(false);
		picker.show();
	}

	/**
	 * Lets the user pick a day within the bookable range and a party size up to limitnum. On
	 * confirm it stores both, moves the booking to the first slot later than eatTime, and
	 * preselects the first seat option for that slot.
	 */
	final void showDatePeoplePicker() {

		DialogBuilder builder = new DialogBuilder(this);
		builder.setTitle("请选择时间及人数");

		View view = LayoutInflater.from(this).inflate(
				R.layout.dialog_selectcondition_picker, null);
		builder.setCustomView(view);
		WheelView dateWheelView = (WheelView) view
				.findViewById(R.id.wheelview_dialog_select_date);
		WheelView peopleWheelView = (WheelView) view
				.findViewById(R.id.wheelview_dialog_select_peoplenum);

		// Runs parallel to dateLabels, holding the yyyy-MM-dd value for each wheel item; the
		// confirm listener captures it.
		final List<String> date = new ArrayList<String>();
		// This local shadows the today field; the field itself is written through
		// QuickBookBizDetailActivity.this in the confirm handler.
		Date today;
		try {
			today = dateFormat.parse(bookInfo.getToday());

			dateLabels.clear();
			// i runs from 1 to getBookday() - 1 with a day offset of i - 1, so a bookday of 4
			// gives today and the next two days. The first item equals the parsed day and is
			// labelled 今天.
			for (int i = 1; i < bookInfo
					.getBookday(); i++) {
				// The Date constructor normalizes an overflowing day, so a day past the end of the
				// month rolls into the next month.
				Date tempDate = new Date(today.getYear(), today
						.getMonth(), today.getDate() + i - 1);
				String day = dateFormat.format(tempDate);
				if (tempDate.compareTo(today) == 0) {
					dateLabels
							.add("<font color=\""
									+ getResources().getColor(
											R.color.common_main_color)
									+ "\">今天</font>");
				} else {
					dateLabels.add(shortDateFormat.format(tempDate) + "      "
							+ DensityUtil.getWeekDay(tempDate));
				}
				date.add(dateFormat.format(tempDate));
			}

		} catch (ParseException e) {
			e.printStackTrace();
		}
		dateWheelView.setCyclic(true);
		dateAdapter = new WheelStringAdapter(this, dateLabels);
		dateWheelView.setViewAdapter(dateAdapter);
		dateWheelView.addChangingListener(new WheelChangedListener() {

			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {

			}
		});

		List<String> people = new ArrayList<String>();
		// Sizes run from 1 to limitnum, so wheel item i stands for i + 1 people.
		for (int i = 1; i <= bookInfo.getLimitnum(); i++) {
			people.add(i + "");
		}
		peopleWheelView.setCyclic(true);
		peopleAdapter = new WheelStringAdapter(this, people);
		peopleWheelView.setViewAdapter(peopleAdapter);
		peopleWheelView.addChangingListener(new WheelChangedListener() {

			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {

			}
		});
		// Preselects the current party size; 2 people is index 1.
		peopleWheelView.setCurrentItem(peopleCount - 1);

		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {

				// The party size is stored before the slot search because rebuildSeatOptions reads
				// peopleCount.
				int dateNumber = dateWheelView.getCurrentItem();
				int peopleNumber = peopleWheelView.getCurrentItem();
				dinnerNumText.setText((peopleNumber + 1) + "人");
				order.setDinnernum(peopleNumber + 1);
				peopleCount = peopleNumber + 1;
				dateText.setText(Html.fromHtml(dateLabels.get(dateNumber)));
				QuickBookBizDetailActivity.this.today = date.get(dateNumber);
				// Picks the first slot strictly after eatTime by comparing times as numbers with
				// the colon removed. With eatTime 18:00, a slot of 18:00 gives 1800, which is not
				// greater, and 18:30 gives 1830, which wins. If no slot is later, the time label,
				// the seat fields and the order's eat time are left as they were.
				for (Map<String, Object> map : timeSlots) {
					if (Integer
							.parseInt(((String) map.get("time")).replace(":",
									"")) > Integer.parseInt(eatTime.replace(":",
							""))) {
						rebuildSeatOptions((String) map.get("time"));
						order.setEattime(QuickBookBizDetailActivity.this.today + " " + map.get("time"));
						selectedTime = (String) map.get("time");
						// With no seat option the time is shown alone and the loop ends without
						// touching the seat fields.
						if (seatOptions.isEmpty()) {
							timeText.setText((String) map.get("time"));
							selectSeatText.setText("");
							break;
						}
						timeText.setText(Html.fromHtml((String) map.get("time")
								+ "   " + "<font color=\""
								+ getResources().getColor(R.color.common_main_color) + "\">"
								+ seatOptions.get(0).get("name") + "</font>"));
						// The first option is preselected and written into order the same way the
						// seat picker's confirm writes a chosen one.
						selectSeatText.setText("");
						order.setSeat(2);
						order.setSeat_kind((String) (seatOptions.get(0).get("name")));
						if (((BizSeatInfo) (seatOptions.get(0).get("seatinfo")))
								.getSeat() == 1) {
							order.setSeat(1);
						} else {
							order.setSeat(2);
						}
						if (((Integer) seatOptions.get(0).get("count")) == 0) {// 包间，没有最低消费以及数量
							order.setCompany(1);
						} else {
							order.setCompany(((Integer) (seatOptions.get(0)
									.get("count"))).intValue());
						}
						break;
					}
				}

				dialog.dismiss();

			}
		});
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		CustomDialog picker = builder.create();
		picker.setCanceledOnTouchOutside(false);
		picker.show();
	}

	@Override
	protected void onMessage(Message msg) {
		super.onMessage(msg);
		// Each authWhat message moves the countdown one step and posts the next a second later.
		// When it reaches 1, it resets to 60 and unlocks the button and phone field.
		if (msg.what == authWhat) {
			if (authCountdown == 1) {
				authCountdown = 60;
				authButton.setText("获取验证码");
				authButton.setEnabled(true);
				phoneEdit.setEnabled(true);
			} else {
				authCountdown = authCountdown - 1;
				authButton.setText(authCountdown + "");
				handler.sendEmptyMessageDelayed(authWhat, 1000);
			}
		}
	}

	/**
	 * Called with a location fix. It shows the distance from the fix to the business only once biz
	 * is known.
	 */
	@Override
	protected void onLocationReceived(BDLocation location) {
		super.onLocationReceived(location);
		if (biz != null) {

			// 将餐厅的GPS坐标转换为百度坐标后计算距离
			LatLng ll = new LatLng(biz.getLatitude(), biz.getLongitude());
			LatLng distanceLocation = new CoordinateConverter()
					.from(CoordType.GPS).coord(ll).convert();

			double dis = DistanceUtil.getDistance(new LatLng(location
					.getLatitude(), location.getLongitude()), distanceLocation);
			// The distance is turned into a string and then formatted by
			// CommonUtils.formatDistance.
			String result = CommonUtils.formatDistance(dis + "");
			System.err.println("--------------" + result);
			distanceText.setText(result);
		}
	}

	/**
	 * Handles three actions by name; any other action only reaches the superclass.
	 */
	@Override
	public void onSuccess(String action, Object response) {
		super.onSuccess(action, response);
		if (action.equals("submitOrder")) {
			setButtonsEnabled(true);
			// order and orderResult go to the confirmation screen as Serializable extras.
			OrderResult orderResult = (OrderResult) response;

			Intent intent = new Intent(this,
					OrderMenuConfirmSucessActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("order", order);
			bundle.putSerializable("orderResult", orderResult);
			intent.putExtras(bundle);
			startActivity(intent);
			// After a successful submit, every activity in activityStack is finished, including
			// this one (initViews adds it).
			for (Activity activity : ((MainApplication) getApplication()).activityStack) {
				activity.finish();
			}
		} else if (action.equals("getBizBookTableDetail")) {
			// A null detail leaves the screen as it was, and the buttons are not re-enabled here.
			BizBookInfo info = (BizBookInfo) response;
			if (info != null) {
				biz = info.getBiz();
				// Location is started only now, because onLocationReceived needs the coordinates
				// of biz.
				locationClient.start();
				bookInfo = info;
				today = (String) bookInfo.getToday() ;
				eatTime = bookInfo.getEattime();

				order.setBookname(bookInfo.getBookname());
				order.setBookphone(bookInfo.getBookphone());
				order.setBooksex(bookInfo.getBooksex());
				order.setDinnernum(peopleCount);
				order.setBid(biz.getBid());
				order.setBiz(biz);
				// The default order takes seat flag 1 and the current peopleCount.
				order.setSeat(1);
				// The default day and time shown below are what a submit without picking sends.
				order.setEattime(today + " " + eatTime);

				nameEdit.setText(bookInfo.getBookname());
				phoneEdit.setText(bookInfo.getBookphone());
				

				// A nowdiscount of 0 keeps the field's 10.0, meaning full price. The time label
				// shows a discount only when it lies strictly between 0 and 10, so 8.5 adds
				// (8.5折).
				if (bookInfo
						.getNowdiscount() != 0) {
					discount = bookInfo
							.getNowdiscount();
				}
				String day = "";
				try {
					day = DensityUtil.getWeekDay(dateFormat
							.parse((String) bookInfo.getToday()));
				} catch (ParseException e) {
					e.printStackTrace();
				}

				dateText.setText(Html.fromHtml("<font color=\""
						+ getResources().getColor(R.color.common_main_color)
						+ "\">今天</font>" + day));

				String time = eatTime;
				if (discount < 10 && discount > 0) {
					time = eatTime + "  <font color=\""
							+ getResources().getColor(R.color.common_main_color)
							+ "\">(" + discount + "折)</font>";

				}
				timeText.setText(Html.fromHtml(time));

				if (bookInfo
						.getSpecialoffer() != null
						&& !bookInfo
								.getSpecialoffer().equals("")) {
					specialOfferLayout.setVisibility(View.VISIBLE);
					specialOfferText.setText((String) bookInfo
							.getSpecialoffer());
				}

				// Notice text is booknotice followed by specialitems, with a newline only when
				// both are non-empty; the block stays hidden when both are empty.
				StringBuffer sb = new StringBuffer();

				sb.append((String) bookInfo
						.getBooknotice());

				if (bookInfo
						.getSpecialitems() != null
						&& !bookInfo
								.getSpecialitems()
								.equals("")) {
					if (!sb.toString().equals("")) {
						sb.append("\n");
					}

					sb.append((String) bookInfo
							.getSpecialitems());
				}

				String bookNotice = sb.toString();
				if (!bookNotice.equals("")) {
					bizNoticeText.setVisibility(View.VISIBLE);
					bizNoticeText
							.setText(bookNotice);
				}

				nameEdit.setText(bookInfo.getBookname());
				phoneEdit.setText(bookInfo.getBookphone());
				if (bookInfo.getBooksex() == 1) {
					maleRadio.setChecked(true);
				} else {
					femaleRadio.setChecked(true);
				}

				// 餐位以及时间,右侧的
				timeSlots.clear();
					room = bookInfo.getRoom();
					hall = bookInfo.getHall();

				List<BizTime> biztime = bookInfo.getBiztime();
				List<BookDateDiscount> bookdatediscount = bookInfo
						.getBookdatediscount();
				Double nowdiscount = bookInfo.getNowdiscount();

				// The same rule that 0 means full price, applied to each slot's fallback discount.
				if (nowdiscount == 0) {
					nowdiscount = 10.0;
				}

				try {

					// Each hour and minute pair becomes one slot. hour + ":" + minute can be
					// unpadded, as 9 and 5 give 9:5, and the parse-and-format round trip through
					// HH:mm normalizes it to 09:05.
					for (BizTime bizTime : biztime) {
						if (bookdatediscount.isEmpty()) {

							for (Integer minute : bizTime.getMinute()) {
								String stimes = bizTime.getHour() + ":" + minute;
								String timeString = timeFormat.format(timeFormat
										.parse(stimes));
								Map<String, Object> map = new HashMap<String, Object>();
								map.put("time", timeString);
								if (nowdiscount != null) {
									map.put("discount", nowdiscount);
								}

								timeSlots.add(map);

							}
						} else {

							for (Integer minute : bizTime.getMinute()) {
								String stimes = bizTime.getHour() + ":" + minute;
								String timeString = timeFormat.format(timeFormat
										.parse(stimes));
								Map<String, Object> map = new HashMap<String, Object>();
								map.put("time", timeString);
								// The time is compared as hour*100+minute against inclusive
								// starttime and endtime bounds, so 19:30 becomes 1930 and falls
								// within 1800 to 2000. The fallback is written on each miss, but
								// the first matching period overwrites it and ends the loop, so a
								// slot outside every period keeps nowdiscount.
								for (BookDateDiscount discount : bookdatediscount) {
									if (bizTime.getHour() * 100 + minute <= discount.getEndtime()
											&& bizTime.getHour() * 100 + minute >= discount
															.getStarttime()) {

										map.put("discount",
												discount.getDiscount());
										break;
									} else {
										if (nowdiscount != null) {
											map.put("discount", nowdiscount);
										}

									}
								}

								timeSlots.add(map);
							}
						}
					}

				} catch (ParseException e) {
					e.printStackTrace();
				}

				// The buttons become usable only after the slots are built.
				setButtonsEnabled(true);

			}
		} else if (action.equals("getDiscountPeriod")) {
			// Rebuilds timeSlots, room and hall the same way as the detail response, except the
			// fallback discount comes from getContractdiscount. bookInfo, order and the labels are
			// not touched.
			DiscountPeriod discountPeriod = (DiscountPeriod) response;
			if (discountPeriod != null) {

				setButtonsEnabled(true);

				timeSlots.clear();

				room = discountPeriod.getRoom();
				hall = discountPeriod.getHall();

				List<BizTime> biztime = discountPeriod.getBiztime();
				List<BookDateDiscount> bookdatediscount = discountPeriod
						.getBookdatediscount();
				Double nowdiscount = discountPeriod.getContractdiscount();

				if (nowdiscount == 0) {
					nowdiscount = 10.0;
				}

				try {
				
					for (BizTime time : biztime) {
						if (bookdatediscount.isEmpty()) {

							
							for (Integer minute : time.getMinute()) {
								String stimes = time.getHour() + ":" + minute;
								String timeString = timeFormat.format(timeFormat
										.parse(stimes));
								Map<String, Object> map = new HashMap<String, Object>();
								map.put("time", timeString);
								if (nowdiscount != null) {
									map.put("discount", nowdiscount);
								}

								timeSlots.add(map);

							}
						} else {

							for (Integer minute : time.getMinute()) {
								String stimes = time.getHour() + ":" + minute;
								String timeString = timeFormat.format(timeFormat
										.parse(stimes));
								Map<String, Object> map = new HashMap<String, Object>();
								map.put("time", timeString);
								for (BookDateDiscount discount : bookdatediscount) {
									if (time.getHour() * 100 + minute <= discount.getEndtime()
											&& time.getHour() * 100 + minute >= discount
															.getStarttime()) {

										map.put("discount",
												discount.getDiscount());
										break;
									} else {
										if (nowdiscount != null) {
											map.put("discount", nowdiscount);
										}

									}
								}

								timeSlots.add(map);
							}
						}
					}

				} catch (ParseException e) {
					e.printStackTrace();
				}

			}
		}
	}

	/**
	 * Fills seatOptions for one HH:mm time and the current peopleCount. Nothing is added unless
	 * biz takes bookings. Online businesses get each room and hall type that fits, while others
	 * get two generic choices. Each added seat has its seat flag and bookCount written into the
	 * BizSeatInfo itself.
	 */
	public void rebuildSeatOptions(String time) {

		seatOptions.clear();
		// 是否在线预订
			if (biz.getIsbook() == 1) {

				if (bookInfo.getIsonline() == 1) {

					// 大厅以及包间的价格以及数量，
					
					try {
						// The time is parsed with the same HH:mm format as the full-time windows,
						// so both compare on the same day.
						Date timeDate = timeFormat.parse(time);
						for (BizSeatInfo seat : room.getInfo()) {
							seat.setSeat(2);// 表示包间

							// Types whose minimum exceeds the party size are skipped.
							if (peopleCount >= seat.getMininum()) {

							
								
								// bookCount is the number of tables, rounded up. 7 people at
								// capacity 4 gives 7 % 4 = 3, so the result is 7 / 4 + 1 = 2,
								// while 8 people gives exactly 2.
								int bookCount = 0;
								if (peopleCount % seat.getCapacity() == 0) {
									bookCount = peopleCount / seat.getCapacity();
								} else {
									bookCount = (peopleCount / seat
											.getCapacity()) + 1;
								}
								// With no full-time windows, a type is offered when bookCount does
								// not exceed room.getNum().
								if (seat.getFulltime().isEmpty()) {
									if (bookCount > room.getNum()) {
									} else {
										Map<String, Object> map = new HashMap<String, Object>();
										map.put("name",
												seat.getType() + "("
														+ seat.getMininum()
														+ "-"
														+ seat.getCapacity()
														+ "人)");
										map.put("count", bookCount);
										map.put("seatinfo", seat);
										
										seat.setBookcount(bookCount);
										seatOptions.add(map);
									}
								}else{
								// A window that strictly contains the time, ends excluded, decides
								// on its own: the type is offered only if bookCount fits that
								// window's num. For example, 12:00 inside 11:00-13:00 with num 1
								// and bookCount 2 is refused. Windows that do not contain the time
								// set isFound when bookCount fits room.getNum(), but a later
								// containing window overrides that.
								boolean isFound = false;
								Iterator<FullTime> iterator = seat
										.getFulltime().iterator();
								while (iterator.hasNext()) {
									FullTime fullTime = (FullTime) iterator
											.next();
									Date startDate = timeFormat
											.parse(fullTime.getStarttime());
									Date endDate = timeFormat
											.parse(fullTime.getEndtime());
									// 在此之间
									if (timeDate.after(startDate)
											&& timeDate.before(endDate)) {
										isFound = bookCount <= fullTime.getNum();

										break;
									} else {// 在此外
										if (bookCount > room.getNum()) {
										} else {
											
											isFound = true;
										}
									}

								}
								if (isFound) {
									Map<String, Object> map = new HashMap<String, Object>();
									map.put("name",
											seat.getType() + "("
													+ seat.getMininum() + "-"
													+ seat.getCapacity()
													+ "人)");
									map.put("count", bookCount);
									map.put("seatinfo", seat);
									
									seat.setBookcount(bookCount);
									seatOptions.add(map);
								}

								}
								
							}
						}
						// Hall types follow the same rules as room types, checked against
						// hall.getNum().
						for (BizSeatInfo seat : hall.getInfo()) {
							seat.setSeat(1);// 表示大厅

							if (peopleCount >= seat.getMininum()) {

								int bookCount = 0;
								if (peopleCount % seat.getCapacity() == 0) {
									bookCount = peopleCount / seat.getCapacity();
								} else {
									bookCount = (peopleCount / seat
											.getCapacity()) + 1;
								}
								if (seat.getFulltime().isEmpty()) {
									if (bookCount > hall.getNum()) {
									} else {
										Map<String, Object> map = new HashMap<String, Object>();
										map.put("name",
												seat.getType() + "("
														+ seat.getMininum()
														+ "-"
														+ seat.getCapacity()
														+ "人)");
										map.put("count", bookCount);
										map.put("seatinfo", seat);
										
										seat.setBookcount(bookCount);
										seatOptions.add(map);
									}
								}else{
								boolean isFound = false;
								Iterator<FullTime> iterator = seat
										.getFulltime().iterator();
								while (iterator.hasNext()) {
									FullTime fullTime = (FullTime) iterator
											.next();
									Date startDate = timeFormat
											.parse(fullTime.getStarttime());
									Date endDate = timeFormat
											.parse(fullTime.getEndtime());
									// 在此之间
									if (timeDate.after(startDate)
											&& timeDate.before(endDate)) {
										isFound = bookCount <= fullTime.getNum();

										break;
									} else {// 在此外
										if (bookCount > hall.getNum()) {
										} else {
								
											isFound = true;
										}
									}

								}
								if (isFound) {
									Map<String, Object> map = new HashMap<String, Object>();
									map.put("name",
											seat.getType() + "("
													+ seat.getMininum() + "-"
													+ seat.getCapacity()
													+ "人)");
									map.put("count", bookCount);
									map.put("seatinfo", seat);
									
									seat.setBookcount(bookCount);
									seatOptions.add(map);
								}

								}
							}
						}

					} catch (ParseException e1) {
						e1.printStackTrace();
					}
				} else {
					// Without online booking no capacity check is made. A room choice and a hall
					// choice are offered with count 0, which the pickers send as a company of 1.
					Map<String, Object> map1 = new HashMap<String, Object>();
					map1.put("name", "包间");
					map1.put("count", 0);

					BizSeatInfo seatInfo = new BizSeatInfo();
					map1.put("seatinfo", seatInfo);
					seatInfo.setType("包间");
					seatInfo.setSeat(2);// 表示包间
					seatInfo.setBookcount(0);

					Map<String, Object> map2 = new HashMap<String, Object>();
					map2.put("name", "大厅");
					map2.put("count", 0);

					BizSeatInfo seatInfo2 = new BizSeatInfo();
					map2.put("seatinfo", seatInfo2);
					seatInfo2.setBookcount(0);
					
					seatInfo2.setType("大厅");
					seatInfo2.setSeat(1);
					seatOptions.add(map1);
					seatOptions.add(map2);
				}
			}

		if (seatOptions.isEmpty()) {
			hasSeatOptions = false;
		} else {
			hasSeatOptions = true;
		}
	}

	/**
	 * Re-enables the buttons after a submit and closes the loading dialog if one is showing.
	 */
	@Override
	public void onFinish(String action, Object response) {
		super.onFinish(action, response);
		if (action.equals("submitOrder")) {
			setButtonsEnabled(true);
		}

		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	public void setButtonsEnabled(boolean flag) {
		selectConditionLayout.setEnabled(flag);
		selectSeatLayout.setEnabled(flag);
		submitButton.setEnabled(flag);
	}

	/**
	 * A failure of any of the three known actions disables both picker layouts and submit. A
	 * loading dialog from DensityUtil is then opened and kept so onFinish can dismiss it.
	 */
	@Override
	public void onError(String action, Object response) {
		super.onError(action, response);
		if (action.equals("getBizBookTableDetail")) {
			setButtonsEnabled(false);

		} else if (action.equals("getDiscountPeriod")) {
			setButtonsEnabled(false);

		} else if (action.equals("submitOrder")) {
			setButtonsEnabled(false);
		}
		loadingDialog = DensityUtil.showLoadingDialog(this);
	}

	/**
	 * Registers this activity in activityStack, which the submit success path finishes in full,
	 * and binds all views used by the rest of the class.
	 */
	@Override
	public void initViews() {
		setNeedLocation(true);
		((MainApplication) getApplication()).activityStack.add(this);
		inflateContent(R.layout.activity_quickbookbizdetail);
		setTitleBarLayout(R.layout.titlebar_quickbook_bizdetail);

		bizDetailLayout = (LinearLayout) findViewById(R.id.quickbookbizdetail_linear_bizdetail);
		backIcon = (ImageView) getTitleBar().findViewById(
				R.id.titlebar_navigation_back);
		bizNameText = (TextView) findViewById(R.id.text_activity_quicksearchbizdetail_bizname);
		bizAddressText = (TextView) findViewById(R.id.text_activity_quicksearchbizdetail_bizadd);
		distanceText = (TextView) findViewById(R.id.text_activity_quicksearchbizdetail_distance);
		submitButton = (TextView) findViewById(R.id.acitvity_quickbookbizdetail_submit);
		callBizLayout = (LinearLayout) findViewById(R.id.linear_activity_quicksearchbizdetail_callbiz);
		phoneNumText = (TextView) findViewById(R.id.text_activity_quicksearchbizdetail_phonenum);
		dinnerNumText = (TextView) findViewById(R.id.text_activity_quickbooksearchbizdetail_dinnernum);
		specialOfferText = (TextView) findViewById(R.id.text_activity_quicksearchbizdetail_specialoffer);
		bizNoticeText = (TextView) findViewById(R.id.text_activity_quicksearchbizdetail_biznotice_and_specialofferitem);

		bookInfoLayout = (LinearLayout) findViewById(R.id.linear_activity_quicksearchbizdetail_bookinfo);
		specialOfferLayout = (LinearLayout) findViewById(R.id.linear_activity_quicksearchbizdetail_specialoffer);

		nameEdit = (EditText) findViewById(R.id.edit_activity_quickbooksearchbizdetail_name);
		phoneEdit = (EditText) findViewById(R.id.edit_activity_quickbooksearchbizdetail_phone);
		maleRadio = (RadioButton) findViewById(R.id.rb_activity_quickbooksearchbizdetail_male);
		femaleRadio = (RadioButton) findViewById(R.id.rb_activity_quickbooksearchbizdetail_female);
		remarkEdit = (EditText) findViewById(R.id.edit_activity_quickbooksearchbizdetail_remark);
		sexGroup = (RadioGroup) findViewById(R.id.rg_activity_quickbooksearchbizdetail);
		authCodeEdit = (EditText) findViewById(R.id.edit_activity_quickbooksearchbizdetail_authcode);

		authLayout = (LinearLayout) findViewById(R.id.linear_activity_quickbooksearchbizdetail_authcode);
		authDivider = (View) findViewById(R.id.view_activity_quickbooksearchbizdetail_authcode);
		authButton = (TextView) findViewById(R.id.text_activity_quickbooksearchbizdetail_getauth);

		// date time
		selectConditionLayout = (LinearLayout) findViewById(R.id.linear_activity_quickbooksearchbizdetail_selectCondition);

		// select seat
		selectSeatText = (TextView) findViewById(R.id.text_activity_quickbooksearchbizdetail_selectSeat);

		selectSeatLayout = (LinearLayout) findViewById(R.id.linear_activity_quickbooksearchbizdetail_selectseat);
		dateText = (TextView) findViewById(R.id.text_activity_quickbooksearchbizdetail_selectCondition_date);
		timeText = (TextView) findViewById(R.id.text_activity_quickbooksearchbizdetail_selectCondition_time);

	}

	/**
	 * Creates both API objects, passing this activity twice. With no extras biz stays null, and
	 * bindData then does nothing.
	 */
	@Override
	public void initData() {
		Bundle b = getIntent().getExtras();
		bizRequest = new BizApi(this, this);
		couponRequest = new AccountApi(this, this);
		if (b != null) {
			biz = (Biz) b.getSerializable("biz");
		}

		seatInfo.setBrid("");
		seatInfo.setThirdid("");
		seatInfo.setSeat(2);
		seatInfo.setBookcount(0);
	}

	/**
	 * Businesses that take bookings get the booking form and a detail request. Others get a call
	 * panel showing tel, or 不详 when it is empty, and no submit button.
	 */
	@Override
	public void bindData() {
		if (biz != null) {
			bizNameText.setText(biz.getName());

			bizAddressText.setText(biz.getAddress());
			dinnerNumText.setText(peopleCount + "人");
			if (biz.getIsbook() == 1) {
				bookInfoLayout.setVisibility(View.VISIBLE);

				bizRequest.getBizBookTableDetail(biz.getBid());
			} else {
				if (!biz.getTel().equals("")) {
					phoneNumText.setText(biz.getTel());
				} else {
					phoneNumText.setText("不详");
				}
				callBizLayout.setVisibility(View.VISIBLE);
				submitButton.setVisibility(View.GONE);

			}
		}

	}

	@Override
	public void bindListeners() {

		// Keeps the order's sex in step with the radio group: 1 for male and 0 for anything else.
		sexGroup.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (checkedId == R.id.rb_activity_quickbooksearchbizdetail_male) {
					order.setBooksex(1);
				} else {
					order.setBooksex(0);
				}
			}
		});

		authButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// A valid phone is 11 characters starting with 1. After the request the button and
				// phone field stay locked until the countdown in onMessage ends.
				if (phoneEdit.getText().toString().equals("")
						|| phoneEdit.getText().toString().length() != 11
						|| !phoneEdit.getText().toString().startsWith("1")) {
					Toast.makeText(QuickBookBizDetailActivity.this,
							"请填写正确的电话号", Toast.LENGTH_SHORT).show();
					return;
				}
				couponRequest.getAuthCode(phoneEdit.getText().toString(), "3", "0");
				authButton.setEnabled(false);
				phoneEdit.setEnabled(false);
				handler.sendEmptyMessageDelayed(authWhat, 1000);
			}
		});

		// Captured before any change, so a valid number can restore the original colours.
		final ColorStateList authTextColors = authButton.getTextColors();
		phoneEdit.addTextChangedListener(new TextWatcher() {

			@Override
			public void afterTextChanged(Editable s) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// An empty field disables the button. An invalid number only greys the text and
				// leaves the enabled state as it was, while a valid one restores the colour and
				// enables the button.
				if (s.toString().equals("")) {
					authButton.setEnabled(false);
				} else if (s.toString().length() != 11
						|| !s.toString().startsWith("1")) {
					authButton.setTextColor(getResources().getColor(
							R.color.common_text_hint));
				} else {
					authButton.setTextColor(authTextColors);
					authButton.setEnabled(true);
				}
			}
		});
		bizDetailLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The detail screen gets a copy with tel cleared, so biz keeps its numbers. If
				// cloning fails, null is sent as biz.
				Biz bizInfo = null;
				try {
					bizInfo = (Biz) biz.clone();
					bizInfo.setTel("");
				} catch (CloneNotSupportedException e) {
					e.printStackTrace();
				}
				Intent intent = new Intent(
						QuickBookBizDetailActivity.this,
						RestuantDetailActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("biz", bizInfo);
				bundle.putString("bid", biz.getBid());
				bundle.putString("from", "000000");
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});

		backIcon.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		callBizLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				showCallDialog();
			}
		});

		selectConditionLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showDatePeoplePicker();
			}
		});

		selectSeatLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Both the seat picker and submit are blocked while timeText still holds the
				// placeholder 时间.
				if(timeText.getText().equals("时间")){
					Toast.makeText(QuickBookBizDetailActivity.this, "请选择日期，人数，时间", Toast.LENGTH_SHORT).show();
				}else{
					showTimeSeatPicker();
				}
			}
		});

		submitButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				
				if(timeText.getText().equals("时间")){
					Toast.makeText(QuickBookBizDetailActivity.this, "请选择日期，人数，时间", Toast.LENGTH_SHORT).show();
					return;
				}
				// Name, sex, phone and the SMS code are read from the form at submit time, overriding
				// the values copied from bookInfo.
				order.setBookname(nameEdit.getText().toString());
				if (maleRadio.isChecked()) {
					order.setBooksex(1);
				} else {
					order.setBooksex(0);
				}
				order.setBookphone(phoneEdit.getText().toString());
				order.setRemark(remarkEdit.getText().toString());
				order.setAuthCode(authCodeEdit.getText().toString());
				// The buttons are disabled while the request runs; onSuccess and onFinish for
				// submitOrder turn them back on.
				setButtonsEnabled(false);
				bizRequest.submitOrder(order);
			}
		});
	}
}
