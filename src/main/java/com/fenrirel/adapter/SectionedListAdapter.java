/*
 * Feeds a pinned-header list with menu sections. Each section's items come from the matching inner
 * list of children, and its header title comes from the "name" value of the matching groups map.
 * Item rows are SubMenuItemView and headers are SubMenuSectionView, each its own tag. Every item
 * is bound with the click listener and its group and child positions.
 */
package com.fenrirel.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.fenrirel.customview.PinnedHeaderListView.PinnedHeaderListView;
import com.fenrirel.models.BizMenu;
import com.fenrirel.cell.SubMenuItemView;
import com.fenrirel.cell.SubMenuSectionView;

import java.util.List;
import java.util.Map;

public class SectionedListAdapter extends PinnedHeaderListView.PinnedHeaderSectionAdapter{

	private List<Map<String,Object>> groups;
	private List<List<BizMenu>> children;
	
	private Context context;
	private SectionClickListener listener;
	
	public SectionedListAdapter(Context context,List<Map<String,Object>> groups,List<List<BizMenu>> children) {
		this.context=context;
		this.groups=groups;
		this.children=children;
	}

	@Override
	public int getSectionCount() {
		// The section count comes from children, so groups needs at least as many entries or
		// getSectionHeaderView throws.
		return children.size();
	}

	@Override
	public int getCountForSection(int groupPosition) {
		return children.get(groupPosition).size();
	}

	@Override
	public Object getItem(int groupPosition, int childPosition) {
		return children.get(groupPosition).get(childPosition);
	}

	@Override
	public long getItemId(int groupPosition, int childPosition) {
		// Every item reports id 0, so ids cannot tell items apart.
		return 0;
	}

	@Override
	public View getItemView(int groupPosition, int childPosition,
			 View convertView, ViewGroup parent) {
		SubMenuItemView view;
		if(convertView==null){
			view=new SubMenuItemView(context);
			view.setTag(view);
			convertView=view;
		}else{
			view=(SubMenuItemView)convertView.getTag();
		}
		view.bindData(children.get(groupPosition).get(childPosition),listener,groupPosition,childPosition);
	
		return convertView;
	}

	

	@Override
	public View getSectionHeaderView(int groupPosition, View convertView,
			ViewGroup parent) {
		SubMenuSectionView view;
		if(convertView==null){
			view=new SubMenuSectionView(context);
			view.setTag(view);
			convertView=view;
		}else{
			view=(SubMenuSectionView)convertView.getTag();
		}
		view.bindData(groups.get(groupPosition).get("name"));
		return convertView;
	}

	/**
	 * The listener is handed to each item only when it is bound. Rows bound before this call keep
	 * the earlier value, possibly null, until they are rebound.
	 */
	public void setListener(SectionClickListener listener){
		this.listener=listener;
	}

	


}
