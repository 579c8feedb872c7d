/*
 * Creates a new food memory or edits an existing one. initData reads an optional serialized
 * FoodMemory from the intent extras, and whether it is present decides the title and prefilled
 * fields in bindData, the id sent on submit and the result returned in onSuccess. Camera and album
 * results arrive in onActivityResult, are kept in imageItems and are previewed through ImageCache.
 * Submission runs through FoodMemoryApi callbacks in two steps: an "uploadImage" success yields a
 * Pic whose source is passed to submitFoodMemory, and the "submitFoodMemory" success closes the
 * screen with a result. While submitFoodMemory runs, a loading dialog is shown and the title-bar
 * buttons are disabled.
 */
package com.fenrirel.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrirel.R;
import com.fenrirel.api.FoodMemoryApi;
import com.fenrirel.app.MainApplication;
import com.fenrirel.app.StoragePaths;
import com.fenrirel.cache.ImageCache;
import com.fenrirel.image.ImageLoaderHelper;
import com.fenrirel.models.FoodMemory;
import com.fenrirel.models.ImageItem;
import com.fenrirel.models.Pic;
import com.fenrirel.util.DensityUtil;
import com.fenrirel.util.FileUtils;

import java.util.ArrayList;
import java.util.List;

public class NewFoodMemoryActivity extends BaseActivity  {

	private TextView cancelButton,submitButton,titleText;
	private ImageView editImageButton;
	FoodMemoryApi foodMemoryPresenter;
	EditText titleEdit,prefaceEdit; 
	ImageView foodImage;
	FoodMemory foodMemory;//如果foodMenory不为null，表示是对食记修改
	AlertDialog loadingDialog;

	/**
	 * Images chosen so far; the preview always shows the entry at index 0. A camera result is
	 * inserted at the front, while an album result replaces the whole list with the one returned.
	 */
	List<ImageItem> imageItems = new ArrayList<ImageItem>();
	/**
	 * A null bitmap from the cache leaves whatever preview is already shown.
	 */
	private void showImage(String path){
		Bitmap bmp = loadImage(path);
		if(bmp != null){
			foodImage.setImageBitmap(bmp);
		}
	}


	private void setButtonsEnabled(boolean e){
		submitButton.setEnabled(e);
		cancelButton.setEnabled(e);
	}


	/**
	 * The file path is also the cache key, so picking the same file again resolves to the same
	 * cache entry; the provider and callback are handed to ImageCache along with it.
	 */
	private Bitmap loadImage(String path){
		String uniqueKey = path;
		Bitmap bitmap = ImageCache.getInstance().loadBitmap(
				uniqueKey, 
				new FoodMemoryBitmapProvider(this, path),
				new FoodMemoryBitmapCallback(this)
				);
		return bitmap;

	}





	@Override
	public void onSuccess(String action, final Object data) {
		super.onSuccess(action, data);
		if(action.equals("submitFoodMemory")){
			if(foodMemory == null){//说明是新建
				// On create, data is cast to String as the new id, and result code 20772 carries
				// that fmid plus the trimmed title back to the caller.
				String fmid = (String)data;			
				Intent intent = new Intent();
				Bundle extras = new Bundle();
				extras.putString("fmid", fmid);
				extras.putString("name", titleEdit.getText().toString().trim());
				intent.putExtras(extras);
				this.setResult(20772, intent);
				this.finish();

			}else{//说明是修改
				// On edit, the caller gets RESULT_OK with "isChange" set to the string "true"
				// rather than a boolean.
				Intent intent = new Intent();
				intent.putExtra("isChange", "true");
				this.setResult(RESULT_OK, intent);
				this.finish();
			}
		}else if(action.equals("uploadImage")){
			// The uploaded Pic's source becomes the image of the memory; an edit resubmits under
			// the existing fmid, and a new memory is submitted with id "0".
			Pic p = (Pic) data;           
			if(foodMemory != null){
				foodMemoryPresenter.submitFoodMemory(foodMemory.getFmid(), titleEdit.getText().toString().trim(), p.getPicsrc(), prefaceEdit.getText().toString().trim());
			}else{
				foodMemoryPresenter.submitFoodMemory("0", titleEdit.getText().toString().trim(), p.getPicsrc(), prefaceEdit.getText().toString().trim());

			}
		}

	}

	@Override
	public void onFinish(String action, Object data) {
		super.onFinish(action, data);
		// The dialog and button lock cover only the submitFoodMemory request; other actions go
		// straight to the base class.
		if(action.equals("submitFoodMemory")){
			if(loadingDialog != null && loadingDialog.isShowing()){
				loadingDialog.dismiss();
			}
			setButtonsEnabled(true);
		}
	}

	@Override
	public void onStart(String action, Object data) {
		super.onStart(action, data);
		if(action.equals("submitFoodMemory")){
			// Kept in a field so onFinish can dismiss this same dialog.
			loadingDialog = DensityUtil.showLoadingDialog(this);
			setButtonsEnabled(false);
		}

	}

