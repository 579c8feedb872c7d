/*
 * Shows a paged list of comments for one business, which is passed in the "biz" extra. initData
 * sends the first getCommemtList request for page 0 with a size of 15. onSuccess appends each
 * non-empty page to the comments list the adapter reads and advances pageIndex, while an empty
 * reply ends paging. onError sets the empty view's error state, and onFinish shows or hides the
 * empty view depending on how many comments the adapter holds.
 */
package com.fenrirel.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fenrirel.R;
import com.fenrirel.adapter.CommentAdapter;
import com.fenrirel.api.BizApi;
import com.fenrirel.customview.DragListView;
import com.fenrirel.customview.ListViewEmptyView;
import com.fenrirel.models.Biz;
import com.fenrirel.models.Comment;

import java.util.ArrayList;
import java.util.List;

public class MoreCommentActivity extends BaseActivity {
	private List<Comment> comments = new ArrayList<Comment>();
	private CommentAdapter adapter;
	/**
	 * pageIndex counts pages received so far, so after two non-empty pages it is 2; pageSize is
	 * passed with the request.
	 */
	int pageIndex, pageSize = 15;
	String bizId = "";

	private DragListView listView;

	private LinearLayout backLayout;
	private ImageView addButton;
	BizApi presenter;
	ListViewEmptyView emptyView;
	Biz biz;

	@Override
	public void onSuccess(String method, Object info) {
		super.onSuccess(method, info);
		if (method.equals("getCommemtList")) {
			List<Comment> newComments = (List<Comment>) info;
			if (!newComments.isEmpty()) {
				pageIndex++;
				// comments is the adapter's backing list, so adding to it and then calling
				// notifyDataSetChanged is what makes the new rows appear.
				comments.addAll(newComments);
				listView.completeLoadMore();
				adapter.notifyDataSetChanged();
			} else {
				// noMore is only signalled after at least one page has loaded; an empty first
				// reply just leaves the list empty.
				if (pageIndex != 0) {
					listView.noMore();
				}
				// Set even when earlier pages exist, but onFinish then hides the empty view
				// because the adapter is not empty.
				emptyView.switchStat(1);
			}
		}
	}

	@Override
	public void onFinish(String method, Object info) {
		super.onFinish(method, info);
		if (method.equals("getCommemtList")) {
			if (adapter.getCount() == 0) {
				emptyView.setVisibility(View.VISIBLE);
			} else {
				emptyView.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onError(String method, Object info) {
		super.onError(method, info);
		if (method.equals("getCommemtList")) {
			emptyView.switchStat(2);
			if (pageIndex != 0) {
				listView.completeLoadMore();
			}
		}
	}

	@Override
	public void initViews() {
		setTitleBarLayout(R.layout.titlebar_morecomment_activity);
		inflateContent(R.layout.activity_morecomment);
		listView = (DragListView) findViewById(R.id.listview_activity_morecomment);
		backLayout = (LinearLayout) findViewById(R.id.linear_titlebar_morecomment_back);
		emptyView = (ListViewEmptyView) findViewById(R.id.listviewEmpty_activity_morecomment);
		addButton = (ImageView) findViewById(R.id.img_title_morecomment_activity_add);
	}

	@Override
	public void initData() {
		// Requires the "biz" extra; an intent without extras makes getExtras return null and this
		// line throws.
		biz = (Biz) getIntent().getExtras().getSerializable("biz");
		bizId = biz.getBid();
		presenter = new BizApi(this, this);
		adapter = new CommentAdapter(this, comments);
		presenter.getCommentList(bizId, pageIndex, pageSize);
		emptyView.switchStat(0);
	}

	@Override
	public void bindData() {
		listView.setAdapter(adapter);
	}

	@Override
	public void bindListeners() {
		// Pull-to-refresh is off and load-more is on.
		listView.setRefreshableAndLoadMoreable(false, true);
		listView.setOnRefreshAndLoadMoreListener(new MoreCommentRefreshListener(
				this));
		addButton.setOnClickListener(new CommentWriteClickListener(this));
		backLayout.setOnClickListener(new CommentBackClickListener2(this));
		emptyView.setonReloadListener(new CommentRetryListener(this));
	}

}
