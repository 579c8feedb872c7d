/*
 * Renders one user feed entry. initView finds the views, and bindData fills them from a
 * FeedListItem. The main text is a SpannableStringBuilder made of the user's nickname, a fixed
 * phrase chosen by the feed type code and a target name. The nickname and the target carry
 * LinkSpan objects holding Intents for the profile, food record, restaurant or web screens; the
 * three build helpers each make one kind of target link. The avatar, an optional abstract and an
 * optional content picture are shown alongside the text.
 */
package com.fenrirel.cell;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrirel.R;
import com.fenrirel.activity.FoodRecordDetailActivity;
import com.fenrirel.activity.PersonCenterActivity;
import com.fenrirel.activity.RestuantDetailActivity;
import com.fenrirel.activity.WebAdInfoActivity;
import com.fenrirel.span.LinkSpan;
import com.fenrirel.image.ImageLoaderHelper;
import com.fenrirel.models.Feed;
import com.fenrirel.models.FeedListItem;
import com.fenrirel.models.FeedMessage;
import com.fenrirel.models.Pic;
import com.fenrirel.models.User;
import com.fenrirel.util.AppLogger;

/**
 * 用户动态Cell对象
 * 
 */
public class FeedCellView extends CellView {

	private ImageView userLogoImage;// 用户头像

	private TextView contentText;// 内容

	private TextView timeText;// 日期

	private ImageView contentPicImage;// 内容图片
	private TextView abstractText;// 资讯摘要

	public FeedCellView(Context context) {
		super(context);
	}

