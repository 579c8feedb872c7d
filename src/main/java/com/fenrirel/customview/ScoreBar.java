/*
 * Builds a horizontal row of star ImageViews that shows a score. The constructors set the star
 * count, three drawables and the star size, either from defaults or from XML. layoutImages then
 * creates the stars with the base image and records them in starViews. setNum resets every star to
 * the base image and lights the first ones, and the Double version can mark a fractional last star
 * with the empty image. setMax rebuilds the row for a new count.
 */
package com.fenrirel.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fenrirel.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义评分控件，快捷生成水平分值显示的view
 */
public class ScoreBar extends LinearLayout {

	private int starCount  = 5;  // 星星的数量
	private List<ImageView> starViews  = new ArrayList<ImageView>();

	private int filledStarRes  = android.R.drawable.btn_star_big_on;  // 默认亮星
	private int emptyStarRes  = android.R.drawable.btn_star_big_off; // 默认灰星
	private int baseStarRes  = android.R.drawable.star_on;
	/**
	 * Side length in pixels of each square star; the XML constructors fall back to 30 instead.
	 */
	private int starSize  = 40;  // 星星的尺寸

	public ScoreBar(Context context) {
		super(context);
		layoutImages(context);
		setOrientation(LinearLayout.HORIZONTAL);
	}

	// 引入自定xml属性
	public ScoreBar(Context context, AttributeSet attrs) {
		super(context, attrs);

		TypedArray typedArray = context.obtainStyledAttributes(attrs,
				R.styleable.ScoreBar);
		// Indices 0 to 4 follow the attribute order in R.styleable.ScoreBar.
		this.starCount = typedArray.getInteger(0, 5);
		this.filledStarRes = typedArray.getResourceId(1,
				android.R.drawable.btn_star_big_on);
		this.emptyStarRes =android.R.drawable.btn_star_big_off;
		this.emptyStarRes = typedArray.getResourceId(2,
				android.R.drawable.btn_star_big_off);
		this.baseStarRes = typedArray.getResourceId(3,
                android.R.drawable.star_on);
		this.starSize = typedArray.getDimensionPixelOffset(4, 30);
		typedArray.recycle();

		layoutImages(context);
		setOrientation(LinearLayout.HORIZONTAL);
	}

	@SuppressLint("NewApi")
	public ScoreBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray typedArray = context.obtainStyledAttributes(attrs,
				R.styleable.ScoreBar);
		this.starCount = typedArray.getInteger(0, 5);
		this.filledStarRes = typedArray.getResourceId(1,
				android.R.drawable.btn_star_big_on);
		this.emptyStarRes =android.R.drawable.btn_star_big_off;
		this.emptyStarRes = typedArray.getResourceId(2,
				android.R.drawable.btn_star_big_off);
		this.baseStarRes = typedArray.getResourceId(3,
		        android.R.drawable.star_on);
		this.starSize = typedArray.getDimensionPixelOffset(4, 30);
		typedArray.recycle();

		layoutImages(context);
		setOrientation(LinearLayout.HORIZONTAL);
	}

	/**
	 * 按星星数量添加星星图片
	 * 
	 * @param context
	 */
	public void layoutImages( Context context) {
		// Appends without clearing, so a second direct call doubles the stars; setMax clears the
		// old ones first.
		for (int i = 0; i < this.starCount; i++) {
			ImageView starView = new ImageView(context);
			LayoutParams layoutParams = new LayoutParams(starSize, starSize);
			layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
			starView.setLayoutParams(layoutParams);
			starView.setImageResource(baseStarRes);
			addView(starView);
			starViews.add(starView);
		}
	}

	/**
	 * 设置有多少颗星星
	 * 
	 * @param max
	 */
	public void setMax(int max, Context context) {
		// The context is needed to create the new ImageViews.
		this.starCount = max;
		// The old stars are removed, so the bar and starViews hold only the new ones.
		removeAllViews();
		starViews.clear();
		layoutImages(context);
	}

	/**
	 * 设置多少颗星星亮
	 * 
	 * @param num
	 */
	public void setNum(int num) {
		// num must not exceed starCount, or starViews.get throws; zero or a negative value leaves
		// every star at the base image.
		for (int i = 0; i < starCount; i++) {
			ImageView starView = starViews.get(i);
			starView.setImageResource(baseStarRes);
		}
		for (int j = 0; j < num; j++) {
			ImageView starView = starViews.get(j);
			starView.setImageResource(filledStarRes);
		}
	}
	
	/**
	 * 设置多少颗星星亮
	 * 
	 * @param num
	 */
	public void setNum(Double num) {
		System.err.println("------num---"+num);
		for (int i = 0; i < starCount; i++) {
			ImageView starView = starViews.get(i);
			starView.setImageResource(baseStarRes);
		}
		// A null num fails here when it is unboxed.
		if(num>0){
		int lastIndex=0;
		// Lights ceil(num) stars, which must not exceed starCount. Example: 3.5 lights indices 0
		// to 3, lastIndex+1 is 4 > 3.5, so star 3 switches to the empty image. With 3.0, indices 0
		// to 2 light and 3 > 3.0 fails.
		for (int j = 0; j < num; j++) {
			ImageView starView = starViews.get(j);
			starView.setImageResource(filledStarRes);
			lastIndex=j;
		}
		if(lastIndex+1>num){
			ImageView lastStarView = starViews.get(lastIndex);
			lastStarView.setImageResource(emptyStarRes);
		}
		}

	}
}
