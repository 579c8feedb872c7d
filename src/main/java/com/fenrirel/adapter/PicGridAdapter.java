/*
 * Shows pictures in a grid of square cells. Each cell is inflated from a single-image layout and
 * filled with the picture's "userbig" size URL through the shared image loader. The ImageView is
 * stored as the cell tag, so a recycled cell reuses it directly.
 */
package com.fenrirel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.fenrirel.R;
import com.fenrirel.image.ImageLoaderHelper;
import com.fenrirel.models.Pic;

import java.util.ArrayList;
import java.util.List;

public class PicGridAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private List<Pic> pics=new ArrayList<Pic>();
	private int cellSize;
	public PicGridAdapter(Context context, List<Pic> pics,int cellSize) {
		
		this.pics = pics;
		this.context = context;
		this.cellSize=cellSize;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return pics.size();
	}

	@Override
	public Object getItem(int position) {
		return this.pics.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView holder;
	
		if (convertView == null) {
			holder = new ImageView(context);
			convertView =inflater.inflate(R.layout.single_imageview_item_layout, null);
			holder=(ImageView)convertView.findViewById(R.id.image_singel);
			
			

			// Square cells of cellSize pixels, set only when a cell is first inflated; recycled
			// cells keep the size they were given.
			convertView.setLayoutParams(new AbsListView.LayoutParams(cellSize,
					cellSize));
			convertView.setTag(holder);
		} else {
			holder = (ImageView)convertView.getTag();
		}
		// The load runs on every bind, so a recycled cell is pointed at the picture for its new
		// position.
		ImageLoaderHelper.getInstance(context).displayImage(holder,pics.get(position).getPicUrlwithSizePattern("userbig"));
		return convertView;
	}

}
