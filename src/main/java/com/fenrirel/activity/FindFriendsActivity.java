/*
 * Finds which phone contacts are registered users. initData reads the contacts from the local
 * database, pulls one mobile number from each with a regex, and sends the numbers comma-joined to
 * checkPhonesExist. onSuccess pairs the reply with allContacts by index and fills matchedUsers,
 * the adapter's list. A "followUser" reply updates one row at the index stored in
 * MainApplication.pendingCount. The empty view tracks loading (state 0), no result (1) and error
 * (2).
 */
package com.fenrirel.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.fenrirel.R;
import com.fenrirel.adapter.UserExistAdapter;
import com.fenrirel.api.LocalDatabase;
import com.fenrirel.api.UserApi;
import com.fenrirel.app.MainApplication;
import com.fenrirel.customview.ListViewEmptyView;
import com.fenrirel.customview.SlideTip;
import com.fenrirel.models.UserExist;
import com.fenrirel.util.AppLogger;
import com.fenrirel.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FindFriendsActivity extends BaseActivity {
	UserApi contactUploader;
	private ListView friendsList;
	String phoneNumbers;
	/**
	 * Holds only contacts whose number matched, in the same order as the numbers sent. onSuccess
	 * relies on the reply having that order.
	 */
	private List<UserExist> allContacts=new ArrayList<UserExist>();
	private UserExistAdapter friendsAdapter;
	private LinearLayout backLayout;
	ListViewEmptyView emptyView;
	List<UserExist> matchedUsers = new ArrayList<UserExist>();
	
	@Override
	public void onSuccess(String type, Object result) {
		super.onSuccess(type, result);
		// Reply i describes allContacts entry i. Registered users with reverse "0" go first,
		// unregistered contacts second, and reverse "1" or "2" last. Registered users with reverse
		// "-1" or any other value are left out.
		if (type.equals("multiPhoneExist")) {
			// 获取电话号码本成功
			List<UserExist> userexistMap = (List<UserExist>) result;
			if (!userexistMap.isEmpty()) {
				List<UserExist> userExists = new ArrayList<UserExist>();
				List<UserExist> userNoexists = new ArrayList<UserExist>();
				List<UserExist> userNoexistsPn = new ArrayList<UserExist>();
				for (int i = 0; i < userexistMap.size(); i++) {
					allContacts.get(i).setIsexist(userexistMap.get(i).getIsexist());
					allContacts.get(i).setUid(userexistMap.get(i).getUid());
					allContacts.get(i).setReverse(userexistMap.get(i).getReverse());
					if ("1".equals(allContacts.get(i).getIsexist())) {
						if ("0".equals(allContacts.get(i).getReverse())) {
							userNoexistsPn.add(allContacts.get(i));
						} else if ("1".equals(allContacts.get(i).getReverse()) || "2".equals(allContacts.get(i).getReverse())) {
							userExists.add(allContacts.get(i));
						} else if ("-1".equals(allContacts.get(i).getReverse())) {
							
						}
					} else {
						userNoexists.add(allContacts.get(i));
					}
				}
				matchedUsers.addAll(userNoexistsPn);
				matchedUsers.addAll(userNoexists);
				matchedUsers.addAll(userExists);
				emptyView.setVisibility(View.GONE);
			} else {
				// 根据本地电话没有查询到对应美食家
				emptyView.switchStat(1);
			}
		} else if (type.equals("followUser")){
			// The returned relation value replaces the one on the row at pendingCount. A null
			// result leaves that row as it was.
			String reverse = (String) result;
			if (reverse != null) {
				matchedUsers.get(((MainApplication)getApplication()).pendingCount).setReverse(reverse);
			}
		}
		// Runs for every success type, including those this class does not handle.
		friendsAdapter.notifyDataSetChanged();
	}

	@Override
	public void onStart(String type, Object result) {
		super.onStart(type, result);
		// While a request runs, the empty view is shown only if there are no rows yet.
		if (type.equals("multiPhoneExist") || type.equals("followUser")) {
			if(friendsAdapter.getCount()==0){
				emptyView.setVisibility(View.VISIBLE);
			}else {
				emptyView.setVisibility(View.GONE);
			}
		}
	}
	
	@Override
	public void onError(String type, Object result) {
		super.onError(type, result);
		// 获取电话号码本发生错误
		if (type.equals("multiPhoneExist")) {
			emptyView.switchStat(2);
		}
		
		if (type.equals("followUser")) {
			emptyView.switchStat(2);
		}
	}
	
	@Override
	public void onFinish(String type, Object result) {
		super.onFinish(type, result);
		if (type.equals("followUser")) {
		}
	}
	
	@Override
	public void initViews() {
		inflateContent(R.layout.activity_findfriends);
		friendsList=(ListView)findViewById(R.id.listview_activity_findfriends);
		setTitleBarLayout(R.layout.titlebar_findfriend_activity);
		backLayout=(LinearLayout)findViewById(R.id.linear_title_selectcityactivity_back);
		emptyView = (ListViewEmptyView) findViewById(R.id.EmptyView_activity_findfriends);
	}

	@Override
	public void initData() {
		// The empty view starts visible in state 0 until the check finishes or no numbers are
		// found.
		emptyView.setVisibility(View.VISIBLE);
		emptyView.switchStat(0);
		contactUploader = new UserApi(FindFriendsActivity.this, this);
		friendsAdapter = new UserExistAdapter(this,matchedUsers,contactUploader);
		
		// 本地数据库的电话通讯录
		List<Map<String, String>> contactsMaps = LocalDatabase.getInstance(
				FindFriendsActivity.this).getContacts();

		if (!contactsMaps.isEmpty()) {
			StringBuffer pnBuffer = new StringBuffer();
			// Matches 11 digits: a 1, then a digit from the class, then nine more. find searches
			// anywhere in the string, so "+86 138-0000-0000" is cleaned to "+8613800000000" and
			// yields "13800000000".
			Pattern p = Pattern.compile("[1][3,4,5,7,8][0-9]{9}"); // 正则表达式
			Matcher m;
			for (Map<String, String> map : contactsMaps) {
				// Every contact map must carry "num"; dashes and spaces are removed before
				// matching.
				String mobileNo = map.get("num").replaceAll("-", "").replaceAll(" ", "");
				AppLogger.log(null, "-----"+map.get("name"));
				m = p.matcher(mobileNo);
				if (m.find()) {
					String pnumber = mobileNo.substring(m.start(), m.end());
					UserExist uExist=new UserExist();
					uExist.setName(map.get("name"));
					uExist.setPhone(pnumber);
					allContacts.add(uExist);
					pnBuffer.append(pnumber).append(",");
				} 
			}
			// Drops the trailing comma, so "a,b," becomes "a,b". If no number matched, the buffer
			// is empty and the same tip and state 1 are shown as for an empty contact table.
			phoneNumbers = pnBuffer.toString();
			if (!phoneNumbers.equals("")) {
				phoneNumbers = phoneNumbers.substring(0, phoneNumbers.length() - 1);
				contactUploader.checkPhonesExist(phoneNumbers);
			} else {
				new SlideTip(FindFriendsActivity.this, "没有联系人或您不允许获取联系人",
						DensityUtil.dp2px(FindFriendsActivity.this, 48), 1500).show().setStyle(1);
				emptyView.switchStat(1);
			}
		} else {
			new SlideTip(FindFriendsActivity.this, "没有联系人或您不允许获取联系人",
					DensityUtil.dp2px(FindFriendsActivity.this, 48), 1500).show().setStyle(1);
			emptyView.switchStat(1);
		}
	}

	@Override
	public void bindData() {
		friendsList.setAdapter(friendsAdapter);
	}

	@Override
	public void bindListeners() {
		friendsList.setOnItemClickListener(new FindFriendsItemClickListener(this));
		backLayout.setOnClickListener(new FindFriendsBackClickListener(this));
		emptyView.setonReloadListener(new FindFriendsResetListener(this));
	}

}
