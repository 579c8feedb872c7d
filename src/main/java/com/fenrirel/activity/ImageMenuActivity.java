/*
 * Shows a single dish as a large picture with its name, price, like button and amount. The only
 * interaction is the like button, which flips the liked flag, swaps the icon and shows a short
 * SlideTip under the title bar. Location is turned off, and the data steps are empty.
 */
package com.fenrirel.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrirel.R;
import com.fenrirel.customview.SlideTip;

/**
 * 图片文字菜单界面
 */
public class ImageMenuActivity extends BaseActivity implements View.OnClickListener {
	/** 大图菜品图片视图 */
	private ImageView pictureView;
	/** 菜品名称视图 */
	private TextView nameView;
	/** 菜品价格视图 */
	private TextView priceView;
	/** 喜欢按钮 */
	private ImageView likeView;
	/** 数量文本视图 */
	private TextView amountView;
	/** 是否已喜欢菜品 */
	private boolean liked;

	@Override
	public void initViews() {
		setNeedLocation(false);
		inflateContent(R.layout.imagemenu);
		pictureView = (ImageView) findViewById(R.id.imagemenuImageView);
		nameView = (TextView) findViewById(R.id.imagemenunameTextView);
		priceView = (TextView) findViewById(R.id.imagemenupriceTextView);
		likeView = (ImageView) findViewById(R.id.imagemenulikeImageView);
		amountView = (TextView) findViewById(R.id.imagemenuamountTextView);
	}

	@Override
	public void initData() {

	}

	@Override
	public void bindData() {

	}

	@Override
	public void bindListeners() {
		likeView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Views are matched by id, so other views given this listener fall to the default branch
		// and do nothing.
		switch (v.getId()) {
		case R.id.imagemenulikeImageView: {
			// Each tap inverts liked, sets the matching drawable and shows a 1500 ms tip anchored
			// to the title bar.
			if (liked) {
				liked = false;
				likeView.setImageResource(R.drawable.imagemenulike);
				new SlideTip(ImageMenuActivity.this, "已点赞", 1500, getTitleBar()).show();
			} else {
				liked = true;
				likeView.setImageResource(R.drawable.imagemenucancellike);
				new SlideTip(ImageMenuActivity.this, "已取消赞", 1500, getTitleBar()).show();
			}
			break;
		}
		default:
			break;
		}
	}

}
