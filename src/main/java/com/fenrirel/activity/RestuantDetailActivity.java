/*
 * Renders the detail page for one restaurant. initData reads the intent extras, seeds the header
 * photo pager and asks BizApi for the full record by id. The onStart, onSuccess and onFinish
 * callbacks show a loading dialog, fill every section and then dismiss it. onSuccess stores the
 * returned BizDetail and its Biz in fields, then calls bindData and the show helpers, which build
 * tag chips, comment rows, nearby restaurants and food memories into containers found in
 * initViews. Like, comment and booking actions go through DensityUtil.checkLogin with a request
 * code. Share results from WeChat, Moments and Sina Weibo come back through
 * PlatformActionListener, are packed into Messages and shown as a tip by handleMessage.
 */
package com.fenrirel.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.fenrirel.adapter.PhotoPagerAdapter;
import com.fenrirel.api.BizApi;
import com.fenrirel.app.MainApplication;
import com.fenrirel.customview.CanScrollScrollView;
import com.fenrirel.customview.CustomDialog;
import com.fenrirel.customview.DialogBuilder;
import com.fenrirel.customview.ExpandableTextView;
import com.fenrirel.customview.RestItemLabelsView;
import com.fenrirel.customview.SlideTip;
import com.fenrirel.customview.WrapViewGroup;
import com.fenrirel.image.ImageLoaderHelper;
import com.fenrirel.models.Biz;
import com.fenrirel.models.BizDetail;
import com.fenrirel.models.Bizrecommend;
import com.fenrirel.models.Comment;
import com.fenrirel.models.FoodMemory;
import com.fenrirel.models.Pic;
import com.fenrirel.util.CommonUtils;
import com.fenrirel.util.DensityUtil;
import com.fenrirel.util.PrefUtils;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 餐厅详情页面
 */
public class RestuantDetailActivity extends BaseActivity implements Handler.Callback, View.OnClickListener, PlatformActionListener {
	private LinearLayout commentContainer;
	private ImageView addCommentIcon;
	private ImageView likeIcon;
	private ImageView shareIcon;
	private ViewPager viewPager;
	private TextView locationText;
	private TextView moreCommentText;
	private TextView dishPicText;
	private TextView nameText;
	private TextView distanceText;
	private TextView businessTimeText;
	private TextView recommendDishText;
	private ImageView headerImage;
	private LinearLayout backLayout;
	private LinearLayout recommendFoodLayout;
	private TextView specialOffersText;
	private CanScrollScrollView scrollView;
	private TextView titleBarBackText;
	private LinearLayout nearbyBizContainer;
	private WrapViewGroup tagContainer;
	/**
	 * Comes either from the "biz" extra or from bizDetail.getBiz() in onSuccess. Most click
	 * handlers and bindData read it, and several skip their work while it is null.
	 */
	Biz biz;
	TextView callBizText;
	TextView onlineBookText;
	LinearLayout offlineBookLayout;
	private TextView offlineOnlineBookText;
	private TextView offlineCallBizText;
	private BizApi requestManager;
	/**
	 * Starts from the server's favorite flag in onSuccess and is flipped before each add or delete
	 * request, so the icon changes before the server answers.
	 */
	private boolean isLiked;
	private Bundle extras;
	/**
	 * Grows through addAll in onSuccess and is rendered in full by showComments; nothing in this
	 * class clears it.
	 */
	private List<Comment> comments = new ArrayList<Comment>();
	private String bizId;
	/**
	 * Null until the getbizInfo request succeeds, so code that may run earlier, such as the
	 * comment launch, checks it before reading the comment tip.
	 */
	BizDetail bizDetail;
	CustomDialog callDialog;
	private LinearLayout foodMemoryContainer;
	private LinearLayout foodMemoryRoot;
	private LinearLayout nearbyBizRoot;
	private WrapViewGroup recommendTagContainer;
	ExpandableTextView recommendReasonText;
	private TextView expandableText;
	private ImageView expandCollapseIcon;
	TextView onlineBookTitle;
	TextView callBizTitle;
	LinearLayout offlineBookTitleLayout;
	private TextView offlineOnlineBookTitle;
	private TextView offlineCallBizTitle;
	private String recommendReason;
	private PhotoPagerAdapter pagerAdapter;
	private AlertDialog progressDialog;
	/**
	 * Backs both the PhotoPagerAdapter and the dot row, so showDots must run again whenever
	 * entries are added.
	 */
	ArrayList<String> pictureUrls = new ArrayList<String>();
	private boolean initialized = true;// 是否初始化
	LinearLayout dotContainer;
	/**
	 * These three codes travel in Message.arg1 from the share callbacks to handleMessage, which
	 * switches on them to pick the tip text.
	 */
	private final int shareCodeCompleted = 1;
	private final int shareCodeFailed = 2;
	private final int shareCodeCanceled = 3;

	/**
	 * Shares text only to Sina Weibo with single sign-on enabled. The outcome reaches onComplete,
	 * onError or onCancel because this activity is registered as the platform listener.
	 */
	void shareText(String text, String imageUrl) {
		// 新浪微博分享
		SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
		sp.setShareType(cn.sharesdk.framework.Platform.SHARE_TEXT);
		sp.setTitle(getResources().getString(R.string.app_name));
		sp.setText(text);
		Platform plat = ShareSDK.getPlatform(this, SinaWeibo.NAME);
		plat.SSOSetting(true);
		plat.setPlatformActionListener(this);
		plat.share(sp);
	}

	/**
	 * Clears and refills both chip rows, so a second call replaces the tags instead of adding to
	 * them. The gray row shows the strings passed in. The red row adds a fixed label for each of
	 * the friend, gourmet and editor flags on bizDetail that equals 1, in that order. The flags
	 * are unboxed with intValue(), so bizDetail must be set and its flags non-null.
	 */
	private void showTags(List<String> infoList) {
		tagContainer.removeAllViews();
		for (String tagString : infoList) {
			TextView tagText = new TextView(this);
			tagText.setText(tagString);
			tagText.setTextSize(14);
			tagText.setTextColor(getResources().getColor(R.color.common_font_black_color));
			tagText.setPadding(16, 8, 16, 8);
			tagText.setBackgroundResource(R.drawable.warpviewgroup_back_gray);
			tagContainer.addView(tagText);
		}
		recommendTagContainer.removeAllViews();
		List<String> recommendList = new ArrayList<String>();

		if (bizDetail.getFriendrecommend().intValue() == 1) {
			recommendList.add("好友推荐");
		}
		if (bizDetail.getGourmetrecommend().intValue() == 1) {
			recommendList.add("密探推荐");
		}
		if (bizDetail.getMsjrecommend().intValue() == 1) {
			recommendList.add("编辑推荐");
		}
		for (String tagString : recommendList) {
			TextView tagText = new TextView(this);
			tagText.setText(tagString);
			tagText.setTextSize(14);
			tagText.setTextColor(getResources().getColor(R.color.common_font_black_color));
			tagText.setPadding(16, 8, 16, 8);
			tagText.setBackgroundResource(R.drawable.warpviewgroup_back_red);
			recommendTagContainer.addView(tagText);
		}
	}

