/*
 * Lists recommended items as PhotoAlbumItemView rows whose height is fixed once from the screen
 * width. Each row is its own tag and is resized and rebound on every call.
 */
package com.fenrirel.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.fenrirel.models.Bizrecommend;
import com.fenrirel.util.DensityUtil;
import com.fenrirel.cell.PhotoAlbumItemView;

import java.util.List;

public class RecommendAdapter extends BaseAdapter {
	
	private List<Bizrecommend> items;
	private Context context;
	private int itemWidth;
	
	public RecommendAdapter(Context context,List<Bizrecommend> items) {
		this.items=items;
		this.context=context;
		WindowManager wm=(WindowManager)context.getSystemService(Context.WINDOW_SERVICE);  
		// Half the screen width less 3dp, using integer division. On a 1080-pixel-wide screen
		// where 3dp converts to 9 pixels, this gives (1080 - 9) / 2 = 535. The value is computed
		// only here, once per adapter.
		this.itemWidth=(wm.getDefaultDisplay().getWidth()-DensityUtil.dp2px(context, 3.0F))/2;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PhotoAlbumItemView view;
		if(convertView==null){
			view=new PhotoAlbumItemView(this.context);
			view.setTag(view);
			convertView=view;
		}else{
			view=(PhotoAlbumItemView)convertView.getTag();
		}
		convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, this.itemWidth));
		view.bindData(this.items.get(position));
		return convertView;
	}

}
