/*
 * Lets the user pick a booking date, a time slot and a seat type for a business, and shows a
 * one-line summary of the choice. initData reads the intent extras, builds the date strip and the
 * empty time and seat adapters, then asks BizApi for the discount periods of the eating date.
 * onStart and onFinish show and dismiss a loading dialog around that request. When the
 * getDiscountPeriod reply arrives, onSuccess turns its hour and minute lists into time slots, each
 * with a discount, then runs buildTimePages, buildSeatItems and showSummary in that order.
 * Listener classes are built with this activity, and the fields left without private are visible
 * to them.
 */
package com.fenrirel.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.fenrirel.R;
import com.fenrirel.adapter.DateAdapter;
import com.fenrirel.adapter.GridPagerAdapter;
import com.fenrirel.adapter.SeatTypeAdapter;
import com.fenrirel.adapter.TimeSlotAdapter;
import com.fenrirel.api.BizApi;
import com.fenrirel.customview.hlistview.widget.HListView;
import com.fenrirel.models.BizDetail;
import com.fenrirel.models.BizSeatInfo;
import com.fenrirel.models.BizTime;
import com.fenrirel.models.BookDateDiscount;
import com.fenrirel.models.DiscountPeriod;
import com.fenrirel.models.FullTime;
import com.fenrirel.models.Seat;
import com.fenrirel.util.DensityUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReservationSelectTimeActivity extends BaseActivity {
	private int screenWidth;
	int limitNum;
	/**
	 * Diner count. It sets the table count and the minimum-guest filter in buildSeatItems, and it
	 * appears in the summary and the people-count text.
	 */
	int dinnerNum;
	/**
	 * Selected time as HH:mm text. It starts from the extras, and buildTimePages replaces it with
	 * the string of the matching slot.
	 */
	String eatTime;
	String eatDate;
	/**
	 * Discount of the selected slot, where 10 means none. buildTimePages overwrites it with the
	 * boxed value stored in the slot map.
	 */
	Double discount;

	String bizId;
	private String bookDate;
	private BizDetail bizDetail;
	BizSeatInfo selectedSeat;
	/**
	 * initData builds bookDay - 1 dates, starting at bookDate. A value of 4 gives three
	 * consecutive days.
	 */
	private int bookDay;
	TextView peopleCountText;
	HListView dateList;
	DateAdapter dateAdapter;
	private ViewPager timePager;
	private GridPagerAdapter timePagerAdapter;
	private GridView seatGrid;
	SeatTypeAdapter seatAdapter;
	private TextView cancelText;
	private TextView confirmText;
	BizApi bookingRequest;

	private TextView allInfoText;
	private TextView seatInfoText;
	private AlertDialog loadingDialog;
	// 时间表格的分页列表
	private List<GridView> pageViews = new ArrayList<GridView>();
	// 时间的表格列表
	List<TimeSlotAdapter> gridAdapters = new ArrayList<TimeSlotAdapter>();
	// 可选日期列表
	List<Date> dates = new ArrayList<Date>();
	// 时间条目的列表
	private List<Map<String, Object>> timeItems = new ArrayList<Map<String, Object>>();
	// 座位条目
	List<Map<String, Object>> seatItems = new ArrayList<Map<String, Object>>();
	/**
	 * Twelve slots per page fill the four-column grid as three rows, which matches the pager
	 * height set in initData.
	 */
	private int pageSize = 12;
	/**
	 * Set to the ceiling of timeItems.size() / pageSize. For example, 30 slots give 3 pages.
	 */
	int pageCount = 0;

	/**
	 * Parses the bookdate and eatDate extras. Dates parsed this way fall at local midnight, so
	 * compareTo can match them exactly.
	 */
	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	/**
	 * Parses slot strings and eatTime. Each result falls on the same base day, so comparisons
	 * depend only on hour and minute.
	 */
	private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

	LinearLayout dotContainer;
	/**
	 * Private-room group from the last reply. buildSeatItems reads its per-type info and its total
	 * num limit, and it does the same for hall.
	 */
	private Seat room;
	private Seat hall;
	// 判断是否有座位可选
	boolean hasSeat = false;
	private TextView noSeatText;

	@Override
	public void onSuccess(String requestName, Object extraData) {
		super.onSuccess(requestName, extraData);
		if (requestName.equals("getDiscountPeriod")) {
			// The lists are cleared first so that a repeated request replaces earlier slots
			// instead of appending to them. If the payload is null, they stay empty and no pages,
			// seats or summary are rebuilt.
			timeItems.clear();
			pageViews.clear();
			gridAdapters.clear();
			pageCount = 0;
			DiscountPeriod discountPeriod = (DiscountPeriod) extraData;
			if (discountPeriod != null) {
				room = discountPeriod.getRoom();
				hall = discountPeriod.getHall();
				List<BizTime> biztime = discountPeriod.getBiztime();// 基本策略
				List<BookDateDiscount> bookdatediscount = discountPeriod.getBookdatediscount();// 根据不同日期设置而不同的策略
				Double contractdiscount = discountPeriod.getContractdiscount();// 普通策略
				// Null or zero is treated as 10.0, which showSummary shows as no discount.
				if (contractdiscount == null || contractdiscount == 0) {
					contractdiscount = 10.0;
				}
				try{
					// Each BizTime holds one hour and a list of minutes, and each minute becomes
					// one slot. Slot order follows the reply order.
					for (BizTime bizTime : biztime) {
						if (bookdatediscount.isEmpty()) {// 无特殊限制条件的时间
							List<Integer> minutes = bizTime.getMinute();
							for (Integer minute : minutes) {
								// Hour and minute are joined unpadded, for example "9:5". Parsing
								// and then formatting with HH:mm turns this into "09:05".
								String time = bizTime.getHour() + ":" + minute;
								Date date = timeFormat.parse(time);
								String showTime = timeFormat.format(date);
								Map<String, Object> item = new HashMap<String, Object>();
								item.put("time", showTime);
								if (contractdiscount != null) {
									item.put("discount", contractdiscount);
								}
								timeItems.add(item);
							}
						}else{
							// 存在特殊时间的策略时
							List<Integer> minutes = bizTime.getMinute();
							for (Integer minute : minutes) {
								String time = bizTime.getHour() + ":" + minute;
								Date date = timeFormat.parse(time);
								String showTime = timeFormat.format(date);
								Map<String, Object> item = new HashMap<String, Object>();
								item.put("time", showTime);
								for (BookDateDiscount bookDate : bookdatediscount) {
									// 判断是否有特殊时间策略
									int newtime = bizTime.getHour() * 100
											+ minute.intValue();
									// The range is inclusive at both ends. The first matching
									// entry sets the discount and stops the scan. An entry that
									// does not match writes the contract discount, which a later
									// match then overwrites.
									if (newtime <= bookDate.getEndtime()
											&& newtime >= bookDate
													.getStarttime()) {
										item.put("discount",
												bookDate.getDiscount());// 设置特殊的时间策略
										break;
									} else {
										if (contractdiscount != null) {
											item.put("discount", contractdiscount);// 不存在特殊时间策略时
										}
									}
								}
								timeItems.add(item);
							}
						}
					}
				}catch (ParseException e) {
					e.printStackTrace();
				}
				// Must run before buildSeatItems and showSummary. It replaces eatTime and
				// discount with the matched slot's values, which those methods read.
				buildTimePages();

				buildSeatItems();
				showSummary();
			}

		}

	}

	@Override
	public void onFinish(String requestName, Object extraData) {
		super.onFinish(requestName, extraData);
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	@Override
	public void onStart(String requestName, Object extraData) {
		super.onStart(requestName, extraData);
		// A new dialog is created for every request start; one still showing is dismissed first.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
		loadingDialog = DensityUtil.showLoadingDialog(this);
	}

	@Override
	public void initViews() {
		setNeedLocation(false);
		setTitleBarLayout(R.layout.titlebar_reservationselecttime);
		inflateContent(R.layout.activity_reservationselecttime);
		peopleCountText = (TextView) findViewById(R.id.text_activity_reservationselecttime_pcnt);
		dateList = (HListView) findViewById(R.id.hlistview_activity_reservationselecttime);
		seatGrid = (GridView) findViewById(R.id.grid_activity_reservationselecttime_seat);
		seatInfoText = (TextView) findViewById(R.id.text_activity_reservationselecttiem_seatinfo);
		cancelText = (TextView) getTitleBar().findViewById(
				R.id.text_title_reservateinonselecttime_cancle);
		confirmText = (TextView) getTitleBar().findViewById(
				R.id.text_title_reservateinonselecttime_confim);
		allInfoText = (TextView) findViewById(R.id.text_activity_reservationselecttiem_allinfo);
		noSeatText = (TextView)findViewById(R.id.text_activity_reservationselecttime_noseat);

		timePager = (ViewPager) findViewById(R.id.viewpager_activity_reservateionselectime_time);

		dotContainer = (LinearLayout) findViewById(R.id.linear_activity_reservateionselectime_dotcontent);

	}

	@Override
	public void initData() {
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			bookDate = extras.getString("bookdate");
			bookDay = extras.getInt("bookday");
			limitNum = extras.getInt("limitnum");
			dinnerNum = extras.getInt("dinnernum");
			eatDate = extras.getString("eatDate");
			eatTime = extras.getString("eatTime");
			discount = extras.getDouble("discount");
			bizDetail = (BizDetail) extras.getSerializable("bizDetail");
			bizId = extras.getString("bid");
			selectedSeat = (BizSeatInfo) extras.getSerializable("bizSeatInfo");
			showSummary();
		}
		screenWidth = getWindowManager().getDefaultDisplay().getWidth();
		bookingRequest = new BizApi(this, this);

		try {
			// 构造可用的日期列表
			Date startDate = dateFormat.parse(bookDate);
			for (int i = 1; i < bookDay; i++) {
				Date d = new Date(startDate.getYear(), startDate.getMonth(),
						startDate.getDate() + i - 1);
				dates.add(d);
			}
			// Passes 4/15 of the screen width as the third argument, which is 288 px on a 1080 px
			// screen.
			dateAdapter = new DateAdapter(this, dates, 4 * screenWidth / 15);
			Date d = dateFormat.parse(eatDate);
			// 找不到用餐日期时默认选中第一天
			int selected = 0;
			for (int j = 0; j < dates.size(); j++) {
				// eatDate is parsed the same way as the built dates, so an equal calendar day
				// compares as 0.
				if (d.compareTo(dates.get(j)) == 0) {
					selected = j;
					break;
				}
			}
			dateAdapter.setSelected(selected);

		} catch (ParseException e) {
			e.printStackTrace();
		}
		dateList.setSelected(true);
		dateList.setHeaderDividersEnabled(true);
		dateList.setFooterDividersEnabled(true);
		dateList.setAdapter(dateAdapter);

		timePagerAdapter = new GridPagerAdapter(this, pageViews);
		timePager.setAdapter(timePagerAdapter);
		// The width 100 is the two paddings of 20 plus three gaps of 20, and each cell is
		// (width-100)/4. The added 80 is the top and bottom padding plus two row gaps. The height
		// therefore fits three rows of square cells, for example 1080 → 815 px.
		timePager.setLayoutParams(new LayoutParams(screenWidth, (screenWidth - 100) * 3 / 4 + 80));

		seatAdapter = new SeatTypeAdapter(this, seatItems);
		seatGrid.setAdapter(seatAdapter);
		// Fetches discount periods for the current eatDate. onSuccess rebuilds slots and seats
		// when the reply arrives.
		bookingRequest.getDiscountPeriod(bizId, eatDate, "");

	}

	@Override
	public void bindData() {
		peopleCountText.setText(dinnerNum + "人");
	}

	@Override
	public void bindListeners() {
		// Each listener receives this activity rather than individual views.
		timePager.setOnPageChangeListener(new ReservationSelectTimePageChangeListener(this));
		cancelText.setOnClickListener(new ReservationSelectTimeFinishListener(this));
		confirmText.setOnClickListener(new ReservationSelectTimeConfirmListener(this));
		peopleCountText.setOnClickListener(new PeopleCountClickListener(this));
		dateList.setOnItemClickListener(new DateSelectListener(this));
		seatGrid.setOnItemClickListener(new SeatInfoItemClickListener(this));

	}

	/**
	 * Fills seatItems with the seat types the diner count can book at eatTime. Real room and hall
	 * data are used only when both onlineoffline and isonline equal 1. Otherwise it adds
	 * placeholder room (seat 2) and hall (seat 1) entries with count 0. It afterwards preselects
	 * the first entry.
	 */
	public void buildSeatItems() {
		seatItems.clear();
		if (bizDetail.getOnlineoffline() != null
				&& bizDetail.getOnlineoffline() == 1) {
			if (bizDetail.getIsonline() != null && bizDetail.getIsonline() == 1) {
				try {
					Date selectdate = timeFormat.parse(eatTime);
					// The seat and bookcount values are set on the info objects that belong to
					// room and hall, so later reads of those objects see them.
					for (BizSeatInfo info : room.getInfo()) {
						info.setSeat(2);// 2代表包间
						if (dinnerNum >= info.getMininum()) {// 判断条件
							// 判断预订桌数
							int num = 0;
							// The table count is the ceiling of diners divided by capacity. For
							// example, 10 diners at capacity 4 gives 10 % 4 = 2, so num = 10/4 + 1
							// = 3.
							if (dinnerNum % info.getCapacity() == 0) {
								num = dinnerNum / info.getCapacity();
							} else {
								num = dinnerNum / info.getCapacity() + 1;
							}
							if (info.getFulltime().isEmpty()) {// 判断是否有满座时间设置
								// 不存在
								if (num <= room.getNum()) {// 判断是否超出数量
									Map<String, Object> map = new HashMap<String, Object>();
									map.put("name", info.getType() + "("
											+ info.getMininum() + "-"
											+ info.getCapacity() + "人)");
									map.put("count", num);
									map.put("seatinfo", info);
									info.setBookcount(num);// 显示预订桌数
									seatItems.add(map);
								}
							} else {
								boolean available = false;
								for (FullTime full : info.getFulltime()) {
									Date begindate = timeFormat.parse(full
											.getStarttime());
									Date enddate = timeFormat.parse(full
											.getEndtime());
									// The bounds are exclusive. A time exactly at a window's start
									// or end counts as outside that window.
									if (selectdate.after(begindate)
											&& selectdate.before(enddate)) {// 当点的日期在list里面
										// 判断在规定日期范围内数量是否超出
										available = num <= full.getNum();
										break;
									} else {
										// A window that does not match can only set available to
										// true. A later matching window still decides on its own
										// num, and the loop then stops.
										if (num <= room.getNum()) {// 当选择的日期不在规定范围内的判断
											available = true;
										}
									}
								}
								if (available) {// 设置为true则显示
									Map<String, Object> map = new HashMap<String, Object>();
									map.put("name", info.getType() + "("
											+ info.getMininum() + "-"
											+ info.getCapacity() + "人)");
									map.put("count", num);
									map.put("seatinfo", info);
									info.setBookcount(num);// 显示预订桌数
									seatItems.add(map);
								}
							}
						}
					}
					// Hall types use the same rules as room types, but they are limited by
					// hall.getNum().
					for (BizSeatInfo info : hall.getInfo()) {
						info.setSeat(1);// 1代表大厅
						if (dinnerNum >= info.getMininum()) {
							// 判断预订桌数
							int num = 0;
							if (dinnerNum % info.getCapacity() == 0) {
								num = dinnerNum / info.getCapacity();
							} else {
								num = dinnerNum / info.getCapacity() + 1;
							}
							if (info.getFulltime().isEmpty()) {// 判断大厅是否有满座时间设置
								// 不存在
								if (num <= hall.getNum()) {// 判断预定的数量是否超出大厅设置的限制
									Map<String, Object> map = new HashMap<String, Object>();
									map.put("name", info.getType() + "("
											+ info.getMininum() + "-"
											+ info.getCapacity() + "人)");
									map.put("count", num);
									map.put("seatinfo", info);
									info.setBookcount(num);// 显示预订桌数
									seatItems.add(map);
								}
							} else {
								boolean available = false;
								for (FullTime full : info.getFulltime()) {
									Date begindate = timeFormat.parse(full
											.getStarttime());
									Date enddate = timeFormat.parse(full
											.getEndtime());
									if (selectdate.after(begindate)
											&& selectdate.before(enddate)) {// 当点的日期在list里面
										// 判断在规定日期范围内数量是否超出
										available = num <= full.getNum();
										break;
									} else {// 当选择的日期不在规定范围内的判断
										if (num <= hall.getNum()) {
											available = true;
										}
									}
								}
								if (available) {// 设置为true则显示
									Map<String, Object> map = new HashMap<String, Object>();
									map.put("name", info.getType() + "("
											+ info.getMininum()
											+ "-"
											+ info.getCapacity() + "人)");
									map.put("count", num);
									map.put("seatinfo", info);
									info.setBookcount(num);// 显示预订桌数
									seatItems.add(map);
								}
							}
						}
					}
					
				} catch (ParseException e1) {
					e1.printStackTrace();
				}
			} else {
				// 未开通在线订座时显示默认的包间和大厅
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("name", "包间");
				map.put("count", 0);
				BizSeatInfo info = new BizSeatInfo();
				map.put("seatinfo", info);
				info.setType("包间");
				info.setSeat(2);
				info.setBookcount(0);
				
				Map<String, Object> map1 = new HashMap<String, Object>();
				map1.put("name", "大厅");
				map1.put("count", 0);
				BizSeatInfo info1 = new BizSeatInfo();
				map1.put("seatinfo", info1);
				info1.setBookcount(0);
				info1.setType("大厅");
				info1.setSeat(1);
				
				seatItems.add(map);
				seatItems.add(map1);
			}
		} else {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("name", "包间");
			map.put("count", 0);
			BizSeatInfo info = new BizSeatInfo();
			map.put("seatinfo", info);
			info.setType("包间");
			info.setSeat(2);
			info.setBookcount(0);
			
			Map<String, Object> map1 = new HashMap<String, Object>();
			map1.put("name", "大厅");
			map1.put("count", 0);
			BizSeatInfo info1 = new BizSeatInfo();
			map1.put("seatinfo", info1);
			info1.setBookcount(0);
			info1.setType("大厅");
			info1.setSeat(1);
			seatItems.add(map);
			seatItems.add(map1);
		}
		// hasSeat and selectedSeat follow the adapter's count. When nothing qualifies,
		// selectedSeat keeps its previous value and the no-seat text is shown.
		if(seatAdapter.getCount() > 0){
			seatAdapter.setSelected(0);
			selectedSeat = (BizSeatInfo) seatItems.get(0).get("seatinfo");
			noSeatText.setVisibility(GridView.GONE);
			hasSeat = true;
		}else{
			noSeatText.setVisibility(GridView.VISIBLE);
			hasSeat = false;
		}
		seatAdapter.notifyDataSetChanged();
	}

	public void showSummary() {
		// The Double is unboxed for the comparison, so 10.0 shows 无折扣. Any other value, for
		// example 8.5, shows as 8.5折.
		if (discount == 10) {
			allInfoText.setText(eatDate + " " + eatTime + "  " + dinnerNum
					+ "人用餐" + "    " + "无折扣");
		} else {
			allInfoText.setText(eatDate + " " + eatTime + "  " + dinnerNum
					+ "人用餐" + "    " + discount + "折");
		}
	}

	/**
	 * Splits timeItems into 12-slot GridView pages plus a dot per page. It then selects the slot
	 * equal to eatTime, and it must run after onSuccess has filled timeItems.
	 */
	public void buildTimePages() {
		if (timeItems.size() % pageSize == 0) {
			pageCount = timeItems.size() / pageSize;
		} else {
			pageCount = timeItems.size() / pageSize + 1;
		}
		for (int i = 0; i < pageCount; i++) {
			GridView grid = new GridView(this);
			LayoutParams pl = new LayoutParams(screenWidth, LayoutParams.WRAP_CONTENT);
			grid.setNumColumns(4);
			grid.setSelector(android.R.color.transparent);
			grid.setVerticalSpacing(20);
			grid.setHorizontalSpacing(20);
			grid.setPadding(20, 20, 20, 20);
			grid.setLayoutParams(pl);

			List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
			if (i == pageCount - 1) {
				// The last page takes the remainder. With 30 slots, the pages hold 0–11, 12–23 and
				// 24–29.
				items.addAll(timeItems.subList(pageSize * i, timeItems.size()));
			} else {
				items.addAll(timeItems
						.subList(pageSize * i, pageSize * (i + 1)));
			}
			TimeSlotAdapter timeSlotAdapter = new TimeSlotAdapter(this, items,
					(screenWidth - 100) / 4);
			// Each page's listener gets that page's own adapter, so positions it reports are
			// relative to the page.
			grid.setOnItemClickListener(new TimeSlotItemClickListener(this,timeSlotAdapter));
			grid.setAdapter(timeSlotAdapter);
			gridAdapters.add(timeSlotAdapter);
			pageViews.add(grid);
			timePagerAdapter.notifyDataSetChanged();
		}
		// Old dots are removed before the new ones are added, because this method runs once per
		// reply. The first dot is drawn as selected.
		dotContainer.removeAllViews();
		for (int i = 0; i < pageCount; i++) {
			ImageView img = new ImageView(this);
			if (i == 0) {
				img.setImageResource(R.drawable.dot_select);
			} else {
				img.setImageResource(R.drawable.dot_nomal);
			}
			img.setPadding(10, 10, 10, 10);
			dotContainer.addView(img, i);
		}

		
		try {
			// If no slot matches eatTime, position stays 0, so the first slot is highlighted while
			// eatTime and discount keep their earlier values.
			int position = 0;
			Date selectdate = timeFormat.parse(eatTime);
			int count = timeItems.size();
			for(int i = 0;i<count;i++){
				Date date = timeFormat.parse((String) timeItems.get(i).get("time"));
				if(selectdate.compareTo(date) == 0){
					position = i;
					eatTime = (String) timeItems.get(i).get("time");
					discount = (Double) timeItems.get(i).get("discount");
					break;
				}
			}
			// The highlight is cleared on every page so that only one slot stays selected across
			// pages.
			for (TimeSlotAdapter adapter : gridAdapters) {
				adapter.setSelected(-1);
				adapter.notifyDataSetChanged();
			}
			// 没有可选时间时不做选中
			if (gridAdapters.isEmpty()) {
				return;
			}
			int index;
			
			// index is the 1-based page, equal to position / pageSize + 1. Position 13 gives 14 %
			// 12 = 2, so index = 2 and the item is 1. Position 11 gives 12 % 12 = 0, so index = 1
			// and the item is 11.
			if((position + 1)%pageSize == 0){
				index = (position + 1)/pageSize;
			}else{
				index = (position + 1)/pageSize + 1;
			}
			gridAdapters.get(index - 1).setSelected(position%pageSize);
			gridAdapters.get(index - 1).notifyDataSetChanged();
			timePager.setCurrentItem(index -1);
			timePagerAdapter.notifyDataSetChanged();
			
		} catch (ParseException e) {
			e.printStackTrace();
		}

	}

}