	@Override
	public void initViews() {
		setTitleBarLayout(R.layout.titlebar_newfoodmemoryactivity);
		inflateContent(R.layout.activity_newfoodmemory);
		cancelButton = (TextView)this.getTitleBar().findViewById(R.id.text_title_foodmemory_cancle);
		submitButton =(TextView)this.getTitleBar().findViewById(R.id.text_titlebar_newfoodmemory_submit);
		titleEdit  = (EditText)this.findViewById(R.id.EditText_activity_title);
		prefaceEdit = (EditText)this.findViewById(R.id.EditText_activity_preface);
		foodImage = (ImageView)this.findViewById(R.id.img_activity_newfoodmemory);
		titleText = (TextView)this.getTitleBar().findViewById(R.id.text_title_newrecord);
		editImageButton = (ImageView) this.findViewById(R.id.img_foodmenory_eidt);

	}


	@Override
	public void initData() {
		Bundle extras = this.getIntent().getExtras();
		if(extras!=null){
			// getSerializable returns null when the key is absent, which leaves the screen in
			// create mode.
			foodMemory = (FoodMemory)extras.getSerializable("foodmemory");
		}
		foodMemoryPresenter = new FoodMemoryApi(this,this);	
	}



	@Override
	public void bindData() {
		if(foodMemory != null){
			titleText.setText("修改食记");
			titleEdit.setText(foodMemory.getName());
			prefaceEdit.setText(foodMemory.getPreface());
			// In edit mode the existing image is loaded by URL with the "bizmiddlewide" size
			// pattern, not through ImageCache.
			ImageLoaderHelper.getInstance(this).displayImage(foodImage, foodMemory.getPicsrc().getPicUrlwithSizePattern("bizmiddlewide"));
		}
	}




	@Override
	public void bindListeners() {
		editImageButton.setOnClickListener(new ReturnFoodMemoryListener(this));
		submitButton.setOnClickListener(new SubmitFoodMemoryListener(this));
		cancelButton.setOnClickListener(new FinishFoodMemoryListener(this));
	}


	/**弹出选择框*/
	public void showImageChooser(){
		// show() runs before setContentView because an AlertDialog installs its own layout when
		// first shown; setting the content afterwards replaces it.
		final AlertDialog imageDialog = new AlertDialog.Builder(this).create();
		imageDialog.show();
		View modeLayout = LayoutInflater.from(this).inflate(R.layout.newrecord_dialog_layout, null);
		Button btn_camera = (Button) modeLayout.findViewById(R.id.item_popupwindows_camera);
		Button btn_photo = (Button) modeLayout.findViewById(R.id.item_popupwindows_localPhoto);
		Button btn_cancel = (Button) modeLayout.findViewById(R.id.item_popupwindows_cancel);
		btn_camera.setVisibility(View.VISIBLE);
		btn_photo.setVisibility(View.VISIBLE);
		btn_cancel.setVisibility(View.VISIBLE);

		btn_photo.setOnClickListener(new FoodMemoryAlbumDialogListener(this,imageDialog));
		btn_camera.setOnClickListener(new FoodMemoryCameraDialogListener(this, imageDialog));
		btn_cancel.setOnClickListener(new DismissFoodMemoryDialogListener(this, imageDialog));

		imageDialog.setContentView(modeLayout);
		Window window = imageDialog.getWindow();  
		window.setGravity(Gravity.BOTTOM);  
		WindowManager.LayoutParams lp = window.getAttributes();  
		// The chooser sits at the bottom of the screen as a strip 144 dp high and as wide as the
		// display.
		lp.height = DensityUtil.dp2px(this, 144.0f);
		lp.width = this.getWindowManager().getDefaultDisplay().getWidth();    
		window.setAttributes(lp);
		window.setWindowAnimations(R.style.dialogAminbuttom);
	}

 
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(requestCode == 12579){//拍照返回
				// Success is judged by whether the file named from lastActionTime exists under
				// cameraFileDir, not by resultCode; with no file, nothing changes.
				if(FileUtils.exists(StoragePaths.cameraFileDir, ((MainApplication)this.getApplication()).lastActionTime+".jpg")){
					String path = StoragePaths.cameraFileDir + ((MainApplication)this.getApplication()).lastActionTime + ".jpg";
					ImageItem item = new ImageItem();
					item.imagePath = path;
					item.imageId = "-100";//首图片 特殊数据区分，表示新建未上传状态
					imageItems.add(0, item);

					showImage(path);
					
				}

			}else if(requestCode == 16675){//相册返回

				// An album return without an intent keeps the current list and preview.
				if(data == null){
					return;
				}
				// The album hands back the full selection, so it replaces the list rather than
				// being merged with it.
				imageItems = (List<ImageItem>) data.getSerializableExtra("imageItems");
				if(!imageItems.isEmpty()){
					showImage(imageItems.get(0).imagePath);
				}

			}
	}



}
