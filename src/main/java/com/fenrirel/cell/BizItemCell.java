/*
 * Renders one business row with its name, distance, a small icon and a wrapping group of text
 * labels. bindData builds the labels from average cost, grade, business zone and cuisine tag in
 * that order. addLabels then replaces the group's children with them, so labels from an earlier
 * bound item never remain. The two-argument bindData override does nothing.
 */
package com.fenrirel.cell;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrirel.R;
import com.fenrirel.customview.WrapViewGroup;
import com.fenrirel.image.ImageLoaderHelper;
import com.fenrirel.models.Biz;
import com.fenrirel.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class BizItemCell extends CellView
{

	private ImageView bizIconView;
	private TextView nameText;
	private TextView distanceText;
	private WrapViewGroup labelGroup;
	

	public BizItemCell(Context context)
	{
		super(context);
	}

	public BizItemCell(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}


	/**
	 * Removes all existing children first, then adds one styled TextView per string in list order;
	 * an empty list leaves the group empty.
	 */
	private void addLabels(List<String> labels)
	{
		labelGroup.removeAllViews();
		for (String string : labels)
		{
			TextView textView = new TextView(context);
			textView.setText(string);
			textView.setTextSize(14.0f);
			textView.setTextColor(getResources().getColor(R.color.common_font_black_two_color));
			// These padding values are raw pixels, not dp, so the label size differs across screen
			// densities.
			textView.setPadding(10, 3, 10, 3);
			textView.setBackgroundResource(R.drawable.rest_menu_square_white_bg_selector);
			labelGroup.addView(textView);
		}
	}

	@Override
	public void bindData(int i, Object data)
	{
		
	}

	@Override
	public void bindData(Object data)
	{
		Biz biz = (Biz) data;
		nameText.setText(biz.getName());
		String distantStr = "";
		// A distance is shown only when it is present and not "-1"; every other case sets an empty
		// string, which also clears the distance of a reused row.
		if (!TextUtils.isEmpty(biz.getDis()))
		{
			if (!"-1".equals(biz.getDis()))
			{
				distantStr = CommonUtils.formatDistance(biz.getDis());
			}
		}
		distanceText.setText(distantStr);
		List<String> labels = new ArrayList<String>();
		// A zero average cost or grade counts as absent and adds no label; a grade of 4 adds the
		// fixed prefix followed by "4".
		if (biz.getBizaveragecost() != 0)
		{
			labels.add("人均：" + biz.getBizaveragecost());
		}
		if (biz.getGrade() != 0)
		{
			labels.add("好评" + biz.getGrade());
		}

		// A null or empty business zone, and below a null or empty cuisine tag, add no label.
		if(biz.getBusinesszone() !=null && !biz.getBusinesszone().equals("")){
			labels.add(biz.getBusinesszone());
		}

		if(biz.getTagcuisine() !=null && !biz.getTagcuisine().equals(""))
		{
			labels.add(biz.getTagcuisine());
		}

		addLabels(labels);
		
		// The icon uses the "bizsmall" size pattern and shows nodata_defult as a placeholder while
		// it loads.
		ImageLoaderHelper.getInstance(context).displayImageWithPlaceholder(bizIconView, biz.getPicsrc().getPicUrlwithSizePattern("bizsmall"), R.drawable.nodata_defult);
	}

	@Override
	protected void initView()
	{
		setcontent(R.layout.cell_foodmenorysegment_section);
		bizIconView = (ImageView) findViewById(R.id.cell_foodmenorysegment_section_biz_icon_iv);
		nameText = (TextView)findViewById(R.id.cell_foodmenorysegment_section_biz_name_tv);
		labelGroup = (WrapViewGroup)findViewById(R.id.cell_foodmenorysegment_section_label_wrapviewgroup);
		distanceText = (TextView)findViewById(R.id.cell_foodmenorysegment_section_biz_distants_tv);
	}

}
