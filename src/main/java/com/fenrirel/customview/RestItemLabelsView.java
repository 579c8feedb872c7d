/*
 * Shows text labels in at most two rows inside an inflated menu layout, with a distance text
 * placed beside the second row. Each constructor fills the styling fields and then calls
 * initViews, which inflates the layout, finds the two row containers and the distance view, and
 * registers a pre-draw listener. setView stores the labels and distance text. Only when laidOut is
 * true does it copy the menu view's measured width into measuredWidth and call layoutLabels.
 * layoutLabels measures each label's text and fills row one, then row two, which is narrower when
 * the distance text takes space.
 */
package com.fenrirel.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrirel.R;
import com.fenrirel.util.DensityUtil;

import java.util.ArrayList;

@SuppressLint("NewApi")
public class RestItemLabelsView extends LinearLayout {
	/**
	 * Inflated child that holds both label rows and the distance view; setView reads its measured
	 * width.
	 */
	View menuView;
	
	/**
	 * Gap in pixels before each label that is not first in its row; it is applied as a left margin
	 * and also counted in the width estimate.
	 */
	private int itemSpacing;
	private int lineBottomMargin;

	private int labelPaddingLeft;
	private int labelPaddingRight;
	private int labelPaddingTop;
	private int labelPaddingBottom;
	private int labelTextColor;
	private int labelTextSize;

	/**
	 * 0 shows the distance view and 1 makes it invisible, and both subtract its width from row
	 * two. 2, the default, hides it and leaves row two at full width. Any other value keeps the
	 * visibility from the layout.
	 */
	private int restFarVisibility;
	private int restFarTextColor;
	private int restFarTextSize;

	private LinearLayout lineOneContainer;
	private LinearLayout lineTwoContainer;
	private TextView restFar;

	public RestItemLabelsView(Context context) {
		super(context);
		// Without attributes, each size is converted here from fixed dp or sp values, and these
		// match the defaults of the XML constructors.
		itemSpacing = DensityUtil.dp2px(context, 10);
		lineBottomMargin = DensityUtil.dp2px(context, 10);
		labelPaddingLeft = DensityUtil.dp2px(context, 8);
		labelPaddingRight = DensityUtil.dp2px(context, 8);
		labelPaddingTop = DensityUtil.dp2px(context, 2);
		labelPaddingBottom = DensityUtil.dp2px(context, 2);
		labelTextColor = context.getResources().getColor(
				R.color.common_font_black_two_color);
		labelTextSize = DensityUtil.sp2px(context, 14);
		restFarVisibility = 2;
		restFarTextColor = context.getResources().getColor(
				R.color.common_font_gray_color);
		restFarTextSize = DensityUtil.sp2px(context, 14);
		initViews();
	}

	public RestItemLabelsView(Context context, AttributeSet attrs) {
		super(context, attrs);

		// Indices 0 to 10 follow the attribute order in R.styleable.RestItemLabelsView, so that
		// order must not change.
		TypedArray typedArray = context.obtainStyledAttributes(attrs,
				R.styleable.RestItemLabelsView);
		itemSpacing = (int) typedArray.getDimension(0,
				DensityUtil.dp2px(context, 10));
		lineBottomMargin = (int) typedArray.getDimension(1,
				DensityUtil.dp2px(context, 10));
		labelPaddingLeft = (int) typedArray.getDimension(2,
				DensityUtil.dp2px(context, 8));
		labelPaddingRight = (int) typedArray.getDimension(3,
				DensityUtil.dp2px(context, 8));
		labelPaddingTop = (int) typedArray.getDimension(4,
				DensityUtil.dp2px(context, 2));
		labelPaddingBottom = (int) typedArray.getDimension(5,
				DensityUtil.dp2px(context, 2));
		labelTextColor = typedArray.getColor(6, this.getResources().getColor(
				R.color.common_font_black_two_color));
		labelTextSize = (int) typedArray.getDimension(7,
				DensityUtil.sp2px(context, 14));
		restFarVisibility = typedArray.getInt(8, 2);
		restFarTextColor = typedArray.getColor(9, context.getResources()
				.getColor(R.color.common_font_gray_color));
		restFarTextSize = (int) typedArray.getDimension(10,
				DensityUtil.sp2px(context, 14));
		typedArray.recycle();
		initViews();
	}

