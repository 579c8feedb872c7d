package com.fenrirel.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fenrirel.cell.SelectedMenuItemView;
import com.fenrirel.models.BizMenu;

import java.util.List;

/**
 * Rows of the dishes chosen so far, drawn with SelectedMenuItemView. The caller's list is kept by
 * reference, so edits to it need notifyDataSetChanged.
 */
public class SelectedMenuAdapter extends BaseAdapter {
	private Context context;
	private List<BizMenu> menus;

	public SelectedMenuAdapter(Context context, List<BizMenu> menus) {
		this.context = context;
		this.menus = menus;
	}

	@Override
	public int getCount() {
		return menus.size();
	}

	@Override
	public Object getItem(int position) {
		return menus.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SelectedMenuItemView view;
		if (convertView == null) {
			view = new SelectedMenuItemView(context);
			view.setTag(view);
			convertView = view;
		} else {
			view = (SelectedMenuItemView) convertView.getTag();
		}
		view.bindData(menus.get(position));
		return convertView;
	}
}