	public FeedCellView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	/**
	 * 显示食记详情链接
	 */
	private SpannableString buildFeedLink(Feed feed) {
		Intent intent = null;
		Bundle bundle = null;
		// The message's fmid is preferred and relationid is the fallback: an fmid of null or ""
		// with a relationid of "77" puts "77" under "fid".
		String content = feed.getMessage().getName();
		String relationId =  feed.getMessage().getFmid();
		if (relationId == null || relationId.equals("")) {
			relationId = feed.getRelationid();
		}
		SpannableString spannableString = new SpannableString(content);
		intent = new Intent(context, FoodRecordDetailActivity.class);
		bundle = new Bundle();
		bundle.putString("fid", relationId);
		intent.putExtras(bundle);
		LinkSpan clickableSpan = new LinkSpan(context, intent);
		// The span runs from 0 to the name's length, so a tap anywhere on the name fires the
		// intent.
		spannableString.setSpan(clickableSpan, 0, content.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannableString;

	}
	
	private SpannableString buildWebLink(String name, String webaddress){
		SpannableString spannableString = null;
		// A null name yields an empty, unlinked string, so the builder still gets something to
		// append; webaddress goes under "url" as given.
		if (name != null) {
			spannableString = new SpannableString(name);
			Intent intent = new Intent(context, WebAdInfoActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("url", webaddress);
			intent.putExtras(bundle);
			LinkSpan clickableSpan = new LinkSpan(context, intent);
			spannableString.setSpan(clickableSpan, 0, name.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		} else {
			spannableString = new SpannableString("");
		}
		return spannableString;
	}
	
	private SpannableString buildRestaurantLink(Feed feed) {
		SpannableString spannableString;
		Intent intent;
		Bundle bundle;
		String content = feed.getMessage().getName();
		// Unlike buildFeedLink, this always uses relationid, which is sent as "bid".
		String relationId = feed.getRelationid();
		spannableString = new SpannableString(content);
		intent = new Intent(context, RestuantDetailActivity.class);
		bundle = new Bundle();
		bundle.putString("bid", relationId);
		intent.putExtras(bundle);
		LinkSpan clickableSpan = new LinkSpan(context, intent);
		spannableString.setSpan(clickableSpan, 0, content.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannableString;
	}

	@Override
	public void bindData(Object data) {
		// Expects a FeedListItem whose user, feed and message are all present.
		FeedListItem feedListItem = (FeedListItem) data;
		
		User user = feedListItem.getUser();
		Feed feed = feedListItem.getUserfeed();
		FeedMessage message = feed.getMessage();

		// 显示时间
		timeText.setText(feed.getCreatetime());

		// 显示头像
		userLogoImage.setOnClickListener(new FeedUserClickListener(this,user));
		// The avatar is loaded at the "usersmall" size with the round default head as its
		// placeholder.
		ImageLoaderHelper.getInstance(context).displayImageWithDisplayer(userLogoImage, user.getPicsrc().getPicUrlwithSizePattern("usersmall"),R.drawable.default_head_round);
		
		SpannableStringBuilder builder = new SpannableStringBuilder();
		// 显示文字内容
		// 昵称
		String username = user.getNick();
		SpannableString sp_nick = new SpannableString(username);
		Intent intent = null;
		Bundle bundle = null;
		intent = new Intent(context, PersonCenterActivity.class);
		bundle = new Bundle();
		bundle.putString("uid", user.getUid() + "");
		// Sends both the uid string and the whole User, matching the extras sent by
		// FeedUserClickListener.
		bundle.putSerializable("user", user);
		intent.putExtras(bundle);
		LinkSpan clickableSpan = new LinkSpan(context, intent);
		sp_nick.setSpan(clickableSpan, 0, username.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		builder.append(sp_nick);
		
		//是否显示摘要
		String abstractString = message.getContent();
		// TextUtils.isEmpty treats null and "" alike, so either one hides the abstract.
		if(!TextUtils.isEmpty(abstractString)){
			abstractText.setVisibility(View.VISIBLE);
			abstractText.setText(abstractString);
		}else{
			abstractText.setVisibility(View.GONE);
		}
		
		//显示图片
		Pic pic = message.getPicsrc();
		// The frame around the picture is toggled, not the ImageView itself. It is hidden when
		// there is no Pic or when its picsrc or prefix is empty.
		if(pic != null) {
			if (pic.getPicsrc().equals("")
					|| pic.getPrefix().equals("")) {
				findViewById(R.id.img_cell_feed_contentpic_frame).setVisibility(View.GONE);
			}else {
				findViewById(R.id.img_cell_feed_contentpic_frame).setVisibility(View.VISIBLE);
				ImageLoaderHelper
				.getInstance(context)
				.displayImage(contentPicImage, pic.getPicUrlwithSizePattern("foodmemoryinfo"));
			}
		}else {
			findViewById(R.id.img_cell_feed_contentpic_frame).setVisibility(View.GONE);
		}		
		

		// 操作
		if (feed.getType().equals("1")) {
			// Type codes are compared as strings. Types 3 and 15 link to a restaurant, types 7 to
			// 10 link to a food record, and every other branch, including unknown codes, links to
			// feed.getUrl().
			builder.append("发布了博客");
			// 实际存在的有链接地址的基本都加上链接
			String messageName = message.getTitle();
			// Type 1 uses the title, and falls back to the name only when the title is null or
			// empty.
			if (messageName == null || messageName.equals("")) {
				messageName = message.getName();
			}
			AppLogger.log(null, "----name------" + message.getName()
					+ "---title----" + message.getTitle());
			builder.append(buildWebLink(messageName, feed.getUrl()));

		} else if (feed.getType().equals("2")) {
			builder.append("参加了活动");
			builder.append(buildWebLink(message.getName(), feed.getUrl()));
		} else if (feed.getType().equals("3")) {
			builder.append("评价了餐厅");
			builder.append(buildRestaurantLink(feed));
		} else if (feed.getType().equals("4")) {
			builder.append("圈子话题");
			// Type 4 links the title rather than the name.
			builder.append(buildWebLink(message.getTitle(), feed.getUrl()));
		} else if (feed.getType().equals("5")) {
			builder.append("加入了圈子");
			builder.append(buildWebLink(message.getName(), feed.getUrl()));
		} else if (feed.getType().equals("6")) {
			builder.append("创建了圈子");
			builder.append(buildWebLink(message.getName(), feed.getUrl()));
		} else if (feed.getType().equals("7")) {
			builder.append("新增了食记");
			builder.append(buildFeedLink(feed));
		} else if (feed.getType().equals("8")) {
			builder.append("修改了食记");
			builder.append(buildFeedLink(feed));
		} else if (feed.getType().equals("9")) {
			builder.append("喜欢了食记");
			builder.append(buildFeedLink(feed));
		} else if (feed.getType().equals("10")) {
			builder.append("推荐了食记");
			builder.append(buildFeedLink(feed));
		} else if (feed.getType().equals("11")) {
			builder.append("推荐美食圈");
			builder.append(buildWebLink(message.getName(), feed.getUrl()));
		} else if (feed.getType().equals("12")) {
			builder.append("推荐美食圈话题");
			builder.append(buildWebLink(message.getName(), feed.getUrl()));
		} else if (feed.getType().equals("13")) {
			builder.append("推荐美食圈活动");
			builder.append(buildWebLink(message.getName(), feed.getUrl()));
		} else if (feed.getType().equals("14")) {
			builder.append("推荐食评家博客");
			builder.append(buildWebLink(message.getName(), feed.getUrl()));
		} else if (feed.getType().equals("15")) {
			builder.append("推荐餐厅");
			builder.append(buildRestaurantLink(feed));
		} else if (feed.getType().equals("16")) {
			builder.append("推荐餐厅了菜单");
			builder.append(buildWebLink(message.getName(), feed.getUrl()));
		} else {
			// Unknown codes get a generic phrase padded with spaces and still link the message
			// name.
			builder.append(" 操作了 ");
			builder.append(buildWebLink(message.getName(), feed.getUrl()));
		}

		contentText.setText(builder);
		// Without LinkMovementMethod, the LinkSpan objects in the text would not respond to taps.
		contentText.setMovementMethod(LinkMovementMethod.getInstance());
	}


	@Override
	protected void initView() {
		this.setcontent(R.layout.cell_feed);
		this.contentText = (TextView) findViewById(R.id.text_cell_feed_content);
		this.timeText = (TextView) findViewById(R.id.text_cell_feed_time);
		this.userLogoImage = (ImageView) findViewById(R.id.img_cell_feed_userlogo);
		this.contentPicImage = (ImageView) findViewById(R.id.img_cell_feed_contentpic);
		this.abstractText = (TextView) findViewById(R.id.text_cell_feed_abstract);
	}

}
