/*
 * Shows the comments and the "likes" of one food-memory segment passed as the serializable
 * "segment" extra, with the likers in an avatar grid inside the list header. initData starts two
 * requests, a comment page and the first six likers, and opens one loading dialog that the first
 * of them to finish closes. Comment replies append to commentNodes and advance commentPage. Liker
 * replies replace flowerUsers, and when the segment's islike is 1 the current user is moved to or
 * inserted at the front. On finish the segment is returned as the result only if hasChanged is
 * set.
 */
package com.fenrirel.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrirel.R;
import com.fenrirel.adapter.CommentAdapter2;
import com.fenrirel.adapter.UserAvatarGridAdapter;
import com.fenrirel.api.FoodMemoryApi;
import com.fenrirel.app.MainApplication;
import com.fenrirel.customview.DragListView;
import com.fenrirel.models.FoodMemorySegment;
import com.fenrirel.models.SegmentCommentData;
import com.fenrirel.models.SegmentCommentNode;
import com.fenrirel.models.SegmentFlowerData;
import com.fenrirel.models.User;
import com.fenrirel.models.UserRelationShip;
import com.fenrirel.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class FoodMemoryCommentActivity extends BaseActivity {
	DragListView commentList;
	FoodMemorySegment segment;
	String segmentId;
	FoodMemoryApi presenter;
	/**
	 * Count of non-empty comment pages loaded; 0 means the first page is still pending, and it is
	 * sent as the page index.
	 */
	int commentPage;
	int flowerCount;
	EditText commentInput;
	/**
	 * Same list object is passed to likeAdapter, so the grid is updated by changing this list and
	 * notifying.
	 */
	List<User> flowerUsers = new ArrayList<User>();
	List<SegmentCommentNode> commentNodes = new ArrayList<SegmentCommentNode>();
	boolean isLiked;
	GridView likeGrid;
	private AlertDialog loadingDialog;
	private View headerView;
	int pageSize = 10;
	UserAvatarGridAdapter likeAdapter;
	CommentAdapter2 commentAdapter;
	private View backView;
	ImageView likeButton;
	private TextView sendButton;
	int commentCount;
	private TextView titleText;
	TextView flowerCountText;
	TextView commentCountText;
	private TextView likeEmptyText;
	/**
	 * Only when true does finish() hand the segment back to the caller.
	 */
	boolean hasChanged = false;
	// 片段有改动时把它作为结果返回
	private void setChangedResult() {
		// With no change no result is set, so the caller gets the platform default
		// RESULT_CANCELED.
		if (hasChanged) {
			Intent myIntent = new Intent();
			myIntent.putExtra("segment", segment);
			setResult(RESULT_OK, myIntent);
		}
	}
	// 根据是否有喜欢的用户切换头像网格和空提示
	final void updateLikeGrid() {
		if (flowerUsers.size() > 0) {
			likeEmptyText.setVisibility(View.GONE);
			likeGrid.setVisibility(View.VISIBLE);
		} else {
			likeEmptyText.setVisibility(View.VISIBLE);
			// INVISIBLE rather than GONE keeps the grid's space in the header layout while the
			// empty text shows.
			likeGrid.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void onSuccess(String tag, Object result) {
		super.onSuccess(tag, result);
		if (tag.equals("getSegmentComments")) {
			SegmentCommentData commentData = (SegmentCommentData) result;
			// The shown count is the total from the reply, not the number of comments loaded so
			// far.
			commentCountText.setText("评论 " + commentData.getCount());
			commentCount = commentData.getCount();
			// An empty first page only leaves the list empty; noMore is raised only for later
			// pages.
			if (!commentData.getComment().isEmpty()) {
				commentPage += 1;
				for (SegmentCommentNode mn : commentData.getComment()) {
					commentNodes.add(mn);
				}

				commentList.completeLoadMore();
			} else {
				if (commentPage != 0) {
					commentList.noMore();
				}
			}
			// Notified in both branches so the header count and any new rows refresh together.
			commentAdapter.notifyDataSetChanged();
		} else if (tag.equals("getSegmentFlowers")) {
			SegmentFlowerData flowerData = (SegmentFlowerData) result;
			flowerCount = flowerData.getCount();
			flowerCountText.setText("喜欢  " + flowerCount);
			if (!flowerData.getUser().isEmpty()) {
				// Likers replace the previous list, and only on a non-empty reply; an empty reply
				// keeps the old avatars.
				flowerUsers.clear();

				for (UserRelationShip user : flowerData.getUser()) {
					flowerUsers.add(user.getUser());
				}

				// The current user is moved to the front; e.g. found at index 3, entries 0 and 3
				// swap; not found, it is inserted at 0, so a six-user reply shows seven.
				if (segment != null) {
					if (segment.getIslike() == null
							|| segment.getIslike() != 1) {
						likeButton.setImageResource(R.drawable.segmentfocus);
						isLiked = false;
					} else {
						likeButton
								.setImageResource(R.drawable.segmentfocus_on);
						isLiked = true;
						// The application's user must be set whenever islike is 1, or the uid
						// comparison below throws.
						User user = ((MainApplication) getApplication()).user;
						boolean isMemory = false;
						// 把当前用户移到第一位，不在列表中则插入
						for (int i = 0; i < flowerUsers.size(); i++) {
							if (flowerUsers.get(i).getUid() == user.getUid()) {
								User tempUser = flowerUsers.get(i);
								flowerUsers.set(i, flowerUsers.get(0));
								flowerUsers.set(0, tempUser);
								isMemory = true;
							}
						}

						if (!isMemory) {
							flowerUsers.add(0, user);
						}
						likeAdapter.notifyDataSetChanged();
						updateLikeGrid();
					}
				}
			}
			// Runs for liked and not-liked segments alike, so the grid and empty text always match
			// the new list.
			likeAdapter.notifyDataSetChanged();
			updateLikeGrid();
		} else if (tag.equals("submitSegmentComment")) {
		}
	}

	@Override
	public void onFinish(String tag, Object result) {
		super.onFinish(tag, result);
		if (tag.equals("getSegmentComments")) {
			// Both initial requests share one dialog; whichever finishes first closes it and the
			// other finds it already hidden.
			if (loadingDialog != null && loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
		} else if (tag.equals("getSegmentFlowers")) {
			if (loadingDialog != null && loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
		}
	}

	@Override
	public void onError(String tag, Object result) {
		super.onError(tag, result);
		// Only a later-page failure needs the load-more footer released; a first-page failure
		// changes nothing here.
		if (tag.equals("getSegmentComments") && commentPage != 0) {
			commentList.completeLoadMore();
		}
	}

	@Override
	public void onStart(String tag, Object result) {
		super.onStart(tag, result);
	}

	@Override
	public void initViews() {
		setTitleBarLayout(R.layout.titlebar_foodmemorycomment);
		inflateContent(R.layout.activity_foodmemorycomment);
		backView = findViewById(R.id.linear_foodmemorycomment_activity_back);
		commentList = (DragListView) findViewById(R.id.listview_foodmemorycomment);
		likeButton = (ImageView) findViewById(R.id.img_foodmemorycomment_like);
		commentInput = (EditText) findViewById(R.id.edit_foodmemorycomment_comment);
		sendButton = (TextView) findViewById(R.id.text_foodmemorycomment_send);
		// Looked up through the title bar, so setTitleBarLayout must run before this lookup.
		titleText = (TextView) getTitleBar().findViewById(
				R.id.text_titlebar_foodmemorycomment_title);
		// Inflated without a parent; it is attached to the list in bindData through
		// setChildHeadView.
		headerView = LayoutInflater.from(this).inflate(
				R.layout.foodmemorycomment_childheaderview, null);
		likeGrid = (GridView) headerView
				.findViewById(R.id.gridview_foodmemorycomment_childheader);
		likeEmptyText = (TextView) headerView
				.findViewById(R.id.text_childheader_segmentcomment_likeempty);
		flowerCountText = (TextView) headerView
				.findViewById(R.id.text_childheader_segmentcomment_flowercount);
		commentCountText = (TextView) headerView
				.findViewById(R.id.text_childheader_segmentcomment_commentcount);

	}

	@Override
	public void finish() {
		// The result must be set before super.finish() for the caller to receive it.
		setChangedResult();
		super.finish();
	}

	@Override
	public void initData() {
		getWindow()
				.setSoftInputMode(
						WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		presenter = new FoodMemoryApi(this, this);
		Bundle bun = getIntent().getExtras();
		// The extras must contain "segment"; without it getFmsid() throws on null.
		segment = (FoodMemorySegment) bun.getSerializable("segment");
		segmentId = segment.getFmsid();
		presenter.getSegmentComments(segmentId, pageSize, commentPage);
		// Asks for six likers on page 0, matching the six cells sized below.
		presenter.getSegmentFlowers(segmentId, 6, 0);
		loadingDialog = DensityUtil.showLoadingDialog(this);
		int width = getWindowManager().getDefaultDisplay().getWidth();
		// Screen width minus a 35dp margin, split into six cells; e.g. width 1080 and dp2px
		// returning 105 give (1080-105)/6 = 162 px by integer division.
		int size = (width - DensityUtil.dp2px(this, 35.0F)) / 6;
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, size);
		int margin = DensityUtil.dp2px(this, 5.0F);
		layoutParams.setMargins(margin, margin, margin, margin);
		likeGrid.setLayoutParams(layoutParams);
		commentAdapter = new CommentAdapter2(this, commentNodes, commentInput);
		likeAdapter = new UserAvatarGridAdapter(this, flowerUsers, size);
	}

	@Override
	public void bindData() {
		commentList.setAdapter(commentAdapter);
		commentList.setChildHeadView(headerView);
		// Load-more is switched off here and on again in bindListeners; whichever of the two calls
		// runs last decides the final state.
		commentList.setRefreshableAndLoadMoreable(false, false);
		likeGrid.setAdapter(likeAdapter);
		// Shows the empty text until likers arrive, unless the liked branch below inserts the
		// current user.
		updateLikeGrid();
		if (segment != null) {
			// Same liked check as in the liker reply; if flowerUsers is still empty, the loop does
			// nothing and the current user becomes the only avatar, so a liked segment shows its
			// liker at once.
			if (segment.getIslike() == null || segment.getIslike() != 1) {
				likeButton.setImageResource(R.drawable.segmentfocus);
				isLiked = false;
			} else {
				likeButton.setImageResource(R.drawable.segmentfocus_on);
				isLiked = true;
				User user = ((MainApplication) getApplication()).user;
				boolean isMemory = false;
				// 把当前用户移到第一位，不在列表中则插入
				for (int i = 0; i < flowerUsers.size(); i++) {
					if (flowerUsers.get(i).getUid() == user.getUid()) {
						User tempUser = flowerUsers.get(i);
						flowerUsers.set(i, flowerUsers.get(0));
						flowerUsers.set(0, tempUser);
						isMemory = true;
					}
				}

				if (!isMemory) {
					flowerUsers.add(0, user);
				}
				likeAdapter.notifyDataSetChanged();
				updateLikeGrid();
			}
		}
	}

	@Override
	public void bindListeners() {
		backView.setOnClickListener(new FoodMemoryCommentBackClickListener(
				this));
		commentList.setRefreshableAndLoadMoreable(false, true);
		commentList
				.setOnRefreshAndLoadMoreListener(new FoodMemoryCommentLoadListener(
						this));
		likeGrid.setOnItemClickListener(new FoodMemoryCommentItemClickListener(
				this));
		sendButton
				.setOnClickListener(new FoodMemoryCommentSendClickListener(this));
		// The like button's handler is bound last.
		likeButton
				.setOnClickListener(new FoodMemoryCommentLikeClickListener(this));
	}
}