	public RestItemLabelsView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		// Reads the same eleven indices with the same defaults as the two-argument constructor;
		// defStyle goes only to the superclass.
		TypedArray typedArray = context.obtainStyledAttributes(attrs,
				R.styleable.RestItemLabelsView);
		itemSpacing = (int) typedArray.getDimension(0,
				DensityUtil.dp2px(context, 10));
		lineBottomMargin = (int) typedArray.getDimension(1,
				DensityUtil.dp2px(context, 10));
		labelPaddingLeft = (int) typedArray.getDimension(2,
				DensityUtil.dp2px(context, 8));
		labelPaddingRight = (int) typedArray.getDimension(3,
				DensityUtil.dp2px(context, 8));
		labelPaddingTop = (int) typedArray.getDimension(4,
				DensityUtil.dp2px(context, 2));
		labelPaddingBottom = (int) typedArray.getDimension(5,
				DensityUtil.dp2px(context, 2));
		labelTextColor = typedArray.getColor(6, this.getResources().getColor(
				R.color.common_font_black_two_color));
		labelTextSize = (int) typedArray.getDimension(7,
				DensityUtil.sp2px(context, 14));
		restFarVisibility = typedArray.getInt(8, 2);
		restFarTextColor = typedArray.getColor(9, context.getResources()
				.getColor(R.color.common_font_gray_color));
		restFarTextSize = (int) typedArray.getDimension(10,
				DensityUtil.sp2px(context, 14));
		typedArray.recycle();
		initViews();
	}

	/**
	 * Must run after all styling fields are set, because it applies the distance colour, size and
	 * visibility straight away.
	 */
	private void initViews() {
		// Inflated with no root and then added to this view, so the findViewById calls below can
		// reach its children.
		menuView=View
				.inflate(getContext(), R.layout.customview_rest_item_info_menu, null);
		addView(menuView);
		lineOneContainer = ((LinearLayout) findViewById(R.id.line_one_container));
		LayoutParams layoutParams = (LayoutParams) lineOneContainer
				.getLayoutParams();
		// The margin is set only if the inflated container already has layout params; otherwise
		// the gap between rows stays as the layout defines it.
		if (layoutParams != null) {
			layoutParams.bottomMargin = lineBottomMargin;
		}

		lineTwoContainer = ((LinearLayout) findViewById(R.id.line_two_container));

		restFar = ((TextView) findViewById(R.id.rest_far));
		restFar.setTextColor(restFarTextColor);
		restFar.setTextSize(TypedValue.COMPLEX_UNIT_PX, restFarTextSize);
		// Maps the attribute to View.VISIBLE (0), INVISIBLE (4) and GONE (8).
		switch (restFarVisibility) {
		case 0:
			restFar.setVisibility(0);
			break;
		case 1:
			restFar.setVisibility(4);
			break;
		case 2:
			restFar.setVisibility(8);
			break;
		}
		menuView.getViewTreeObserver().addOnPreDrawListener(new LabelsPreDrawListener(this));
		
	}

	/**
	 * 单个标签
	 */
	private void addLabel(LinearLayout addContainer, String content, boolean isTwo) {
		// Every label gets the same styling as the measuring TextView in layoutLabels, plus an end
		// ellipsis, so text too wide for its row is cut short instead of wrapped. isTwo marks a
		// label that follows another in the same row and gives it the itemSpacing left margin.
		TextView labelTV = new TextView(getContext());
		labelTV.setTextColor(labelTextColor);
		labelTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTextSize);
		labelTV.setSingleLine(true);
		labelTV.setEllipsize(TextUtils.TruncateAt.END);
		labelTV.setPadding(labelPaddingLeft,labelPaddingTop,labelPaddingRight,labelPaddingBottom);
		labelTV.setText(content);
		labelTV.setBackgroundResource(R.drawable.rest_menu_square_selector);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		if (isTwo) {
			layoutParams.setMargins(itemSpacing, 0, 0, 0);
		}
		addContainer.addView(labelTV, layoutParams);
	}

	/**
	 * Last values passed to setView; they are stored even while laidOut is false.
	 */
	ArrayList<String> labels;
	String restFarText;
	boolean laidOut;
	/**
	 * Pixel width of row one. At its default of 0, each row still gets exactly its first label,
	 * when there are at least two.
	 */
	int measuredWidth;
	/**
	 * 布局第一行，第二行
	 * @param labels
	 * @param restFarContent
	 */
	final void layoutLabels(ArrayList<String> labels, String restFarContent) {
		// When both are null the rows keep their earlier labels. A null list with distance text
		// still clears both rows and sets the text.
		if ((labels == null) && (restFarContent == null)) {
			return;
		}
		lineOneContainer.removeAllViews();
		lineTwoContainer.removeAllViews();

		// Never added to the layout; it only supplies a paint at the label text size, so measured
		// widths match the labels addLabel creates.
		TextView labelTV = new TextView(getContext());
		labelTV.setTextColor(labelTextColor);
		labelTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTextSize);
		labelTV.setSingleLine(true);
		labelTV.setPadding(labelPaddingLeft, labelPaddingTop, labelPaddingRight,
				labelPaddingBottom);
		float singleLineWidth = measuredWidth;
		float restFarTextWidth = restFar.getPaint().measureText(
				restFarContent == null ? "" : restFarContent);
		float lineTwoStartWidth = singleLineWidth;

		// Example: a 400 px row with 60 px of distance text, where 15 dp is 30 px at density 2,
		// leaves 310 px for row two; with visibility 2 it stays 400.
		lineTwoStartWidth -= (restFarVisibility == 0) || (restFarVisibility == 1) ? restFarTextWidth + DensityUtil
				.dp2px(getContext(), 15) : 0;
		
		Log.i("lgs","restFarTV"+ restFar.getPaint()
				.measureText(restFarContent + ""));
		
		TextPaint labelTVPaint = labelTV.getPaint();
		/**
		 * false 开始显示第二行布局
		 * true  显示第一行布局
		 */
		boolean flag = true;
		// Shared by both rows: it resets to 0 on the switch to row two, and 0 means the current
		// row has no label yet.
		float sumWidth = 0;
		/**
		 * 给布局添加 标签 数据
		 * 每一行中 sumWidth 累加 labelPaddingRight * 2 + labelWidth，非首个标签再加 itemSpacing
		 */
		for (int i = 0; labels != null && i < labels.size(); i++) {
			// Example with width 300, paddings 8, spacing 10 and three texts each 100 px wide: the
			// first gives 116, and the second needs 116+100+16+10=242, so it fits. The third would
			// need 368, more than 300, so it starts row two with sumWidth 116.
			float labelWidth = labelTVPaint.measureText(labels.get(i));
			if (flag) {
				if (sumWidth == 0) {
					addLabel(lineOneContainer, labels.get(i), false);
					sumWidth += labelPaddingRight * 2 + labelWidth;
				} else if (sumWidth + labelWidth + labelPaddingRight * 2+ itemSpacing <= singleLineWidth) {
					addLabel(lineOneContainer, labels.get(i), true);
					sumWidth += labelPaddingRight * 2 + labelWidth + itemSpacing;
				} else {
					// The overflowing label is not dropped: with flag now false, the block below
					// places it first in row two during this same iteration.
					sumWidth = 0;
					flag = false;
				}
			}
			// In row two, labels that do not fit are skipped but the loop goes on, so a later,
			// shorter label can still be placed; there is no third row.
			if (!flag) {
				if (sumWidth == 0) {
					addLabel(lineTwoContainer, labels.get(i), false);
					sumWidth += labelPaddingRight * 2 + labelWidth;
				} else if (sumWidth + labelWidth + labelPaddingRight * 2+ itemSpacing <= lineTwoStartWidth) {
					addLabel(lineTwoContainer, labels.get(i), true);
					sumWidth += labelPaddingRight * 2 + labelWidth + itemSpacing;
				}
			}
		}

		// Null distance text clears the view instead of keeping the old text.
		restFar.setText(restFarContent == null ? "" : restFarContent);
	}
	

	public void setView(ArrayList<String> labels,String restFarText){
		this.labels=labels;
		this.restFarText=restFarText;
		// Each new call rebuilds both rows, since layoutLabels removes all earlier labels first.
		if (laidOut) {
			measuredWidth=menuView.getMeasuredWidth();
			layoutLabels(labels, restFarText);
		}
	}
	
	

	
}
