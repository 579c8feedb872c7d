/*
 * Shows invitation card pictures in a horizontal list. Each card's picture is loaded at the
 * "dishmiddle" size into a square image, with a selection frame image stacked over it. One
 * position, set through setSelectedPosition and read back with getSelectedPosition, shows the
 * highlighted frame, and all others show the plain one. Views come back through an
 * InvitationCardHolder tag, and sizes are reapplied on every bind.
 */
package com.fenrirel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.fenrirel.R;
import com.fenrirel.customview.hlistview.widget.HListLayoutParams;
import com.fenrirel.image.ImageLoaderHelper;
import com.fenrirel.models.Invitationcardarr;

import java.util.ArrayList;
import java.util.List;

public class InvitationCardAdapter extends BaseAdapter {

	private List<Invitationcardarr> cards = new ArrayList<Invitationcardarr>();
	private Context context;
	private int cellSize;
	/**
	 * Starts at -1, which matches no card.
	 */
	private int selectedPosition=-1;//当前选中的位置

	public InvitationCardAdapter(Context context,
			List<Invitationcardarr> cards, int cellSize) {
		this.context = context;
		this.cards = cards;
		this.cellSize = cellSize;
	}

	public int getSelectedPosition() {
		return selectedPosition;
	}

	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
	}

	@Override
	public int getCount() {
		return cards.size();
	}

	@Override
	public Object getItem(int position) {
		return cards.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		InvitationCardHolder holder;
		if (convertView == null) {
			holder = new InvitationCardHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.cell_ordersucessimage_hlistview, null);
			holder.image = (ImageView) convertView
					.findViewById(R.id.image_ordersucess_cell);
			holder.selectImage = (ImageView) convertView
					.findViewById(R.id.image_ordersucess_cell_select);
			convertView.setTag(holder);
		} else {
			holder = (InvitationCardHolder) convertView.getTag();
		}
		ImageLoaderHelper.getInstance(context).displayImage(holder.image,cards.get(position).getPicsrc().getPicUrlwithSizePattern("dishmiddle"));
		
		if (selectedPosition == position) {
			holder.selectImage
					.setBackgroundResource(R.drawable.ordersucess_card_back_on);
		} else {
			holder.selectImage
					.setBackgroundResource(R.drawable.ordersucess_card_back);
		}
		// The image's existing params object is reused and also handed to selectImage. Both views
		// therefore share one instance and stay the same cellSize square.
		ViewGroup.LayoutParams layoutParams = holder.image.getLayoutParams();
		layoutParams.width = cellSize;
		layoutParams.height = cellSize;
		holder.image.setLayoutParams(layoutParams);
		holder.selectImage.setLayoutParams(layoutParams);
		// The cell is 10 pixels wider than the picture: cellSize 100 gives a 110 by 100 cell,
		// leaving 10 extra pixels beside each picture.
		convertView.setLayoutParams(new HListLayoutParams(cellSize + 10,
				cellSize));
		return convertView;
	}

}
