/*
 * Form for posting a comment on a business, with optional photos from the camera, the album or a
 * preview screen that can drop some. Submitting with photos uploads them one at a time: each
 * successful upload in onSuccess starts the next. When the last one finishes, the returned image
 * paths are joined with commas and sent with the form fields. A location fix within 100 metres of
 * the business sets isNearby, which goes out with the comment and can reveal an orange notice.
 */
package com.fenrirel.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.baidu.mapapi.utils.DistanceUtil;
import com.fenrirel.R;
import com.fenrirel.adapter.ImageGridAdapter;
import com.fenrirel.api.BizApi;
import com.fenrirel.customview.NoScrollGridView;
import com.fenrirel.image.ImageUploader;
import com.fenrirel.models.Biz;
import com.fenrirel.models.ImageItem;
import com.fenrirel.models.Order;
import com.fenrirel.models.Pic;
import com.fenrirel.util.DensityUtil;
import com.fenrirel.util.FileUtils;
import com.fenrirel.util.ImageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class NewCommentActivity extends BaseActivity {
	private LinearLayout backLayout;
	private TextView submitText;
	private TextView bizNameText;
	private RadioGroup ratingGroup;
	private RadioButton goodRadio;
	EditText peopleNumEdit, costEdit, contentEdit;
	BizApi commentApi;
	Biz biz;
	String commentType = "1";
	private Order order;
	String orderId = "";
	List<ImageItem> selectedImages = new ArrayList<ImageItem>();
	private NoScrollGridView imageGrid;
	private ImageGridAdapter imageAdapter;
	/**
	 * Filled in upload order, so its size is also the index of the next selectedImages entry to
	 * upload.
	 */
	List<Pic> uploadedPics = new ArrayList<Pic>();
	private String commentTip="";
	/**
	 * 0 or 1, sent as a string with the comment; once set to 1 it is never set back to 0.
	 */
	int isNearby=0;
	int maxPicCount=4;

	@Override
	protected void onLocationReceived(BDLocation location) {
		super.onLocationReceived(location);
		// 将商家的GPS坐标转换为百度坐标
		LatLng bizLatLng = new LatLng(biz.getLatitude(),biz.getLongitude());
		LatLng bizBDLatlng = new CoordinateConverter().from(
				CoordinateConverter.CoordType.GPS).coord(bizLatLng).convert();
		double dist = DistanceUtil.getDistance(new LatLng(
				location.getLatitude(), location.getLongitude()), bizBDLatlng);
		System.err.println("dist------"+dist);
		if (dist<=100.0) {
			isNearby=1;
			if(commentTip!=null&&!commentTip.equals("")){
				showNotice();
				setNoticeText(commentTip).setTextColor(getResources().getColor(R.color.stan_orger));
			}
		}
	}

	@Override
	public void onSuccess(String job, Object data) {
		super.onSuccess(job, data);
		if (job.equals("submitComment")) {
			setResult(RESULT_OK);
			finish();
		} else if (job.equals("uploadImage")) {
			Pic pic = (Pic) data;
			uploadedPics.add(pic);
			// With 3 images, the third Pic completes the set: the buffer reads "a,b,c," and the
			// last character is cut to give "a,b,c".
			if (uploadedPics.size() == selectedImages.size()) {
				StringBuffer imageBuffer = new StringBuffer();
				for (Pic pc : uploadedPics) {
					imageBuffer.append(pc.getPicsrc() + ",");
				}
				String imageStr = imageBuffer.toString();//传递图片字符串
				imageStr = imageStr.substring(0, imageStr.length() - 1);
				// The business's own longitude and latitude are sent, not the user's fix; only the
				// distance check shows up, as isNearby.
				commentApi.submitComment(biz.getBid(), 
						orderId, "1", commentType,
						contentEdit.getText().toString().trim(), "",
						imageStr,
						peopleNumEdit.getText().toString().trim(),
						costEdit.getText().toString().trim(),
						biz.getLongitude() + "", biz.getLatitude() + "",isNearby+"");

			} else {
				// After one upload the size is 1, so the second selected image is compressed and
				// uploaded next.
				new ImageUploader(this, this)
						.uploadImage(new File(ImageUtils.compressImage(selectedImages.get(uploadedPics.size()).imagePath,800)), 2);
			}
		}

	}

	@Override
	public void onFinish(String job, Object data) {
		super.onFinish(job, data);
		// The progress dialog closes only when the final submit finishes or an upload fails, so it
		// stays up across the whole upload chain.
		if (job.equals("submitComment")) {
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
		}
	}

	@Override
	public void onError(String job, Object data) {
		super.onError(job, data);
		if (job.equals("uploadImage")) {
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
		}
	}

	@Override
	public void onStart(String job, Object data) {
		super.onStart(job, data);
	}

	@Override
	public void initViews() {
		inflateContent(R.layout.activity_newcomment);
		setTitleBarLayout(R.layout.titlebar_newcommentactivity);
		submitText = (TextView) findViewById(R.id.text_activity_newcomment_submit);
		ratingGroup = (RadioGroup) findViewById(R.id.rg_activity_newcomment);
		goodRadio = (RadioButton) findViewById(R.id.rb_activity_newcomment_good);
		peopleNumEdit = (EditText) findViewById(R.id.edit_activity_newcomment_peoplenum);
		contentEdit = (EditText) findViewById(R.id.edit_activity_newcomment_content);
		costEdit = (EditText) findViewById(R.id.edit_activity_newcomment_cost);
		bizNameText = (TextView) findViewById(R.id.text_activity_newcomment_bizname);
		backLayout = (LinearLayout) findViewById(R.id.linear_title_newcommentactivity_back);
		imageGrid = (NoScrollGridView) findViewById(R.id.gridview_acitivity_newcomment);
	}

	@Override
	public void initData() {
		// 需要定位
		setNeedLocation(true);
		getWindowManager().getDefaultDisplay().getWidth();
		goodRadio.setChecked(true);
		// getExtras() must be non-null here; biz is needed later by the distance check and by the
		// submit call.
		biz = (Biz) getIntent().getExtras().get("biz");
		commentTip=getIntent().getExtras().getString("commenttip");
		order = (Order) getIntent().getExtras().get("order");
		orderId = getIntent().getExtras().getString("oid");
		commentApi = new BizApi(this, this);
		imageAdapter = new ImageGridAdapter(this, selectedImages,
				DensityUtil.dp2px(this, 63.0F));
	}

	@Override
	public void bindData() {
		if (biz != null) {
			bizNameText.setText(biz.getName());
		}
		if (order != null) {
			peopleNumEdit.setText(order.getDinnernum() + "");
			costEdit.setText(order.getDiscountprice() + "");
		}
		imageGrid.setAdapter(imageAdapter);
	}

	@Override
	public void bindListeners() {
		imageGrid.setOnItemClickListener(new CommentImageItemClickListener(
				this));
		ratingGroup
				.setOnCheckedChangeListener(new CommentRatingChangeListener(
						this));
		submitText.setOnClickListener(new SubmitCommentListener(this));
		backLayout.setOnClickListener(new FinishNewCommentListener(this));
	}

	String cameraImagePath;
	AlertDialog progressDialog;

	/**
	 * Bottom sheet 144 dp tall and as wide as the display, offering camera, album or cancel. As in
	 * the share dialog elsewhere, show() comes before setContentView.
	 */
	public void showPhotoDialog() {
		// 显示相机或者相册
		AlertDialog portraitDialog = new AlertDialog.Builder(
				NewCommentActivity.this).create();
		portraitDialog.show();
		LayoutInflater inflater = LayoutInflater.from(NewCommentActivity.this);
		View inflaterView = inflater.inflate(R.layout.newrecord_dialog_layout,
				null);

		Button camera_btn = (Button) inflaterView
				.findViewById(R.id.item_popupwindows_camera);
		Button localPhoto_btn = (Button) inflaterView
				.findViewById(R.id.item_popupwindows_localPhoto);
		Button cancel_btn = (Button) inflaterView
				.findViewById(R.id.item_popupwindows_cancel);
		camera_btn.setVisibility(View.VISIBLE);
		localPhoto_btn.setVisibility(View.VISIBLE);
		cancel_btn.setVisibility(View.VISIBLE);
		
		localPhoto_btn.setOnClickListener(new AlbumPickDialogListener(this, portraitDialog));
		camera_btn.setOnClickListener(new PhotoCameraClickListener(this, portraitDialog));
		cancel_btn.setOnClickListener(new DismissNewCommentDialogListener(this, portraitDialog));
		portraitDialog.setContentView(inflaterView);
		Window dialogWindow = portraitDialog.getWindow();
		dialogWindow.setGravity(Gravity.BOTTOM);
		WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
		layoutParams.height = DensityUtil.dp2px(this, 144.0F);
		layoutParams.width = (getWindowManager().getDefaultDisplay().getWidth());
		dialogWindow.setAttributes(layoutParams);
		dialogWindow.setWindowAnimations(R.style.dialogAminbuttom);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The camera result is kept only if the file exists, so a canceled capture adds nothing.
		// The id "-100" marks camera shots so the album branch can keep them.
		if (requestCode == 12579) {
			if (FileUtils.exists(cameraImagePath)) {
				ImageItem item = new ImageItem();
				item.imagePath = cameraImagePath;
				item.imageId = "-100";
				selectedImages.add(item);
				imageAdapter.notifyDataSetChanged();
			}
		} else if (requestCode == 16675
				&& data != null) {
			@SuppressWarnings("unchecked")
			List<ImageItem> imageUrlList = (List<ImageItem>) data
					.getSerializableExtra("imageItems");
			List<ImageItem> leftImages = new ArrayList<ImageItem>();
			for (ImageItem item : selectedImages) {
				if (item.imageId.equals("-100")) {// 相机拍摄的图片
					leftImages.add(item);
				}
			}
			selectedImages.clear();
			
			selectedImages.addAll(imageUrlList); //已选图片
			selectedImages.addAll(leftImages); //选出的图片和相机图片
			imageAdapter.notifyDataSetChanged();
			return;
		} else if (requestCode == 291&&data!=null){// 预览回来的图片
			@SuppressWarnings("unchecked")
			ArrayList<String> imageUrlList= (ArrayList<String>) data.getSerializableExtra("imageUrlList");
			if(imageUrlList!=null){
				List<ImageItem> tempItem = new ArrayList<ImageItem>();
				for(ImageItem item :selectedImages){
					for(String url :imageUrlList){
						if(item.imagePath.equals(url)){
							tempItem.add(item);
						}
					}					
				}
				selectedImages.clear();
				selectedImages.addAll(tempItem);
				imageAdapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismissing here keeps a dialog still showing from outliving its activity's window.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

}
