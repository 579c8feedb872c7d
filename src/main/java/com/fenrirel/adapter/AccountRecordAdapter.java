package com.fenrirel.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fenrirel.cell.AccountRecordCell;
import com.fenrirel.models.UserAccountRecord;

import java.util.List;

/**
 * Withdrawal records, one AccountRecordCell each. It reads the caller's list, so a change to the
 * list needs a notify.
 */
public class AccountRecordAdapter extends BaseAdapter {

	private List<UserAccountRecord> records;
	private Context context;

	public AccountRecordAdapter(Context context, List<UserAccountRecord> records) {
		this.context = context;
		this.records = records;
	}

	@Override
	public int getCount() {
		return records.size();
	}

	@Override
	public Object getItem(int position) {
		return records.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AccountRecordCell cell;
		if (convertView == null) {
			cell = new AccountRecordCell(context);
			convertView = cell;
		} else {
			cell = (AccountRecordCell) convertView;
		}
		cell.bindData(records.get(position));
		return convertView;
	}

}
