package com.fenrirel.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * ListView that refreshes when pulled down from its top and loads more when scrolled to its end.
 * A refresh header row and a load-more footer row are added at construction, so the first item
 * sits at position 1.
 */
public class DragListView extends ListView implements AbsListView.OnScrollListener {

	private static final int DONE = 0;
	private static final int PULL = 1;
	private static final int RELEASE = 2;
	private static final int REFRESHING = 3;

	/**
	 * The header opens by half the distance the finger moves.
	 */
	private static final int RATIO = 2;

	private LinearLayout headerView;
	private TextView headerText;
	private int headerHeight;
	private TextView footerText;

	private boolean refreshable;
	private boolean loadMoreable;
	private boolean loading;
	private boolean noMore;
	private int state = DONE;
	private boolean tracking;
	private boolean pulling;
	private float startY;
	private int scrollState = SCROLL_STATE_IDLE;

	private OnRefreshLoadMoreListener refreshListener;
	private AbsListView.OnScrollListener scrollListener;

	public DragListView(Context context) {
		super(context);
		init(context);
	}

	public DragListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public DragListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		int padding = (int) (15 * getResources().getDisplayMetrics().density);
		headerView = new LinearLayout(context);
		headerView.setGravity(Gravity.CENTER);
		headerText = new TextView(context);
		headerText.setPadding(0, padding, 0, padding);
		headerView.addView(headerText);
		updateHeaderText();
		headerView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		headerHeight = headerView.getMeasuredHeight();
		// A negative top padding as tall as the header hides it until it is pulled.
		headerView.setPadding(0, -headerHeight, 0, 0);
		addHeaderView(headerView, null, false);

		LinearLayout footerView = new LinearLayout(context);
		footerView.setGravity(Gravity.CENTER);
		footerText = new TextView(context);
		footerText.setPadding(0, padding, 0, padding);
		footerText.setText("加载更多");
		footerText.setVisibility(GONE);
		footerView.addView(footerText);
		addFooterView(footerView, null, false);

		// The overridden setOnScrollListener only stores the outer listener, called from here.
		super.setOnScrollListener(this);
	}

	private void updateHeaderText() {
		switch (state) {
		case RELEASE:
			headerText.setText("松开立即刷新");
			break;
		case REFRESHING:
			headerText.setText("正在刷新...");
			break;
		default:
			headerText.setText("下拉刷新");
			break;
		}
	}

	private void setState(int newState) {
		state = newState;
		updateHeaderText();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!refreshable || state == REFRESHING) {
			return super.onTouchEvent(ev);
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			tracking = getFirstVisiblePosition() == 0;
			startY = ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			if (!tracking && getFirstVisiblePosition() == 0) {
				tracking = true;
				startY = ev.getY();
			}
			int pulled = (int) (ev.getY() - startY) / RATIO;
			if (tracking && pulled > 0 && getFirstVisiblePosition() == 0) {
				if (!pulling) {
					// The list stops its own handling of this gesture, so releasing it does not
					// click the row under the finger.
					pulling = true;
					MotionEvent cancel = MotionEvent.obtain(ev);
					cancel.setAction(MotionEvent.ACTION_CANCEL);
					super.onTouchEvent(cancel);
					cancel.recycle();
				}
				setState(pulled >= headerHeight ? RELEASE : PULL);
				headerView.setPadding(0, pulled - headerHeight, 0, 0);
				return true;
			}
			if (pulling) {
				// Pushed back up: the header closes and the gesture stays with the pull.
				setState(DONE);
				headerView.setPadding(0, -headerHeight, 0, 0);
				return true;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			tracking = false;
			if (pulling) {
				pulling = false;
				if (state == RELEASE) {
					startRefresh();
				} else {
					completeRefresh();
				}
				return true;
			}
			break;
		}
		return super.onTouchEvent(ev);
	}

	private void startRefresh() {
		setState(REFRESHING);
		headerView.setPadding(0, 0, 0, 0);
		// A refresh starts the list again from its first page.
		noMore = false;
		loading = false;
		footerText.setText("加载更多");
		if (refreshListener != null) {
			refreshListener.onRefresh();
		}
	}

	/**
	 * Shows the refresh header at the top and refreshes, as a pull would.
	 */
	public void clickRefresh() {
		setSelection(0);
		startRefresh();
	}

	/**
	 * Ends a refresh and hides the header.
	 */
	public void completeRefresh() {
		setState(DONE);
		headerView.setPadding(0, -headerHeight, 0, 0);
	}

	/**
	 * Ends a load; the next scroll to the end loads again.
	 */
	public void completeLoadMore() {
		loading = false;
		footerText.setText("加载更多");
	}

	/**
	 * Ends a load for good: scrolling to the end loads nothing more until the next refresh.
	 */
	public void noMore() {
		loading = false;
		noMore = true;
		footerText.setText("没有更多了");
	}

	public void setRefreshableAndLoadMoreable(boolean refreshable, boolean loadMoreable) {
		this.refreshable = refreshable;
		this.loadMoreable = loadMoreable;
		footerText.setVisibility(loadMoreable ? VISIBLE : GONE);
	}

	public void setOnRefreshAndLoadMoreListener(OnRefreshLoadMoreListener listener) {
		this.refreshListener = listener;
	}

	/**
	 * Adds a header row below the refresh header.
	 */
	public void setChildHeadView(View view) {
		addHeaderView(view);
	}

	@Override
	public void setOnScrollListener(AbsListView.OnScrollListener l) {
		this.scrollListener = l;
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
		this.scrollState = scrollState;
		if (scrollListener != null) {
			scrollListener.onScrollStateChanged(view, scrollState);
		}
		// A drag on a list too short to scroll reports no onScroll, only this change.
		loadMoreIfAtEnd(getFirstVisiblePosition(), getChildCount(), getCount());
	}

	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		if (scrollListener != null) {
			scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
		loadMoreIfAtEnd(firstVisibleItem, visibleItemCount, totalItemCount);
	}

	/**
	 * Loads more while the user scrolls with the footer row in view, once per load.
	 */
	private void loadMoreIfAtEnd(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (loadMoreable && !loading && !noMore && scrollState != SCROLL_STATE_IDLE
				&& totalItemCount > getHeaderViewsCount() + getFooterViewsCount()
				&& firstVisibleItem + visibleItemCount >= totalItemCount) {
			loading = true;
			footerText.setText("正在加载...");
			if (refreshListener != null) {
				refreshListener.onLoadMore();
			}
		}
	}
}
