/*
 * Lists orders as OrderItemView rows with grouped backgrounds. A lone row is rounded on all
 * corners, the first row on top, the last row on the bottom, and rows in between are square. Each
 * row is its own tag and is rebound on every call.
 */
package com.fenrirel.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fenrirel.R;
import com.fenrirel.models.Order;
import com.fenrirel.cell.OrderItemView;

import java.util.List;

public class OrderListAdapter extends BaseAdapter {

	private Context context;
	private List<Order> orders;

	public OrderListAdapter(Context context, List<Order> orders) {
		this.context = context;
		this.orders = orders;
	}

	@Override
	public int getCount() {
		return orders.size();
	}

	@Override
	public Object getItem(int position) {
		return this.orders.get(position);
	}

	@Override
	@SuppressWarnings("deprecation")
	public long getItemId(int position) {
		return position;
	}

	@Override
	@SuppressWarnings("deprecation")
	public View getView(int position, View convertView, ViewGroup parent) {
		OrderItemView view;
		if (convertView == null) {
			view = new OrderItemView(this.context);
			view.setTag(view);
			convertView = view;
		} else {
			view = (OrderItemView) convertView.getTag();
		}
		view.bindData(this.orders.get(position));

		// With four orders, position 0 gets the top shape, 1 and 2 the square shape, and 3 the
		// bottom shape. With two orders the nested checks cover positions 0 and 1. The background
		// is reapplied on every call because a recycled row keeps its old shape.
		if(orders.size()==1){
			//只有一项：四角圆角
			setItemBackground(convertView,R.drawable.list_round_selector);
		}else if(orders.size()==2){
			//正好有两项
			if(position==0){
				//上方圆角
				setItemBackground(convertView,R.drawable.list_top_selector);
			}else if(position==orders.size()-1){
				//下方圆角
				setItemBackground(convertView,R.drawable.list_bottom_selector);
			}
		}else{
			//超过2项：首项上方圆角，末项下方圆角，其余方角
			if(position==0){
				setItemBackground(convertView,R.drawable.list_top_selector);
			}else if(position==orders.size()-1){
				setItemBackground(convertView,R.drawable.list_bottom_selector);
			}else{
				setItemBackground(convertView,R.drawable.list_rect_selector);
			}
		}

		return convertView;
	}
	
	/**
	 * setBackgroundDrawable and getDrawable(int) are deprecated, hence the suppression.
	 */
	@SuppressWarnings("deprecation")
	private void setItemBackground(View view,int resId) {    
	    view.setBackgroundDrawable(context.getResources().getDrawable(resId));    
	}
}
