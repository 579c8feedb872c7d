/*
 * Fills a home recommendation item from a RecommendBiz, which either carries a business or a food
 * memory. When a business is present it takes precedence and the food memory is not read; when
 * both are null, nothing is changed. Each branch sets the visibility of every optional text view,
 * so fields from the other branch do not remain on a reused view. The cover image is loaded
 * through imageLoader, which initView obtains from context3.
 */
package com.fenrirel.cell;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.fenrirel.R;
import com.fenrirel.customview.RoundCornerImageView;
import com.fenrirel.image.ImageLoaderHelper;
import com.fenrirel.models.Biz;
import com.fenrirel.models.FoodMemory;
import com.fenrirel.models.RecommendBiz;

import java.text.DecimalFormat;

public class RecommendCell extends CellView {
	private ImageLoaderHelper imageLoader;
	private TextView nameText;
	private TextView locationText;
	private RoundCornerImageView coverImage;
	private TextView discountText;
	private TextView userText;
	private TextView restNameText;
	private Context context3;

	public RecommendCell(Context context) {
		super(context);
		context3 = context;
	}

	public RecommendCell(Context context, AttributeSet attrs) {
		super(context, attrs);
		context3 = context;
	}

	@Override
	public void bindData(int i, Object data) {
	}

	@Override
	public void bindData(Object data) {
		RecommendBiz recommendBiz = (RecommendBiz) data;
		if (recommendBiz.getBiz() != null) {
			Biz biz = recommendBiz.getBiz();
			nameText.setText(biz.getName());
			// A null zone becomes "", and only the first comma-separated part is kept, trimmed;
			// "Zone A, Zone B" shows "Zone A".
			String bizzone = biz.getBusinesszone() == null ? "" : biz
					.getBusinesszone();
			bizzone = bizzone.split(",")[0].trim();

			if (!TextUtils.isEmpty(bizzone)) {
				locationText.setText(bizzone);
				locationText.setVisibility(View.VISIBLE);
			} else {
				locationText.setVisibility(View.GONE);
			}

			Integer discount = biz.getDiscount();
			// Only discounts from 1 to 99 are shown, in tenths with one decimal: 85 becomes "8.5"
			// and 5 becomes "0.5"; null, 0, 100 and above, and negative values hide the view.
			if (discount != null && discount < 100 && discount > 0) {
				double disc = discount / 10.0;
				DecimalFormat df = new DecimalFormat("0.0");
				discountText.setText(Html.fromHtml("预订享<font color=\"#e8de0d\">"
						+ df.format(disc) + "折</font>"));
				discountText.setVisibility(View.VISIBLE);
			} else {
				discountText.setVisibility(View.GONE);
			}

			// The user and restaurant name fields are used only by the food memory branch, so they
			// are hidden here.
			userText.setVisibility(View.GONE);
			restNameText.setVisibility(View.GONE);

			// The business picture uses the "foodmemoryinfo" size pattern, the default item image
			// as placeholder, and 10 as the final argument.
			imageLoader.displayImageFromDiskCache(
					coverImage,
					biz.getPicsrc()
							.getPicUrlwithSizePattern("foodmemoryinfo"),
					R.drawable.home_recomment_listitem_default_img, 10);
		} else if (recommendBiz.getFoodmemory() != null) {
			// The food memory branch hides location and discount, and shows user and restaurant
			// names only when they are non-empty.
			FoodMemory foodMemory = recommendBiz.getFoodmemory();
			nameText.setText(foodMemory.getName());

			if (!TextUtils.isEmpty(foodMemory.getUser().getNick())) {
				userText.setText(foodMemory.getUser().getNick());
				userText.setVisibility(View.VISIBLE);
			} else {
				userText.setVisibility(View.GONE);
			}

			if (!TextUtils.isEmpty(foodMemory.getLastdaybiz().getName())) {
				restNameText.setVisibility(View.VISIBLE);
				restNameText.setText(foodMemory.getLastdaybiz().getName());
			} else {
				restNameText.setVisibility(View.GONE);
			}

			locationText.setVisibility(View.GONE);
			discountText.setVisibility(View.GONE);
			// The recommendation's own picture is used when it exists and has a non-empty picsrc;
			// otherwise the food memory's picture is used.
			if (recommendBiz.getPicsrc() != null
					&& !TextUtils.isEmpty(recommendBiz.getPicsrc().getPicsrc())) {
				imageLoader.displayImageFromDiskCache(coverImage, recommendBiz
						.getPicsrc().getPicUrlwithSizePattern(
								"foodmemoryinfo"),
						R.drawable.home_recomment_listitem_default_img, 10);
			} else {
				imageLoader.displayImageFromDiskCache(coverImage, foodMemory
						.getPicsrc().getPicUrlwithSizePattern(
								"foodmemoryinfo"),
						R.drawable.home_recomment_listitem_default_img, 10);
			}

		}
	}

	@Override
	protected void initView() {
		imageLoader = ImageLoaderHelper.getInstance(context3);
		setcontent(R.layout.cell_home_recomment_restaurants_item);
		nameText = (TextView) findViewById(R.id.recommend_listitem_name_tv);
		coverImage = (RoundCornerImageView) findViewById(R.id.recomment_listitem_bg_iv);
		// The corner radius is set once here, when the view is looked up, rather than on each
		// bind.
		coverImage.setCorner(20f);
		locationText = (TextView) findViewById(R.id.recomment_rest_location_tv);
		discountText = (TextView) findViewById(R.id.recomment_rest_discount_tv);
		userText = (TextView) findViewById(R.id.recomment_rest_user_tv);
		restNameText = (TextView) findViewById(R.id.recomment_rest_restname_tv);
	}

}
