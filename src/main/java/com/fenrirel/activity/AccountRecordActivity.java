/*
 * Lists the records returned by the withdraw-list request. initData creates the UserApi and the
 * adapter, then requests the first batch. The UserApi callbacks for the "withdrawlist" action fill
 * the shared records list and set the empty view's state and visibility. bindData relies on
 * initData having built the adapter already.
 */
package com.fenrirel.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.fenrirel.R;
import com.fenrirel.adapter.AccountRecordAdapter;
import com.fenrirel.api.UserApi;
import com.fenrirel.customview.ListViewEmptyView;
import com.fenrirel.models.UserAccountRecord;

import java.util.ArrayList;
import java.util.List;

public class AccountRecordActivity extends BaseActivity{
	private ListView listView;
	private LinearLayout backButton;

	private AccountRecordAdapter recordAdapter;
	ListViewEmptyView emptyView;
	UserApi recordRequest;
	int pageSize=20;
	/**
	 * Never assigned here, so the request in initData asks for page 0 with 20 items.
	 */
	int page;
	private List<UserAccountRecord> records=new ArrayList<UserAccountRecord>();
	
	//数据获取
	@Override
	public void onSuccess(String action,Object message) {
		super.onSuccess(action, message);
		if(action.equals("withdrawlist")){
			List<UserAccountRecord> list=(List<UserAccountRecord>)message;
			// An empty result adds nothing and sets the empty view to state 1.
			// notifyDataSetChanged runs for every successful action, not just this one.
			if(!list.isEmpty()){
				records.addAll(list);
			}else{
				emptyView.switchStat(1);
			}
		}
		recordAdapter.notifyDataSetChanged();
	}

	@Override
	public void onFinish(String action, Object message) {
		super.onFinish(action, message);
		if(action.equals("withdrawlist")){
			// Visibility follows the adapter's count once the request ends, so the empty view
			// hides after at least one record has arrived.
			if(recordAdapter.getCount()==0){
				emptyView.setVisibility(View.VISIBLE);
			}else{
				emptyView.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onError(String action, Object message){
		super.onError(action, message);
		if(action.equals("withdrawlist")){
			emptyView.switchStat(2);
		}
	}


	@Override
	public void initViews() {
		inflateContent(R.layout.activity_accountrecord);
		setTitleBarLayout(R.layout.titlebar_accountrecord_activity);
		listView=(ListView) findViewById(R.id.listview_activity_accountrecord);
		backButton=(LinearLayout) findViewById(R.id.linear_title_accountrecord_back);
		emptyView=(ListViewEmptyView) findViewById(R.id.EmptyView_activity_accountrecord);
	}

	@Override
	public void initData() {
		recordRequest=new UserApi(this,this);
		recordAdapter=new AccountRecordAdapter(this,records);
		recordRequest.loadWithdrawList(page,pageSize);
		// State 0 shows while the request is in flight; the callbacks then move it to 1 on an
		// empty result or 2 on an error.
		emptyView.setVisibility(View.VISIBLE);
		emptyView.switchStat(0);
	}

	@Override
	public void bindData() {
		listView.setAdapter(recordAdapter);
	}

	@Override
	public void bindListeners() {
		backButton.setOnClickListener(new AccountRecordBackClickListener(this));
		emptyView.setonReloadListener(new AccountRecordRefreshListener(this));
		
	}
}
