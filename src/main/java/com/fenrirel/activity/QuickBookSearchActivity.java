/*
 * Runs the quick-booking search screen. It shows recent searches from the local database and, for
 * a logged-in user, booking history fetched from the server, each capped at five rows. Suggestion
 * results arriving as "bizSuggest" are appended to suggestions, the list the adapter draws from. A
 * footer row is shown when a result is empty. The search history is rebuilt on every onResume, and
 * that rebuild sets noticeShown. onWindowFocusChanged reads noticeShown and shows a one-time
 * notice popup under the search box when there is no history. When a login screen returns with
 * request code 2, onActivityResult opens one of two detail screens for selectedBiz.
 */
package com.fenrirel.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrirel.R;
import com.fenrirel.adapter.BizSuggestAdapter;
import com.fenrirel.api.BizApi;
import com.fenrirel.api.LocalDatabase;
import com.fenrirel.api.OrderApi;
import com.fenrirel.app.MainApplication;
import com.fenrirel.core.ActionDispatcher;
import com.fenrirel.models.Biz;
import com.fenrirel.util.PrefUtils;

import java.util.ArrayList;
import java.util.List;

public class QuickBookSearchActivity extends BaseActivity implements
		ActionDispatcher {
	private Animation rotateAnim;
	private LayoutInflater inflater;
	private LinearLayout rootLayout;
	LinearLayout searchHistoryLayout;
	private LinearLayout bookHistoryLayout;
	TextView searchHistoryTitle;
	private TextView bookHistoryTitle;
	private TextView cancelView;
	EditText searchEdit;
	ImageView clearButton;
	ListView listView;
	private RelativeLayout bookHistoryRoot;
	View footerView;
	TextView footerNameView;
	BizSuggestAdapter suggestAdapter;
	private ImageView bookHistoryIcon;
	TextView clearSearchHistoryView;
	private PopupWindow noticePopup;
	String city;
	private LocalDatabase historyManager;
	private OrderApi historyRequester;
	BizApi bizSearcher;
	/**
	 * onSuccess only appends to this list, and the same list object is shared with suggestAdapter.
	 */
	List<Biz> suggestions = new ArrayList<Biz>();
	/**
	 * The value checked in onActivityResult. It shadows that method's parameter, which is why the
	 * comparison there uses this.requestCode.
	 */
	private final int requestCode = 2;
	/**
	 * While this is null, a returning login result opens nothing.
	 */
	Biz selectedBiz = null;
	/**
	 * True when the search history is empty, meaning the notice popup should be shown.
	 */
	private boolean noticeShown = false;

	@Override
	public void initViews() {
		inflateContent(R.layout.activity_quickbooksearch);
		setTitleBarLayout(R.layout.titlebar_quickbooksearch);
		inflater = getLayoutInflater();
		listView = (ListView) findViewById(R.id.activity_quickbooksearch_listview);
		footerView = inflater.inflate(
				R.layout.cell_quickbooksearch_listview, null);
		footerNameView = (TextView) footerView
				.findViewById(R.id.cell_quickbooksearch_list_bizname);
		// The footer is added before setAdapter is called in bindData, as ListView requires on
		// older platform versions.
		listView.addFooterView(footerView);
		rootLayout = (LinearLayout) findViewById(R.id.activity_quickbooksearch_linear_root);
		searchHistoryLayout = (LinearLayout) findViewById(R.id.activity_quickbooksearch_linear_searchistroy);
		bookHistoryLayout = (LinearLayout) findViewById(R.id.activity_quickbooksearch_linear_bookhistroy);
		searchHistoryTitle = (TextView) findViewById(R.id.activity_quickbooksearch_text_searchhistroy);
		bookHistoryTitle = (TextView) findViewById(R.id.activity_quickbooksearch_text_bookhistroy);
		clearSearchHistoryView = (TextView) findViewById(R.id.activity_quickbooksearch_clearsearchhistroy);
		cancelView = (TextView) findViewById(R.id.titlebar_quickbooksearch_cancle);
		searchEdit = (EditText) findViewById(R.id.titlebar_quickbooksearch_edit_search);
		clearButton = (ImageView) findViewById(R.id.titlebar_quickbooksearch_image_clear);
		bookHistoryRoot = (RelativeLayout) findViewById(R.id.relative_activity_quickbooksearch_bookhistroy);
		bookHistoryIcon = (ImageView) findViewById(R.id.image_activity_quickbooksearch_bookhistroy);
	}

	@Override
	public void initData() {
		rotateAnim = AnimationUtils.loadAnimation(this, R.anim.rotate);
		city = ((MainApplication) getApplication()).getCurrentCity();
		historyManager = LocalDatabase.getInstance(this);
		bizSearcher = new BizApi(this, this);
		historyRequester = new OrderApi(this, this);
		// The "islogin" preference decides whether booking history is requested at all. Logged-out
		// users never see that section.
		if (PrefUtils.getBoolean("islogin", false)) {
			bookHistoryRoot.setVisibility(View.VISIBLE);
			bookHistoryIcon.setVisibility(View.VISIBLE);
			// The rotating icon acts as a loading indicator until the "getHistorylist" success
			// stops and hides it.
			bookHistoryIcon.startAnimation(rotateAnim);
			historyRequester.loadHistory();
		} else {
			bookHistoryRoot.setVisibility(View.GONE);
		}
		suggestAdapter = new BizSuggestAdapter(this, suggestions);
	}

	@Override
	public void bindData() {
		listView.setAdapter(suggestAdapter);
	}

	@Override
	public void bindListeners() {
		listView.setOnItemClickListener(new QuickBookSearchItemClickListener(
				this));
		clearButton
				.setOnClickListener(new QuickBookSearchClearListener(this));
		searchEdit
				.addTextChangedListener(new QuickBookSearchTextWatcher(this));
		clearSearchHistoryView.setOnClickListener(new HideResultsListener(
				this));
		cancelView.setOnClickListener(new QuickBookFinishListener(this));

	}

	void saveSearchHistory(Biz biz) {
		// Entries are saved as kind 1, the same kind showSearchHistory reads and
		// clearSearchHistory deletes.
		historyManager.saveSearchHistory(biz.getName(), 1);
	}

	/**
	 * Each row gets a listener for its own Biz. This method adds rows without removing existing
	 * ones first.
	 */
	private void showBookHistory(ArrayList<Biz> list) {
		if (list.isEmpty()) {
			bookHistoryTitle.setVisibility(View.GONE);
		} else {
			// Shows at most five rows: the bound is the smaller of the list size and 5.
			for (int i = 0; i < (list.size() > 5 ? 5 : list.size()); i++) {
				Biz biz = list.get(i);
				View view = inflater.inflate(
						R.layout.cell_quickbooksearch_listview, null);
				TextView nameView = (TextView) view
						.findViewById(R.id.cell_quickbooksearch_list_bizname);
				view.setOnClickListener(new BizItemClickListener(this, biz));
				nameView.setText(biz.getName());
				bookHistoryLayout.addView(view);
				// A divider follows every shown row except the list's final element. So a list of
				// three gets two dividers, while a list of seven gets five rows and five dividers.
				if (i != list.size() - 1) {
					View divider = new View(this);
					divider.setBackgroundResource(R.drawable.quickbooksearch_listdivider);
					divider.setLayoutParams(new ViewGroup.LayoutParams(-1, 1));
					bookHistoryLayout.addView(divider);
				}
			}
		}
	}

	/**
	 * Rebuilt on every onResume. Old rows are removed first so returning to the screen does not
	 * duplicate them. Only history entries of kind 1 are read, the same kind saveSearchHistory
	 * writes and clearSearchHistory deletes.
	 */
	private void showSearchHistory() {
		searchHistoryLayout.removeAllViews();
		List<String> searchHistory = historyManager.getSearchHistory("", 1);

		if (!searchHistory.isEmpty()) {
			// These views are only switched to visible here. When the history is empty they keep
			// whatever visibility they already had.
			clearSearchHistoryView.setVisibility(View.VISIBLE);
			searchHistoryTitle.setVisibility(View.VISIBLE);
			searchHistoryLayout.setVisibility(View.VISIBLE);
			noticeShown = false;
		} else {
			// An empty history arms the notice popup that onWindowFocusChanged shows.
			noticeShown = true;
		}
		for (int i = 0; i < (searchHistory.size() > 5 ? 5 : searchHistory
				.size()); i++) {
			String historyItem = searchHistory.get(i);
			View view = inflater.inflate(
					R.layout.cell_quickbooksearch_listview, null);
			TextView nameView = (TextView) view
					.findViewById(R.id.cell_quickbooksearch_list_bizname);
			// Tapping a history row passes that row's text to FillTextListener.
			view.setOnClickListener(new FillTextListener(this, historyItem));
			nameView.setText(historyItem);
			searchHistoryLayout.addView(view);
			if (i != searchHistory.size() - 1) {
				View divider = new View(this);
				divider.setBackgroundResource(R.drawable.quickbooksearch_listdivider);
				divider.setLayoutParams(new ViewGroup.LayoutParams(-1, 1));
				searchHistoryLayout.addView(divider);
			}
		}
	}

	/**
	 * Deletes only the stored entries. The rows already on screen are not rebuilt by this method.
	 */
	final void clearSearchHistory() {
		historyManager.deleteSearchHistory(1);
	}

	@Override
	public void onSuccess(String action, Object result) {
		super.onSuccess(action, result);
		if (action.equals("getHistorylist")) {
			// The result must be an ArrayList of Biz for this cast to succeed.
			showBookHistory((ArrayList<Biz>) result);
			bookHistoryIcon.setVisibility(View.GONE);
			bookHistoryIcon.clearAnimation();
		} else if (action.equals("bizSuggest")) {
			List<Biz> bizs = (List<Biz>) result;
			// A non-empty result is appended and the footer hidden. An empty result shows the
			// footer and leaves the list as it was.
			if (!bizs.isEmpty()) {
				for (Biz r : bizs) {
					suggestions.add(r);
				}
				footerView.setVisibility(View.GONE);
			} else {
				footerView.setVisibility(View.VISIBLE);
			}
			suggestAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onStart(String action, Object result) {
		super.onStart(action, result);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// All four conditions must hold before anything opens: an OK result, a logged-in user,
		// request code 2, and a selected business.
		if (resultCode == RESULT_OK) {
			if (PrefUtils.getBoolean("islogin", false)) {
				if (requestCode == this.requestCode) {
					if (selectedBiz != null) {
						// Businesses that are bookable (isbook 1) or have a phone number go to the
						// quick-book detail screen, and the rest go to the restaurant detail
						// screen with their bid. getTel must not return null here.
						if (selectedBiz.getIsbook() == 1
								|| !selectedBiz.getTel().equals("")) {
							Intent intent = new Intent(this,
									QuickBookBizDetailActivity.class);
							Bundle bundle = new Bundle();
							bundle.putSerializable("biz", selectedBiz);
							intent.putExtras(bundle);
							this.startActivity(intent);
						} else {
							Intent intent = new Intent(this,
									RestuantDetailActivity.class);
							Bundle bundle = new Bundle();
							bundle.putSerializable("biz", selectedBiz);
							bundle.putString("bid", selectedBiz.getBid());
							intent.putExtras(bundle);
							startActivity(intent);
						}
					}
				}
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();
		showSearchHistory();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// The noticePopup null check limits the popup to one creation per activity instance, and
		// it appears only after focus is gained with an empty history.
		if (hasFocus && noticeShown && noticePopup == null) {
			View view = LayoutInflater.from(getApplicationContext()).inflate(
					R.layout.popwindow_quicknotice, null);
			int width = getWindowManager().getDefaultDisplay().getWidth();
			// The popup is half the screen width wide and five twelfths of it tall. For a
			// 720-pixel-wide screen that is 360 by 300.
			noticePopup = new PopupWindow(view, width / 2, width * 5 / 12);
			noticePopup.setOutsideTouchable(true);
			// A background drawable is set so that outside-touch dismissal takes effect.
			noticePopup.setBackgroundDrawable(new BitmapDrawable());
			noticePopup.showAsDropDown(searchEdit, 0, 0);
		}
	}

}
