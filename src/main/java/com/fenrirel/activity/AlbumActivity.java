/*
 * Picks images from on-device albums. initData loads the image buckets through ActivityManager2,
 * stores them on MainApplication and shows the first bucket's images in a grid whose item width is
 * a third of the usable width. It also marks the images passed in under "imageItems" as selected.
 * The title bar toggles a bucket list that slides down from above over 300 ms. onDestroy clears
 * every selection flag on the shared bucket objects so the next opening starts with nothing
 * selected.
 */
package com.fenrirel.activity;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrirel.R;
import com.fenrirel.adapter.ImageBucketAdapter;
import com.fenrirel.adapter.ImageItemAdapter;
import com.fenrirel.app.MainApplication;
import com.fenrirel.models.ImageBucket;
import com.fenrirel.models.ImageItem;
import com.fenrirel.util.ActivityManager2;
import com.fenrirel.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class AlbumActivity extends BaseActivity {

	// 标题栏标题
	private LinearLayout selectAlbumLayout;

	// 标题栏标题
	TextView subAlbumText;

	// 取消
	private TextView cancelText;

	// 确定
	private TextView confirmText;

	// 选择框动画是否正在进行
	boolean animating=false;

	// 分组列表动画切换
	private Animation slideInAnimation;

	// 图片分组框是否出现
	boolean isAlbumListShown=false;

	// 分组列表框
	RelativeLayout rootLayout;

	// 分组列表框动画切换
	private Animation slideOutAnimation;

	// 空白区域，点击可隐藏分组列表框
	private View touchView;

	// 分组列表控件
	ListView albumListView;

	// 图片网格
	GridView imageGridView;

	// 分组列表数据集
	List<ImageBucket> imageBuckets=new ArrayList<ImageBucket>();

	// 分组列表adapter
	ImageBucketAdapter bucketAdapter;

	// 图片网格adapter
	ImageItemAdapter imageAdapter;

	// 默认分组第一个分组图片集合
	List<ImageItem> currentImages =new ArrayList<ImageItem>();

	private ActivityManager2 imageDataManager;

	// 最多可选图片数
	int maxSelect=-1;

	// 已选择图片
	private List<ImageItem> selectedItems=new ArrayList<ImageItem>();

	/**
	 * Read from the intent; only the value 1 makes initData read maxSelect.
	 */
	int selectType=0;
	// 进入界面时执行
	@Override
	public void initViews() {
		this.inflateContent(R.layout.activity_album);
		this.setTitleBarLayout(R.layout.titlebar_albumactivity);
		selectAlbumLayout=(LinearLayout) this.getTitleBar().findViewById(R.id.linear_title_album_selectalbum);
		subAlbumText=(TextView) this.getTitleBar().findViewById(R.id.text_title_album_subalbum);
		cancelText=(TextView) this.getTitleBar().findViewById(R.id.text_title_album_cancle);
		confirmText=(TextView) this.getTitleBar().findViewById(R.id.text_titlebar_album_confim);
		touchView=findViewById(R.id.touchview_activity_album);
		rootLayout=(RelativeLayout) findViewById(R.id.Relative_root_acitvity_album);
		albumListView=(ListView) findViewById(R.id.Listview_activity_album);
		imageGridView=(GridView) findViewById(R.id.gridview_acitivity_album);
	}

	@Override
	public void initData() {
		Bundle bundle=this.getIntent().getExtras();
		selectType=bundle.getInt("selectType");
		if(selectType!=0&&selectType==1){
			maxSelect=bundle.getInt("maxSelect",-1);
		}
		// May be null when the intent has no "imageItems"; the marking loop below checks for that.
		selectedItems=(List<ImageItem>) bundle.getSerializable("imageItems");
		int screenWidth=this.getWindowManager().getDefaultDisplay().getWidth();
		imageDataManager=ActivityManager2.getInstance();
		imageDataManager.init(this);
		imageBuckets=imageDataManager.loadImageBuckets(false);
		((MainApplication)this.getApplication()).imageBuckets=imageBuckets;
		// Assumes at least one bucket, since get(0) throws on an empty list. bindData reads the
		// name of the same first bucket.
		currentImages.addAll(imageBuckets.get(0).imageList);
		bucketAdapter=new ImageBucketAdapter(this,imageBuckets);
		// Item size is the screen width minus 20 dp, divided by three. For example, a 1080 px wide
		// screen at 3 px per dp gives (1080 - 60) / 3 = 340 px.
		imageAdapter=new ImageItemAdapter(this,currentImages,(screenWidth-DensityUtil.dp2px(this, 20))/3);
		// Y moves from -1.0 to 0 of the list's own height, so the list slides down into place, and
		// fillAfter holds it at the end position. The out animation runs the same path in reverse.
		slideInAnimation=new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF,0.0f,TranslateAnimation.RELATIVE_TO_SELF,0.0f,TranslateAnimation.RELATIVE_TO_SELF,-1.0f,TranslateAnimation.RELATIVE_TO_SELF,0.0f);
		slideInAnimation.setDuration(300);
		slideInAnimation.setFillAfter(true);
		slideOutAnimation=new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF,0.0f,TranslateAnimation.RELATIVE_TO_SELF,0.0f,TranslateAnimation.RELATIVE_TO_SELF,0.0f,TranslateAnimation.RELATIVE_TO_SELF,-1.0f);
		slideOutAnimation.setDuration(300);
		slideOutAnimation.setFillAfter(true); 
		// Each passed item is matched by imageId against every image in every bucket. Each match
		// flips isSelected and adjusts the bucket's count. An unselected match becomes selected,
		// so two matches in one bucket give countSelect 2. An already selected match is cleared,
		// so an id listed twice ends up unselected. isSelect stays true while countSelect is above
		// 0.
		if(null!=selectedItems&&!selectedItems.isEmpty()){
			for(ImageItem item:selectedItems){
				for(ImageBucket bucket:imageBuckets){
					for(ImageItem imageItem:bucket.imageList){
						if(imageItem.imageId.equals(item.imageId)){
							if(imageItem.isSelected){
								imageItem.isSelected=false;
								bucket.countSelect--;
								if(bucket.countSelect==0){
									bucket.isSelect=false;
								}
							}else{
								imageItem.isSelected=true;
								bucket.countSelect++;
								bucket.isSelect=true;
							}
						}
					}
				}
			}
		}

	}

	@Override
	public void bindData() {
		this.albumListView.setAdapter(bucketAdapter);
		this.imageGridView.setAdapter(imageAdapter);
		subAlbumText.setText(imageBuckets.get(0).bucketName);
	}

	@Override
	public void bindListeners() {
		this.albumListView.setOnItemClickListener(new AlbumBucketClickListener(this));
		imageGridView.setOnItemClickListener(new AlbumItemClickListener(this));
		selectAlbumLayout.setOnClickListener(new AlbumToggleClickListener(this));
		confirmText.setOnClickListener(new AlbumConfirmClickListener(this));
		cancelText.setOnClickListener(new AlbumCloseClickListener(this));
		touchView.setOnClickListener(new AlbumBarClickListener(this));

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The buckets are also held by MainApplication.imageBuckets, so the flags are reset here
		// to keep this screen's choices from showing up the next time that field is read.
		for(ImageBucket bucket:this.imageBuckets){
			bucket.countSelect=0;
			bucket.isSelect=false;
			for(ImageItem item:bucket.imageList){
				item.isSelected=false;
			}
		}
	}
	final void showBucketList(){
		// Ignored while animating is true, so taps during a slide are dropped. rootLayout is made
		// visible first so the list can be seen as it slides in.
		if(!animating){
			this.isAlbumListShown=true;
			this.rootLayout.setVisibility(View.VISIBLE);
			this.albumListView.startAnimation(slideInAnimation);
			slideInAnimation.setAnimationListener(new AlbumFadeAnimationListener(this));
		}
	}

	final void dismissBucketList(){
		if(!animating){
			// rootLayout is not hidden here; only the list slides out.
			this.isAlbumListShown=false;
			albumListView.startAnimation(slideOutAnimation);
			slideOutAnimation.setAnimationListener(new AlbumHideAnimationListener(this));
		}
	}
}