	/**
	 * Shows the section only when the list has entries, then inflates one restaurant row per Biz
	 * and appends it to nearbyBizContainer. Existing children are not removed first.
	 */
	private void showNearbyBiz(List<Biz> bizs) {
		LayoutInflater inflater = getLayoutInflater();
		if (bizs.isEmpty()) {
			nearbyBizRoot.setVisibility(View.GONE);
		} else {
			nearbyBizRoot.setVisibility(View.VISIBLE);
		}

		for (int i = 0; i < bizs.size(); i++) {
			Biz biz = bizs.get(i);
			View layout = inflater.inflate(R.layout.cell_restruant_item, null);
			ImageView pic = (ImageView) layout.findViewById(R.id.rest_picture);
			TextView name = (TextView) layout.findViewById(R.id.rest_name);
			ImageView status = (ImageView) layout.findViewById(R.id.rest_status);
			ImageView special = (ImageView) layout.findViewById(R.id.rest_specialshops_iv);
			TextView discount = (TextView) layout.findViewById(R.id.rest_discount);
			RestItemLabelsView labelView = (RestItemLabelsView) layout.findViewById(R.id.rest_item_labels_view);

			String costString = "";
			if (biz.getBizaveragecost() == 0) {
				costString = "";
			} else {
				costString = "人均￥" + biz.getBizaveragecost();
			}
			String businessZone = "";
			if (biz.getBusinesszone() == null) {
				businessZone = "";
			} else {
				businessZone = biz.getBusinesszone();
			}
			// Only the first comma-separated zone is shown, trimmed, so "A, B" gives "A". An empty
			// string still splits into one empty element, so split[0] always exists.
			String[] split = businessZone.split(",");
			businessZone = split[0].trim();
			String mainCuisine = "";

			if (biz.getMaincuisine() == null) {
				mainCuisine = "";
			} else {
				mainCuisine = biz.getMaincuisine();
			}
			// When the first entry of the main cuisine is empty, the tag cuisine is split instead.
			// With an empty main cuisine and a tag cuisine of "X,Y", the label becomes "X".
			String[] cuisines = mainCuisine.split(",");
			if (TextUtils.isEmpty(cuisines[0])) {
				if (biz.getTagcuisine() == null) {
					mainCuisine = "";
				} else {
					mainCuisine = biz.getTagcuisine();
				}
				cuisines = mainCuisine.split(",");
			}
			mainCuisine = cuisines[0];
			String dis = "";
			// A missing distance or the value "-1" leaves dis empty, so the row is labeled without
			// a distance.
			if (!TextUtils.isEmpty(biz.getDis()) && !"-1".equals(biz.getDis())) {
				dis = CommonUtils.formatDistance(biz.getDis());
			}

			ImageLoaderHelper.getInstance(this).displayImageWithSize(pic, biz.getPicsrc().getPicUrlwithSizePattern("bizsmall"), 100, 100);
			name.setText(biz.getName());
			if (biz.getIsbook() == 1) {
				status.setVisibility(View.VISIBLE);
			} else {
				status.setVisibility(View.GONE);
			}
			if (biz.getOnlineoffline() != null && biz.getOnlineoffline() == 1) {
				special.setVisibility(View.VISIBLE);
			} else {
				special.setVisibility(View.GONE);
			}
			Integer discountValue = biz.getDiscount();
			// Only discounts strictly between 0 and 100 are shown, in tenths: 85 becomes 8.5
			// followed by 折. A value of 0, 100 or null hides the badge.
			if (discountValue != null && discountValue < 100 && discountValue > 0) {
				discount.setVisibility(View.VISIBLE);
				double d = ((double) discountValue) / 10.0d;
				DecimalFormat formatter = new DecimalFormat("0.0");
				discount.setText(formatter.format(d) + "折");
				formatter.format(d);
			} else {
				discount.setVisibility(View.GONE);

			}
			String goodString = "";
			// A non-empty ratio must be numeric text, because Integer.parseInt throws
			// NumberFormatException otherwise. Values outside 1 to 100 give no label.
			if (!TextUtils.isEmpty(biz.getGoodratio())) {
				int parseInt = Integer.parseInt(biz.getGoodratio());

				if (parseInt > 0 && parseInt <= 100) {
					goodString = "好评" + parseInt + "%";
				}
			}
			// Labels appear in the order cost, zone, cuisine and good ratio, then the 达人推荐 badge
			// when the gourmet flag is the string "1". Empty parts are skipped.
			ArrayList<String> labels = new ArrayList<String>();
			if (!TextUtils.isEmpty(costString)) {
				labels.add(costString);
			}
			if (!TextUtils.isEmpty(businessZone)) {
				labels.add(businessZone);
			}
			if (!TextUtils.isEmpty(mainCuisine)) {
				labels.add(mainCuisine);
			}
			if (!TextUtils.isEmpty(goodString)) {
				labels.add(goodString);
			}
			if ("1".equals(biz.getGourmetrecommend())) {
				labels.add("达人推荐");
			}
			labelView.setView(labels, dis);

			nearbyBizContainer.addView(layout);
			// Each row gets its own listener holding that row's Biz, so a tap opens the matching
			// restaurant.
			layout.setOnClickListener(new RecommendBizClickListener(this, biz));
		}
	}

