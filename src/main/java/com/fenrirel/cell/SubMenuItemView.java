/*
 * Row for one dish in the ordering menu: shows name, discounted price, ordered count, picture and
 * two flag icons, and hosts the add and minus buttons. The four-argument bindData stores the dish,
 * listener and row positions in package-private fields. AddClickListener, MinusClickListener and
 * EmptyAddClickListener read these fields on click to change the count and notify the listener.
 */
package com.fenrirel.cell;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrirel.R;
import com.fenrirel.adapter.SectionClickListener;
import com.fenrirel.image.ImageLoaderHelper;
import com.fenrirel.models.BizMenu;

public class SubMenuItemView extends CellView {

	private TextView nameText, priceText, countText;
	private ImageView emptyAddButton, addButton, minusButton, recommendIcon, hasPicIcon;
	private LinearLayout actionLayout;
	private ImageView imageView;
	
	/**
	 * These must be set through the four-argument bindData before any button is clicked, since the
	 * handlers read menu and listener directly.
	 */
	BizMenu menu;
	SectionClickListener listener;
	int groupPosition, childPosition; 
	
	public SubMenuItemView(Context context) {
		super(context);
	}

	public SubMenuItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void bindData(BizMenu menu, SectionClickListener listener, int groupPosition, int childPosition) {
		this.menu = menu;
		this.listener = listener;
		this.groupPosition = groupPosition;
		this.childPosition = childPosition;
		// The stored menu is the same object the display is built from, so counts changed by the
		// handlers land in it.
		bindData(menu);
	}
	
	public void bindData(Object data) {
		BizMenu menu = (BizMenu)data;
		nameText.setText((new StringBuilder(String.valueOf(menu.getName()))).append("  ")
				.append(menu.getMakename()).append("  ").append(menu.getStandardname()).toString());
		priceText.setText("￥" + menu.getDiscountprice());
		
		// A count of 0 hides the action layout and shows only the single add button; any other
		// count shows the action layout and hides that button.
		if(menu.getCount()==0){
			actionLayout.setVisibility(View.GONE);
			emptyAddButton.setVisibility(View.VISIBLE);
		} else { 
			actionLayout.setVisibility(View.VISIBLE);
			emptyAddButton.setVisibility(View.GONE);
		}
		
		countText.setText(""+menu.getCount());
		
		// The picture marker shows only when picsrc exists with a non-empty prefix.
		if(menu.getPicsrc()!=null && !TextUtils.isEmpty(menu.getPicsrc().getPrefix())) {
			hasPicIcon.setVisibility(View.VISIBLE);
		} else {
			hasPicIcon.setVisibility(View.GONE);
		}
		// isbranddish is checked for null before comparing; only 1 shows the recommend icon.
		if(menu.getIsbranddish()!=null && menu.getIsbranddish()==1){
			recommendIcon.setVisibility(View.VISIBLE);
		}else{
			recommendIcon.setVisibility(View.GONE);
		}
		
		// Without picsrc the image view is cleared, so a reused row does not keep its earlier
		// image.
		if(menu.getPicsrc()!=null){
		  ImageLoaderHelper.getInstance(context).displayImage(imageView, menu.getPicsrc().getPicUrlwithSizePattern("dishmiddle"));		
		} else {
			imageView.setImageDrawable(null);
		}
	}

	@Override
	protected void initView() {
		setcontent(R.layout.cell_ordermenu_sublistviewitem);
		
		nameText = (TextView)findViewById(R.id.text_cell_ordermenu_sublistview_item_name);
		priceText = (TextView)findViewById(R.id.text_cell_ordermenu_sublistview_item_price);
		countText = (TextView)findViewById(R.id.text_cell_ordermenu_sublistview_item_count);
		emptyAddButton = (ImageView)findViewById(R.id.img_cell_ordermenu_sublistview_item_emptyadd);
		addButton = (ImageView)findViewById(R.id.img_cell_ordermenu_sublistview_item_add);
		minusButton = (ImageView)findViewById(R.id.img_cell_ordermenu_sublistview_item_minus);
		recommendIcon = (ImageView)findViewById(R.id.img_cell_ordermenu_sublistview_item_recommend);
		hasPicIcon = (ImageView)findViewById(R.id.img_cell_ordermenu_sublistview_item_haspic);
		actionLayout = (LinearLayout)findViewById(R.id.linear_cell_ordermenu_sublistview_item_action);
		imageView = (ImageView)findViewById(R.id.image_cell_ordermenu_sublistview_item_img);
		
		
		// Each handler is created once per view and keeps a reference to it, so it acts on
		// whichever dish was bound last; the handlers change the count but do not redraw this row.
		addButton.setOnClickListener(new AddClickListener(this));
		minusButton.setOnClickListener(new MinusClickListener(this));
		emptyAddButton.setOnClickListener(new EmptyAddClickListener(this));
	}
	
}
