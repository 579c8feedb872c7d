/*
 * Shows brand logos in a grid: each cell inflates a layout holding one ImageView and loads the
 * brand's logo at the "middle" size through the shared image loader. The ImageView is kept as the
 * cell's tag, so a recycled cell skips the lookup.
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
import com.fenrirel.models.BizBrand;

import java.util.ArrayList;
import java.util.List;

public class BrandGridAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private List<BizBrand> brands=new ArrayList<BizBrand>();
	private int cellSize;
	public BrandGridAdapter(Context context, List<BizBrand> brands,int cellSize) {
		this.context = context;
		this.brands = brands;
		this.cellSize=cellSize;
		this.inflater = LayoutInflater.from(this.context);
	}

	@Override
	public int getCount() {
		return brands.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the brand, so callers that need the brand must index
		// the list they passed in.
		return position;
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
			convertView =inflater.inflate(R.layout.activity_reservation_item_grid, null);
			holder=(ImageView)convertView.findViewById(R.id.iv_image);
			
			

			// Integer math sets the height: cellSize 150 gives a 150 by 120 cell, and 101 gives
			// 101 by 80. The size is set only on first inflation, so recycled cells keep it.
			convertView.setLayoutParams(new AbsListView.LayoutParams(cellSize,
					cellSize*4/5));
			convertView.setTag(holder);
		} else {
			holder = (ImageView)convertView.getTag();
		}
		ImageLoaderHelper.getInstance(context).displayImage(holder,brands.get(position).getLogopicsrc().getPicUrlwithSizePattern("middle"));
		return convertView;
	}

}