	/**
	 * Shows the food memory section only when the list is non-empty. For each memory it appends a
	 * one-pixel divider and then the row, so two memories give divider, row, divider, row. The
	 * nickname is read through getUser(), which must be non-null.
	 */
	private void showFoodMemories(List<FoodMemory> foodMemories) {
		LayoutInflater inflater = getLayoutInflater();
		if (foodMemories.isEmpty()) {
			foodMemoryRoot.setVisibility(View.GONE);
		} else {
			foodMemoryRoot.setVisibility(View.VISIBLE);
		}
		for (int i = 0; i < foodMemories.size(); i++) {
			FoodMemory foodMemory = foodMemories.get(i);
			View view = new View(this);
			view.setBackgroundResource(R.drawable.quickbooksearch_listdivider);
			view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 1));
			foodMemoryContainer.addView(view);// 将分割线添加到
			View layout = inflater.inflate(R.layout.cell_bizdetail_foodmemory_item, null);
			ImageView imageView = (ImageView) layout.findViewById(R.id.image_foodmemory_picture);
			TextView textView = (TextView) layout.findViewById(R.id.text_foodmemory_name);
			TextView username = (TextView) layout.findViewById(R.id.text_foodmemory_username);
			ImageLoaderHelper.getInstance(this).displayImage(imageView, foodMemory.getPicsrc().getPicUrlwithSizePattern("dishmiddle"));
			textView.setText(foodMemory.getName());
			username.setText(foodMemory.getUser().getNick());
			foodMemoryContainer.addView(layout);
			layout.setOnClickListener(new FoodMemoryClickListener(this, foodMemory));
		}
	}

	/**
	 * 显示评论列表
	 */
	private void showComments() {

		// Inflates one row per entry in comments and follows each row with a one-pixel line. Rows
		// in between get the drawable divider, and the last row gets a plain gray line that closes
		// the card.
		LayoutInflater inflater = getLayoutInflater();
		for (int i = 0; i < comments.size(); i++) {
			Comment comment = comments.get(i);
			View layout = inflater.inflate(R.layout.cell_restuantdetail_comment, null);
			layout.setBackgroundResource(R.drawable.card_middle_back);
			TextView commentText = (TextView) layout.findViewById(R.id.text_cell_restuantdetail_listview_comment);
			TextView nameText = (TextView) layout.findViewById(R.id.text_cell_commemt_listview_name);
			TextView dateText = (TextView) layout.findViewById(R.id.text_cell_commemt_listview_date);
			TextView peoplenumText = (TextView) layout.findViewById(R.id.text_cell_commemt_listview_peoplenum);
			TextView gradeText = (TextView) layout.findViewById(R.id.text_cell_commemt_listview_grade);
			TextView costText = (TextView) layout.findViewById(R.id.text_cell_commemt_listview_cost);
			TextView typeText = (TextView) layout.findViewById(R.id.text_cell_commemt_listview_type);
			ImageView gradeImage = (ImageView) layout.findViewById(R.id.img_cell_commemt_listview_grade);

			commentText.setText(comment.getContent());
			nameText.setText(comment.getUser().getNick());
			dateText.setText(CommonUtils.formatTimeString(comment.getCreatetime()));
			// A zero or null people count or cost only hides its view; the text below is set
			// either way.
			if (comment.getPeoplenum() == null || comment.getPeoplenum() == 0) {
				peoplenumText.setVisibility(View.GONE);
			}
			if (comment.getCost() == null || comment.getCost() == 0) {
				costText.setVisibility(View.GONE);
			}
			peoplenumText.setText(comment.getPeoplenum() + "人");
			costText.setText(comment.getCost() + "元");
			// Type codes 1 to 4 map to the booking, takeaway, mall and plain review labels. Any
			// other code keeps the text from the layout.
			switch (comment.getType()) {
			case 1:
				typeText.setText("预订");
				break;
			case 2:
				typeText.setText("外卖");
				break;
			case 3:
				typeText.setText("商城");
				break;
			case 4:
				typeText.setText("普通评价");
				break;
			}
			// Grades 1, 2 and 3 set the good, neutral and bad text, icon and color together. Other
			// grades keep the layout defaults.
			switch (comment.getGrade()) {
			case 1:
				gradeText.setText("好");
				gradeImage.setImageResource(R.drawable.comment_good_on);
				gradeText.setTextColor(getResources().getColor(R.color.comment_good));
				break;
			case 2:
				gradeText.setText("中");
				gradeImage.setImageResource(R.drawable.comment_nomal_on);
				gradeText.setTextColor(getResources().getColor(R.color.comment_nomal));
				break;
			case 3:
				gradeText.setText("差");
				gradeImage.setImageResource(R.drawable.comment_bad_on);
				gradeText.setTextColor(getResources().getColor(R.color.comment_bad));
				break;
			}

			commentContainer.addView(layout);
			if (i != comments.size() - 1) {
				View view = new View(this);
				view.setBackgroundResource(R.drawable.quickbooksearch_listdivider);
				view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 1));
				commentContainer.addView(view);
			} else {
				View view = new View(this);
				view.setBackgroundColor(getResources().getColor(R.color.common_gray_two_color));
				view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 1));
				commentContainer.addView(view);
			}
		}
	}

	// 首次进入时显示添加评论的提示
	private void showCommentTip() {
		// Runs only while the stored flag is false. The flag is written right after the tip is
		// shown, so later visits skip the dialog.
		if (!PrefUtils.getBoolean("restuantdetail_isfrist", false)) {

			View view = LayoutInflater.from(this).inflate(R.layout.popwindow_commentips, null);
			ImageView image = (ImageView) view.findViewById(R.id.img_dialog_restuantdetail_addcomment);

			int height = getWindowManager().getDefaultDisplay().getHeight(); // 获取屏幕高度
			int width = getWindowManager().getDefaultDisplay().getWidth(); // 获取屏幕宽度
			// The dialog is shown before setContentView because an AlertDialog installs its own
			// content when first shown, and that would replace a view set earlier.
			final AlertDialog dialog = new AlertDialog.Builder(this).create();
			dialog.show();
			dialog.setContentView(view);
			Window window = dialog.getWindow();
			window.setGravity(Gravity.BOTTOM);
			WindowManager.LayoutParams lp = window.getAttributes();
			// The window is stretched to the full display size and anchored at the bottom, so the
			// tip overlay covers the whole page.
			lp.height = height; // 设置高度
			lp.width = width;// 设置宽度
			window.setAttributes(lp);
			window.setWindowAnimations(android.R.anim.fade_in);

			// The listener on the overlay image is handed the dialog so it can act on it.
			image.setOnClickListener(new NewCommentClickListener(this, dialog));

			PrefUtils.putBoolean("restuantdetail_isfrist", true);
		}
	}

	/**
	 * Does nothing unless biz is loaded and its phone string is non-empty. The string is split on
	 * commas and each part becomes a row of a list dialog, so "111,222" gives two rows. The item
	 * listener gets the same array to look up the tapped number. The dialog is kept in the
	 * callDialog field rather than a local.
	 */
	final void callBiz() {
		if (biz != null) {
			if (!biz.getTel().equals("")) {
				final String[] split = biz.getTel().split(",");

				DialogBuilder builder = new DialogBuilder(this);
				builder.setTitle("拨打电话");
				View view = LayoutInflater.from(this).inflate(R.layout.dialog_restuantdetail_calltel, null);
				ListView mListView = (ListView) view.findViewById(R.id.listview_dialog_restuantdetail_calltel);

				mListView.setAdapter(new ArrayAdapter<String>(this, R.layout.cell_restuant_phone_listview, R.id.text_cell_restuant_phone_name, split));
				mListView.setOnItemClickListener(new PhoneCallItemClickListener(this, split));

				builder.setNegativeButton("取消", new CancelDialogListener2(this));
				builder.setCustomView(view);
				callDialog = builder.create();
				callDialog.setCanceledOnTouchOutside(false);
				callDialog.show();
			}
		}
	}

	/**
	 * Opens the quick-booking screen with the current biz only when checkLogin passes. When login
	 * still has to happen, onActivityResult resumes under the same code and also passes bizDetail.
	 */
	final void bookOnline() {
		if (DensityUtil.checkLogin(this, 2)) {
			if (biz != null) {
				Intent intent = new Intent(this, QuickBookBizDetailActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("biz", biz);
				intent.putExtras(bundle);
				startActivity(intent);
			}
		}

	}

	/**
	 * Rebuilds the indicator row with one dot per entry in pictureUrls. Only the first dot is
	 * marked selected, matching a pager at page 0.
	 */
	private void showDots() {
		dotContainer.removeAllViews();
		for (int i = 0; i < pictureUrls.size(); i++) {
			ImageView img = new ImageView(this);
			if (i == 0) {
				img.setImageResource(R.drawable.dot_select);
			} else {
				img.setImageResource(R.drawable.dot_nomal);
			}
			img.setPadding(10, 10, 10, 10);
			dotContainer.addView(img, i);
		}

	}

	/**
	 * Shares the restaurant's WAP page to WeChat as a web page card, with the app name as title.
	 * The image is attached only when the biz picture URL is non-empty. Nothing happens until
	 * bizDetail has loaded.
	 */
	final void shareWechat() {

		if (bizDetail != null) {
			String url = bizDetail.getWapurl() + "";
			String text = "美食家预定不等位--" + bizDetail.getBiz().getName();
			String picUrl = biz.getPicsrc().getPicUrlwithSizePattern("dishmiddle");
			Wechat.ShareParams sp = new Wechat.ShareParams();
			sp.shareType = cn.sharesdk.framework.Platform.SHARE_WEBPAGE;
			sp.title = getResources().getString(R.string.app_name);
			sp.text = text;
			sp.url = url + "";
			if (!TextUtils.isEmpty(picUrl)) {
				sp.imageUrl = picUrl + "";
			}

			Platform plat = ShareSDK.getPlatform("Wechat");
			plat.setPlatformActionListener(this);
			plat.share(sp);

		}
	}

	/**
	 * Builds the same card as shareWechat but sends it to WeChat Moments. The outcome comes back
	 * to this activity's PlatformActionListener methods.
	 */
	final void shareWechatMoments() {

		if (bizDetail != null) {
			String url = bizDetail.getWapurl() + "";
			String text = "美食家预定不等位--" + bizDetail.getBiz().getName();
			String picUrl = biz.getPicsrc().getPicUrlwithSizePattern("dishmiddle");
			WechatMoments.ShareParams sp = new WechatMoments.ShareParams();
			sp.shareType = cn.sharesdk.framework.Platform.SHARE_WEBPAGE;
			sp.title = getResources().getString(R.string.app_name);
			sp.text = text;
			sp.url = url + "";
			if (!TextUtils.isEmpty(picUrl)) {
				sp.imageUrl = picUrl + "";
			}

			Platform plat = ShareSDK.getPlatform("WechatMoments");
			plat.setPlatformActionListener(this);
			plat.share(sp);
		}

	}

	/**
	 * Opens an editable Sina Weibo dialog prefilled with the restaurant name and WAP URL. The
	 * counter starts at maxWeiboLength, and the text watcher is given the counter view. The
	 * positive button passes the edit field to InputDialogOkListener. bizDetail is read without a
	 * check here, so it must already be loaded.
	 */
	final void showSinaShareDialog() {

		DialogBuilder builder = new DialogBuilder(this);
		builder.setTitle("新浪微博分享");
		View view = getLayoutInflater().inflate(R.layout.dialog_sina_share, null);
		maxWeiboLength = 140;

		final EditText contentEdit = (EditText) view.findViewById(R.id.edit_dialog_sina_content);
		final TextView countText = (TextView) view.findViewById(R.id.text_dialog_sina_count);
		countText.setText("" + maxWeiboLength);
		contentEdit.addTextChangedListener(new ShareTextWatcher(this, countText));
		contentEdit.setText("美食家预定不等位--" + bizDetail.getBiz().getName() + bizDetail.getWapurl());
		builder.setCustomView(view);
		builder.setPositiveButton("分享", new InputDialogOkListener(this, contentEdit));
		builder.setNegativeButton("取消", new DialogDismissListener2(this));
		CustomDialog customDialog = builder.create();
		customDialog.setCanceledOnTouchOutside(false);
		customDialog.show();
	}

	/**
	 * Extends the base handler: a message with what 1001 carries a String in obj, which is shown
	 * as a short tip under the title bar.
	 */
	@Override
	protected void onMessage(Message msg) {
		super.onMessage(msg);
		if (msg.what == 1001) {
			String text = (String) msg.obj;
			new SlideTip(this, text + "", 1500, getTitleBar()).show();
		}
	}

	/**
	 * Handles only the "getbizInfo" result. It stores the detail and its Biz, rebinds the top of
	 * the page and starts location updates. It then builds the info tags, recommended dishes,
	 * dots, like icon, business hours, comments, nearby restaurants and food memories from the
	 * same object.
	 */
	@Override
	public void onSuccess(String action, Object data) {
		super.onSuccess(action, data);
		if (action.equals("getbizInfo")) {
			BizDetail bizDetail = (BizDetail) data;
			this.bizDetail = bizDetail;
			biz = bizDetail.getBiz();

			bindData();
			// Location updates start only after biz has been replaced, and onLocationReceived
			// skips its work while biz is null.
			locationClient.start();
			List<String> infoList = new ArrayList<String>();
			// Tags are added in the order average cost, good ratio, zone and cuisine, each only
			// when non-zero or non-empty.
			if (biz.getBizaveragecost() != 0) {
				infoList.add("人均：" + biz.getBizaveragecost());
			}
			if (bizDetail.getGoodratio() != 0) {
				infoList.add("好评" + bizDetail.getGoodratio() + "%");
			}
			if (biz.getBusinesszone() != null && !biz.getBusinesszone().equals("")) {
				infoList.add(biz.getBusinesszone());
			}
			if (biz.getTagcuisine() != null && !biz.getTagcuisine().equals("")) {
				infoList.add(biz.getTagcuisine());
			}
			showTags(infoList);
			List<Bizrecommend> recommends = bizDetail.getBizrecommend();
			if (!recommends.isEmpty()) {
				StringBuffer foods = new StringBuffer();

				List<String> mImageUrls = new ArrayList<String>();
				// Dish names are joined with two spaces. Only dishes whose Pic has both a
				// non-empty picsrc and a non-empty prefix add a large image to the pager.
				for (Bizrecommend bizrecommend : recommends) {
					foods.append(bizrecommend.getName());
					foods.append("  ");
					Pic picsrc = bizrecommend.getPicsrc();
					if (!picsrc.getPicsrc().equals("") && !picsrc.getPrefix().equals("")) {
						mImageUrls.add(picsrc.getPicUrlwithSizePattern("productbig"));
					}

				}
				if (!mImageUrls.isEmpty()) {
					// The recommend-dish images are appended after the four header URLs seeded in
					// initData, so those seeded entries always come first in the pager.
					// notifyDataSetChanged() is called after addAll so the pager picks up the new
					// entries.
					pictureUrls.addAll(mImageUrls);
					pagerAdapter.notifyDataSetChanged();
				}
				String foodString = foods.toString();
				// The final character of the joined names is cut before the emptiness check
				// decides whether the dish row is shown.
				foodString = foodString.substring(0, foodString.length() - 1);
				if (foodString.equals("")) {
					recommendFoodLayout.setVisibility(View.GONE);
				} else {
					recommendFoodLayout.setVisibility(View.VISIBLE);
					recommendDishText.setText(foodString);
				}
			} else {
				recommendFoodLayout.setVisibility(View.GONE);
			}
			// The dots are rebuilt here because the recommended images may have made pictureUrls
			// longer.
			showDots();
			// Any non-zero favorite flag counts as liked.
			if (bizDetail.getIsfavorite() == 0) {
				isLiked = false;
				likeIcon.setImageResource(R.drawable.foodrecorddetail_like);
			} else {
				isLiked = true;
				likeIcon.setImageResource(R.drawable.foodrecorddetail_liked);
			}
			String businesstime = bizDetail.getBusinesstime();
			// Missing hours hide the label; the placeholder text is set but not visible.
			if (businesstime == null || businesstime.equals("")) {
				businessTimeText.setText("不详");
				businessTimeText.setVisibility(View.GONE);
			} else {
				businessTimeText.setText(businesstime);
			}

			List<Comment> data_comments = bizDetail.getComment();
			// The header shows the server's total comment count, which can exceed the number of
			// comments returned here. Rows are added only when the list is non-empty.
			if (!data_comments.isEmpty()) {
				comments.addAll(data_comments);
				moreCommentText.setVisibility(View.VISIBLE);
				moreCommentText.setText("评论(" + this.bizDetail.getCommentcnt() + ")");
				showComments();
			} else {
				moreCommentText.setVisibility(View.GONE);
			}
			showNearbyBiz(bizDetail.getNearbybiz());
			showFoodMemories(bizDetail.getFoodmemory());

		}

	}

	/**
	 * Closes the loading dialog for the detail request, then offers the one-time comment tip over
	 * the filled page.
	 */
	@Override
	public void onFinish(String action, Object data) {
		super.onFinish(action, data);
		if (action.equals("getbizInfo")) {
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
			showCommentTip();
		}

	}

	/**
	 * Before the detail request starts, any loading dialog still showing is dismissed and dropped,
	 * so this flow has at most one spinner on screen.
	 */
	@Override
	public void onStart(String action, Object data) {
		super.onStart(action, data);
		if (action.equals("getbizInfo")) {
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
				progressDialog = null;
			}
			progressDialog = DensityUtil.showLoadingDialog(this);
		}

	}

	@Override
	public void initViews() {
		// Both layouts are inflated before any lookup. The title bar icons are found through
		// getTitleBar() rather than the content view.
		inflateContent(R.layout.activity_restuantdetail);
		setTitleBarLayout(R.layout.titlebar_restuantdetail);

		commentContainer = (LinearLayout) findViewById(R.id.linear_activity_restuantdetail_comment_content);
		addCommentIcon = (ImageView) getTitleBar().findViewById(R.id.img_titlebar_restuantdetail_addcomment);
		likeIcon = (ImageView) getTitleBar().findViewById(R.id.img_titlebar_restuantdetail_like);
		shareIcon = (ImageView) getTitleBar().findViewById(R.id.img_titlebar_restuantdetail_share);

		viewPager = (ViewPager) findViewById(R.id.viewpager_activity_restuantdetail);
		// The codes 1, 2 and 3 passed to DensityUtil.checkLogin here and in onClick match the
		// request codes handled below: 3 toggles the like, 1 opens NewCommentActivity and 2 opens
		// QuickBookBizDetailActivity. The action is only replayed when the result is RESULT_OK and
		// the "islogin" preference is already true.
		locationText = (TextView) findViewById(R.id.text_activity_restuantdetail_location);
		moreCommentText = (TextView) findViewById(R.id.text_activity_restuantdtail_comment_more);

		dishPicText = (TextView) findViewById(R.id.text_activity_resuantdetail_dishpic);
		nameText = (TextView) findViewById(R.id.text_activity_restuantdetail_name);
		distanceText = (TextView) findViewById(R.id.acitivty_quickbookbizdetail_text_distance);
		businessTimeText = (TextView) findViewById(R.id.text_acitivity_restuantdetail_businesstime);
		recommendDishText = (TextView) findViewById(R.id.text_activity_restuantdetail_recommenddish);
		headerImage = (ImageView) findViewById(R.id.image_activity_restuantdetail);
		backLayout = (LinearLayout) findViewById(R.id.linear_restuantdetail_back);
		recommendFoodLayout = (LinearLayout) findViewById(R.id.recommend_food);
		specialOffersText = (TextView) findViewById(R.id.text_activity_restuantdetail_Specialoffers);
		scrollView = (CanScrollScrollView) findViewById(R.id.restuantdetail_scrollview);
		titleBarBackText = (TextView) getTitleBar().findViewById(R.id.titlebar_back_alph);
		nearbyBizContainer = (LinearLayout) findViewById(R.id.linear_activity_restuantdetail_findother);
		tagContainer = (WrapViewGroup) findViewById(R.id.activity_restuantdetail_wrapviewgroup_tag);
		recommendTagContainer = (WrapViewGroup) findViewById(R.id.activity_restuantdetail_wrapviewgroup_tag_recommend);
		callBizText = (TextView) findViewById(R.id.text_activity_restuantdetail_resvations_onbook_callbiz);
		onlineBookText = (TextView) findViewById(R.id.text_activity_restuantdetail_resvations_onlinebook);
		offlineOnlineBookText = (TextView) findViewById(R.id.text_activity_restuantdetail_resvations_offline_onlinebook);
		offlineCallBizText = (TextView) findViewById(R.id.text_activity_restuantdetail_resvations_offline_callbiz);
		offlineBookLayout = (LinearLayout) findViewById(R.id.linear_activity_restuantdetail_resvations_offline);
		dotContainer = (LinearLayout) findViewById(R.id.linear_activity_bizdetail_dotcontent);
		foodMemoryContainer = (LinearLayout) findViewById(R.id.linear_activity_restuantdetail_foodmemory);
		foodMemoryRoot = (LinearLayout) findViewById(R.id.linear_activity_restuantdetail_foodmemory_root);
		nearbyBizRoot = (LinearLayout) findViewById(R.id.linear_activity_restuantdetail_findother_root);
		recommendReasonText = (ExpandableTextView) findViewById(R.id.expand_recommend_expandabletextview);
		expandableText = (TextView) findViewById(R.id.expandable_text);
		expandCollapseIcon = (ImageView) findViewById(R.id.expand_collapse);
		callBizTitle = (TextView) findViewById(R.id.text_title_callbiz);
		onlineBookTitle = (TextView) findViewById(R.id.text_title_onlinebook);
		offlineBookTitleLayout = (LinearLayout) findViewById(R.id.linear_title_offlinebook);
		offlineOnlineBookTitle = (TextView) findViewById(R.id.text_title_offline_onlinebook);
		offlineCallBizTitle = (TextView) findViewById(R.id.text_title_offline_callbiz);

	}

	@Override
	public void initData() {
		// Asks the base class for location updates, which the distance label needs.
		setNeedLocation(true);

		// The "biz" extra gives an immediate summary, "bid" drives the network request and
		// "recommendReason" fills the optional reason block. Without "bid" no request is made and
		// only the extra biz is shown.
		extras = getIntent().getExtras();
		requestManager = new BizApi(this, this);
		if (extras != null) {
			biz = (Biz) extras.get("biz");
			bizId = extras.getString("bid");
			recommendReason = extras.getString("recommendReason");

		}
		if (bizId != null) {
			requestManager.getBizInfo(bizId);
		}
		// 设置头部图片

		pictureUrls.add(System.getProperty("fenrirel.picUrl", "http://i3.img.example/") + "bizmiddlewide/324068a1b6d3c4f6be114d498530634b");
		pictureUrls.add(System.getProperty("fenrirel.picUrl", "http://i0.img.example/") + "bizmiddlewide/45f75f1cebee6a7088c6ce3595b3ba1b");
		pictureUrls.add(System.getProperty("fenrirel.picUrl", "http://i2.img.example/") + "bizmiddlewide/24647286b5356d3e79894b3002f99845");
		pictureUrls.add(System.getProperty("fenrirel.picUrl", "http://i3.img.example/") + "bizmiddlewide/cf3f9647f8a8327cbea3abeb16d49605");
		// The adapter is created here, so bindListeners, which registers a listener on it, must
		// run after initData.
		pagerAdapter = new PhotoPagerAdapter(this, pictureUrls);
		viewPager.setAdapter(pagerAdapter);

		// ShareSDK is initialised here, before any share method can run.
		ShareSDK.initSDK(this);

	}

	@Override
	public void bindData() {
		// The header keeps a 640:200 aspect ratio. A 1080-pixel-wide display gives 1080 * 200 /
		// 640 = 337 pixels high after integer division.
		int windowsWidth = getWindowManager().getDefaultDisplay().getWidth();
		int windowsHeight = windowsWidth * 200 / 640;
		ViewGroup.LayoutParams layoutParams = headerImage.getLayoutParams();
		layoutParams.width = windowsWidth;
		layoutParams.height = windowsHeight;
		headerImage.setLayoutParams(layoutParams);

		if (biz != null) {
			nameText.setText(biz.getName());
			locationText.setText(biz.getAddress());
			if (bizDetail != null) {
				// Offers appear only for bookable places. The server's discount description wins
				// over a computed discount, and room info follows on a new line. For example, a
				// discount of 90 with no description and room info "R" shows 9.0折, a line break,
				// then R.
				if (biz.getIsbook() == 1) {

					StringBuffer specialOrder = new StringBuffer();
					if (bizDetail.getDiscountdesc() != null && !bizDetail.getDiscountdesc().equals("")) {
						specialOrder.append(bizDetail.getDiscountdesc());
					} else {
						if (biz.getDiscount() < 100 && biz.getDiscount() > 0) {
							double d = ((double) biz.getDiscount()) / 10.0d;
							DecimalFormat formatter = new DecimalFormat("0.0");
							specialOrder.append(formatter.format(d) + "折");
						}
					}

					if (bizDetail.getRoominfo() != null && !bizDetail.getRoominfo().equals("")) {
						if (!specialOrder.toString().equals("")) {
							specialOrder.append("\n");
						}
						specialOrder.append(bizDetail.getRoominfo());
					}

					if (!specialOrder.toString().equals("")) {
						specialOffersText.setVisibility(View.VISIBLE);
						specialOffersText.setText(specialOrder.toString());
					}
				}
				// Bookable places show either the online button or the offline layout, depending
				// on onlineoffline; other places show the call button.
				if (biz.getIsbook() == 1) {
					if (bizDetail.getOnlineoffline() == 1) {
						onlineBookText.setVisibility(View.VISIBLE);
						bookingTypeValue = 1;
					} else {
						offlineBookLayout.setVisibility(View.VISIBLE);
						bookingTypeValue = 3;
					}

				} else {
					callBizText.setVisibility(View.VISIBLE);
					// A place without a phone still shows the call button, greyed out; onClick
					// then shows a tip instead of the dialog.
					if (biz.getTel().equals("")) {
						callBizText.setBackgroundColor(getResources().getColor(R.color.common_font_gray_color));
						callBizTitle.setBackgroundColor(getResources().getColor(R.color.common_font_gray_color));
					}
					bookingTypeValue = 2;
				}
			}

			// The header loads the large picture and falls back to the small one, at a 300 by 200
			// target size.
			String foodUrl = biz.getPicsrc().getPicUrlwithSizePattern("foodmemoryinfo");
			String sampleUrl = biz.getPicsrc().getPicUrlwithSizePattern("bizsmall");
			ImageLoaderHelper.getInstance(this).displayImageWithFallbackAndSize(headerImage, foodUrl, sampleUrl, 300, 200);
		}
		// The reason block is shown only when the launching screen passed a recommendReason extra.
		if (recommendReason != null) {
			findViewById(R.id.recommend_reason_view).setVisibility(View.VISIBLE);
			recommendReasonText.setText(recommendReason);
		} else {
			findViewById(R.id.recommend_reason_view).setVisibility(View.GONE);
		}

	}

	@Override
	public boolean handleMessage(Message msg) {
		// Starts from the action name for arg2 and overrides it for the three share codes, so an
		// unknown arg1 shows that name. A missing WeChat client and an unsupported timeline both
		// map to the client-unavailable text. Both are detected by the simple class name of the
		// Throwable in obj. Returning false reports the message as not consumed.
		String text = MainActivity.getActionName(msg.arg2);

		switch (msg.arg1) {
		case shareCodeCompleted:
			// 成功
			text = getString(R.string.share_completed);
			break;
		case shareCodeFailed:
			// 失敗
			if ("WechatClientNotExistException".equals(msg.obj.getClass().getSimpleName())) {
				text = getString(R.string.wechat_client_inavailable);
			} else if ("WechatTimelineNotSupportedException".equals(msg.obj.getClass().getSimpleName())) {
				text = getString(R.string.wechat_client_inavailable);
			} else {
				text = getString(R.string.share_failed);
			}

			break;
		case shareCodeCanceled:
			// 取消
			text = getString(R.string.share_canceled);
			break;

		}

		new SlideTip(this, text + "", 1500, getTitleBar()).show();
		return false;

	}

	@Override
	public void bindListeners() {
		// Plain views share this activity's onClick; the pager, scroll view, title-bar buttons and
		// expandable text get dedicated listener classes.
		addCommentIcon.setOnClickListener(this);
		onlineBookText.setOnClickListener(this);
		likeIcon.setOnClickListener(this);
		locationText.setOnClickListener(this);

		moreCommentText.setOnClickListener(this);
		dishPicText.setOnClickListener(this);
		headerImage.setOnClickListener(this);

		offlineOnlineBookText.setOnClickListener(this);
		offlineCallBizText.setOnClickListener(this);
		callBizText.setOnClickListener(this);

		// pagerAdapter must already exist here, which is why this method depends on initData
		// having run.
		pagerAdapter.setOnItemClickListener(new AlbumClickListener(this));
		viewPager.setOnPageChangeListener(new DetailPageChangeListener(this));
		backLayout.setOnClickListener(new FinishClickListener(this));
		scrollView.setOnScrollListener(new DetailScrollListener(this));
		onlineBookTitle.setOnClickListener(new ShareClickListener(this));
		callBizTitle.setOnClickListener(new CallShopListener(this));
		offlineOnlineBookTitle.setOnClickListener(new ShareClickListener2(this));
		offlineCallBizTitle.setOnClickListener(new CallShopListener2(this));
		headerImage.setOnClickListener(new AlbumClickListener2(this));
		expandableText.setOnClickListener(new ExpandTextClickListener(this));
		expandCollapseIcon.setOnClickListener(new CollapseTextClickListener(this));
		shareIcon.setOnClickListener(new ShareDialogClickListener2(this));

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Replays an action only when the child reports RESULT_OK and login is recorded. Any other
		// result leaves the page unchanged.
		if (resultCode == RESULT_OK && PrefUtils.getBoolean("islogin", false)) {
			switch (requestCode) {
			case 3:
				// Same toggle as the like button in onClick: flip the flag and the icon first,
				// then post "2" to delete or "1" to add the favorite for bizId.
				if (isLiked) {

					isLiked = false;
					likeIcon.setImageResource(R.drawable.foodrecorddetail_like);
					requestManager.postBizAction(bizId, "2", "bizAction_del");
				} else {
					isLiked = true;
					likeIcon.setImageResource(R.drawable.foodrecorddetail_liked);
					requestManager.postBizAction(bizId, "1", "bizAction_add");
				}
				break;

			case 1:
				if (biz != null) {
					Intent intent = new Intent(this, NewCommentActivity.class);
					Bundle bundle = new Bundle();
					bundle.putString("commenttip", bizDetail != null ? bizDetail.getCommenttip() : null);
					bundle.putSerializable("biz", biz);
					intent.putExtras(bundle);
					startActivity(intent);
				}

				break;

			case 2:
				if (biz != null) {
					Intent intent = new Intent(this, QuickBookBizDetailActivity.class);
					Bundle bundle = new Bundle();
					bundle.putSerializable("biz", biz);
					bundle.putSerializable("bizDetail", bizDetail);
					intent.putExtras(bundle);
					startActivity(intent);
				}

				break;
			}
		}
	}

	/**
	 * Packs the cancel into a Message, with the code in arg1, the action in arg2 and the platform
	 * in obj. UIHandler then delivers it to handleMessage on this activity, where the tip is
	 * shown.
	 */
	@Override
	public void onCancel(Platform plat, int action) {
		Message msg = new Message();
		msg.arg1 = shareCodeCanceled;
		msg.arg2 = action;
		msg.obj = plat;
		UIHandler.sendMessage(msg, this);
	}

	/**
	 * Set by bindData: 1 for the online booking button, 3 for the offline booking layout and 2 for
	 * the call button. It stays 0 until bizDetail is loaded.
	 */
	int bookingTypeValue = 0;
	/**
	 * Weibo character limit shown as the starting counter; showSinaShareDialog resets it to 140
	 * each time.
	 */
	int maxWeiboLength = 140;

	/**
	 * Dispatches by view id. The like and add-comment branches first call checkLogin and act only
	 * when it returns true.
	 */
	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.img_titlebar_restuantdetail_like:
			if (DensityUtil.checkLogin(this, 3)) {
				if (isLiked) {
					isLiked = false;
					likeIcon.setImageResource(R.drawable.foodrecorddetail_like);
					requestManager.postBizAction(bizId, "2", "bizAction_del");
				} else {
					isLiked = true;
					likeIcon.setImageResource(R.drawable.foodrecorddetail_liked);
					requestManager.postBizAction(bizId, "1", "bizAction_add");
				}
			}

			break;
		case R.id.text_activity_restuantdetail_location:
			if (biz != null) {
				Intent mapIntent = new Intent(this, MapActivity.class);
				Bundle mapBundle = new Bundle();
				mapBundle.putDouble("latitude", biz.getLatitude());
				mapBundle.putDouble("longitude", biz.getLongitude());
				mapBundle.putString("address", biz.getAddress());
				mapIntent.putExtras(mapBundle);
				startActivity(mapIntent);
			}

			break;
		case R.id.text_activity_restuantdtail_comment_more:

			// The biz passed on may still be the summary from the extras if the detail has not
			// loaded yet.
			intent = new Intent(this, MoreCommentActivity.class);
			Bundle bundle = new Bundle();

			bundle.putSerializable("biz", biz);
			intent.putExtras(bundle);
			startActivity(intent);
			break;
		case R.id.text_activity_resuantdetail_dishpic:
			// 浏览推荐菜
			if (bizDetail != null && !bizDetail.getBizrecommend().isEmpty()) {
				List<Bizrecommend> bizrecommend = bizDetail.getBizrecommend();
				List<Bizrecommend> bizAlbum = new ArrayList<Bizrecommend>();
				for (Bizrecommend item : bizrecommend) {
					if (item.getPicsrc() != null && !item.getPicsrc().getPicsrc().equals("") && !item.getPicsrc().getPrefix().equals("")) {
						bizAlbum.add(item);
					}
				}

				if (!bizAlbum.isEmpty()) {
					intent = new Intent(this, PhotoAlbumActivity.class);
					intent.putExtra("type", 1);
					intent.putExtra("bizrecommend", (Serializable) bizAlbum);
					startActivity(intent);
				}
			}

			break;

		case R.id.img_titlebar_restuantdetail_addcomment:
			if (DensityUtil.checkLogin(this, 1)) {
				if (biz != null) {
					intent = new Intent(this, NewCommentActivity.class);
					Bundle commentBundle = new Bundle();
					// Before the detail loads the comment tip is null, but the biz from the extras
					// is enough to open the editor.
					commentBundle.putString("commenttip", bizDetail != null ? bizDetail.getCommenttip() : null);
					commentBundle.putSerializable("biz", biz);
					intent.putExtras(commentBundle);
					startActivity(intent);
				}
			}
			break;
		case R.id.text_activity_restuantdetail_resvations_onlinebook:
			bookOnline();
			break;

		case R.id.text_activity_restuantdetail_resvations_onbook_callbiz:
			// biz must be set here because it is read without a check. bindData makes these
			// buttons visible only inside its biz check.
			if (biz.getTel().equals("")) {
				new SlideTip(this, "未找到该商家电话！", 1500, getTitleBar()).show().setStyle(1);
			} else {
				callBiz();
			}
			break;
		case R.id.text_activity_restuantdetail_resvations_offline_onlinebook:
			bookOnline();
			break;
		case R.id.text_activity_restuantdetail_resvations_offline_callbiz:
			if (biz.getTel().equals("")) {
				new SlideTip(this, "未找到该商家电话！", 1500, getTitleBar()).show().setStyle(1);
			} else {
				callBiz();
			}
			break;
		case R.id.image_activity_restuantdetail:
			startActivity(new Intent(this, PhotoAlbumActivity.class));
			break;

		}

	}

	/**
	 * Same packing as onCancel, with the completed code, so handleMessage shows the success text.
	 */
	@Override
	public void onComplete(Platform plat, int action, HashMap<String, Object> res) {
		Message msg = new Message();
		msg.arg1 = shareCodeCompleted;
		msg.arg2 = action;
		msg.obj = plat;
		UIHandler.sendMessage(msg, this);
	}

	/**
	 * The Throwable itself goes in obj, so handleMessage can tell a missing WeChat client from
	 * other failures by its class name.
	 */
	@Override
	public void onError(Platform plat, int action, Throwable t) {
		t.printStackTrace();
		Message msg = new Message();
		msg.arg1 = shareCodeFailed;
		msg.arg2 = action;
		msg.obj = t;
		UIHandler.sendMessage(msg, this);
	}

	/**
	 * Treats the stored biz coordinates as GPS and converts them with CoordinateConverter before
	 * measuring against the received location with DistanceUtil. The result goes through
	 * CommonUtils.formatDistance into the distance label. Does nothing while biz is null.
	 */
	@Override
	protected void onLocationReceived(BDLocation location) {
		super.onLocationReceived(location);

		if (biz != null) {
			LatLng startPoint = new LatLng(biz.getLatitude(), biz.getLongitude());
			LatLng startPointBaidu = new CoordinateConverter().from(CoordType.GPS).coord(startPoint).convert();
			LatLng userPoint = new LatLng(location.getLatitude(), location.getLongitude());
			double distance = DistanceUtil.getDistance(userPoint, startPointBaidu);
			String df = CommonUtils.formatDistance(distance + "");
			System.err.println("--------------" + df);
			distanceText.setText(df);

		}

	}

	@Override
	protected void onResume() {
		// Each resume clears the application's activityStack.
		super.onResume();
		((MainApplication) getApplication()).activityStack.clear();
	}

}
