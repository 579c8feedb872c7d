/*
 * Renders one segment of a food memory: a photo pager with dot indicators, the description,
 * comment and flower counts, a like icon and an optional edit icon. The constructor that takes a
 * FoodMemoryApi and a Handler supplies what the click listeners use. Those listeners read this
 * cell's package-private fields directly: handler, favoriteService, focusIcon, flowerCountText,
 * imageUrls and dotContainer. Each bindData(int, Object) call rebuilds the URL list, dots and
 * adapter, and attaches fresh listeners for the bound segment. initView casts the context to both
 * Activity and SwipeBackHost, so the cell must be created from an activity that is both.
 */
package com.fenrirel.cell;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrirel.R;
import com.fenrirel.adapter.PhotoPagerAdapter;
import com.fenrirel.api.FoodMemoryApi;
import com.fenrirel.customview.swipeBackLayout.SwipeBackHost;
import com.fenrirel.image.ImageLoaderHelper;
import com.fenrirel.models.FoodMemorySegment;
import com.fenrirel.models.Pic;
import com.fenrirel.util.DensityUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class FoodSegmentCell extends CellView {

	private ViewPager imagePager;
	private View firstView;
	private ImageView editIcon;
	private TextView descriptionText;
	private LinearLayout commentLayout;
	private TextView commentCountText;
	/**
	 * Package-private so FocusClickListener can write the new count after a toggle.
	 */
	TextView flowerCountText;
	private LinearLayout focusLayout;
	/**
	 * Package-private so FocusClickListener can switch between the on and off drawables.
	 */
	ImageView focusIcon;
	private int screenWidth;
	private int imageWidth;
	private int imageSpacing;
	private RelativeLayout imageContainer;
	private SimpleDateFormat dateFormat = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");
	private ImageLoaderHelper imageLoader;
	/**
	 * Refilled on each bind that has pictures; ImageClickListener sends this list to the viewer,
	 * and PageChangeListener sizes its loop from it.
	 */
	ArrayList<String> imageUrls = new ArrayList<String>();
	/**
	 * Read only when bindData sets the edit icon's visibility, so setEditable takes effect on the
	 * next bind.
	 */
	private boolean editable = false;
	FoodMemoryApi favoriteService;

	/**
	 * Null when the AttributeSet constructor is used; CommentClickListener, EditClickListener and
	 * FocusClickListener check it before posting.
	 */
	Handler handler;
	private PhotoPagerAdapter adapter;
	LinearLayout dotContainer;

	public FoodSegmentCell(Context context, AttributeSet attrs) {

		super(context, attrs);

	}

	public FoodSegmentCell(Context context, FoodMemoryApi favoriteService,
			Handler handler) {
		super(context);
		this.favoriteService = favoriteService;
		this.editable = editable;
		this.handler = handler;

	}

	/**
	 * Rebuilds the dots with one per image, the first marked selected; with zero or one image no
	 * dots are added. Each dot goes in at index i, so child j matches page j, which
	 * PageChangeListener relies on.
	 */
	private void addDots() {
		dotContainer.removeAllViews();
		if (imageUrls.size() > 1) {
			for (int i = 0; i < imageUrls.size(); i++) {
				ImageView iv = new ImageView(context);
				if (i == 0) {
					iv.setImageResource(R.drawable.dot_select);
				} else {
					iv.setImageResource(R.drawable.dot_nomal);
				}
				iv.setPadding(10, 10, 10, 10);
				dotContainer.addView(iv, i);
			}
		}
	}

	@Override
	public void bindData(int i, Object data) {
		super.bindData(i, data);
		// Position 0 hides firstView, and every later position shows it.
		if (i == 0) {
			firstView.setVisibility(View.GONE);
		} else {
			firstView.setVisibility(View.VISIBLE);
		}

		final FoodMemorySegment segment = (FoodMemorySegment) data;
		commentCountText.setText(segment.getCommentcnt() + "");
		flowerCountText.setText(segment.getFlowercnt() + "");
		// Setting null to 0 keeps the unboxing comparison below and FocusClickListener's intValue
		// call from throwing NullPointerException.
		if (segment.getIslike() == null) {
			segment.setIslike(0);
		}
		if (segment.getIslike() == 1) {
			focusIcon.setImageResource(R.drawable.segmentfocus_on);
		} else {
			focusIcon.setImageResource(R.drawable.segmentfocus);
		}

		// An empty picture list hides the whole image container.
		if (!segment.getPicsrc().isEmpty()) {
			imageContainer.setVisibility(View.VISIBLE);
			imageUrls.clear();
			List<Pic> pics = new ArrayList<Pic>();
			for (int index = 0; index < segment.getPicsrc().size(); index++) {
				Pic picEntity = segment.getPicsrc().get(index);
				pics.add(picEntity);
				// Each URL is prefix, "/bizmiddlewide/", then picsrc; a prefix "p" with picsrc
				// "a.jpg" gives "p/bizmiddlewide/a.jpg".
				imageUrls.add(new StringBuilder().append(
						picEntity.getPrefix()).append("/")
						.append("bizmiddlewide").append("/")
						.append(picEntity.getPicsrc()).toString());
			}
			// Must run after imageUrls is refilled, because addDots counts the dots from that
			// list.
			addDots();
			// A new adapter over the refilled list is set on every bind; the image click listener
			// is attached to that new adapter.
			adapter = new PhotoPagerAdapter(context, imageUrls);
			imagePager.setAdapter(adapter);
			adapter.setOnItemClickListener(new ImageClickListener(this));
			
			// setOnPageChangeListener keeps a single listener, so this replaces the one from the
			// previous bind rather than adding a second.
			imagePager.setOnPageChangeListener(new PageChangeListener(this));
			
		} else {
			imageContainer.setVisibility(View.GONE);
		}

		descriptionText.setText(segment.getDescription());
		// These listeners capture the segment and position of this bind, so clicks act on the row
		// currently shown.
		editIcon.setVisibility(editable ? View.VISIBLE : View.GONE);
		editIcon.setOnClickListener(new EditClickListener(this, segment));
		commentLayout.setOnClickListener(new CommentClickListener(this,
				segment, i));
		focusLayout.setOnClickListener(new FocusClickListener(this, segment));
	}

	@Override
	protected void initView() {
		setcontent(R.layout.cell_foodmenorysegment);

		imagePager = (ViewPager) findViewById(R.id.viewpager_img_cell_foodmenorysegment);
		firstView = (View) findViewById(R.id.view_cell_foodmenorysegment_firstview);
		editIcon = (ImageView) findViewById(R.id.img_cell_foodmenorysegment_eidt);
		descriptionText = (TextView) findViewById(R.id.text_cell_foodmemorysegment_cell_description);
		commentLayout = (LinearLayout) findViewById(R.id.linear_cell_foodmemorysegment_comment);
		commentCountText = (TextView) findViewById(R.id.text_cell_foodmemorysegment_comment);

		flowerCountText = (TextView) findViewById(R.id.text_cell_foodmemorysegment_focus);
		focusIcon = (ImageView) findViewById(R.id.img_cell_foodmemorysegment_focus);
		focusLayout = (LinearLayout) findViewById(R.id.linear_cell_foodmemorysegment_focus);

		dotContainer = (LinearLayout) this
				.findViewById(R.id.linear_activity_bizdetail_dotcontent);
		imageContainer = (RelativeLayout) this
				.findViewById(R.id.relative_foodsegment_imagecontent);

		// initView needs an Activity context for the window manager.
		screenWidth = ((Activity) context).getWindowManager()
				.getDefaultDisplay().getWidth();
		// One third of the screen width after 30dp; at 1080px and density 3, 30dp is 90px, giving
		// (1080 - 90) / 3 = 330px.
		imageWidth = (screenWidth - DensityUtil.dp2px(context, 30.0F)) / 3;
		imageSpacing = DensityUtil.dp2px(context, 5.0F);
		imageLoader = ImageLoaderHelper.getInstance(context);

		// keep the swipe-back gesture from stealing the pager's swipes
		((SwipeBackHost) context).addIgnoredView(imagePager);
	}

	/**
	 * Takes effect on the next bindData, which reads editable to show or hide the edit icon.
	 */
	public void setEditable(boolean editable) {
		this.editable = editable;
	}

	@Override
	public void bindData(Object data) {

	}
}
