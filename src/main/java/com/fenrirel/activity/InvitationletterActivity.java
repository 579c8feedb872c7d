/*
 * Lets the user write an invitation, optionally attach a cropped picture, submit it, and share the
 * result to WeChat as a web page. A picture comes from the camera or gallery and is cropped to a
 * file at corePicPath. Submitting with a picture first uploads it, then sends the card with the
 * returned picture source. Submitting without one sends the card directly. A successful card
 * submission triggers the WeChat share. The temp and cropped paths are saved and restored with
 * instance state so a recreated activity can still find the picture.
 */
package com.fenrirel.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.framework.utils.UIHandler;
import cn.sharesdk.wechat.friends.Wechat;

import com.fenrirel.R;
import com.fenrirel.api.AccountApi;
import com.fenrirel.app.MainApplication;
import com.fenrirel.app.StoragePaths;
import com.fenrirel.customview.SlideTip;
import com.fenrirel.image.ImageUploader;
import com.fenrirel.models.ImageItem;
import com.fenrirel.models.Pic;
import com.fenrirel.util.DensityUtil;
import com.fenrirel.util.FileUtils;
import com.fenrirel.util.ImageUtils;
import com.fenrirel.util.PrefUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 邀请函界面
 */
@SuppressLint("NewApi")
public class InvitationletterActivity extends BaseActivity implements Handler.Callback, PlatformActionListener {
	/** 返回按钮 */
	private View backView;
	/** 图片视图 */
	ImageView topPictureView;
	/** 图片编辑按钮 */
	private ImageView editPictureView;
	/** 内容编辑框 */
	private EditText contentEdit;
	/** 提交按钮 */
	private View sendView;
	/** 从手机相册或手机拍照返回的原始图片临时存放路径 */
	String tempPicPath;
	/** 裁剪后图片的保存路径 */
	private String corePicPath;
	/** 请求管理器 */
	private AccountApi requestManager;
	/** 记录是否有图片 */
	private boolean hasPicture;
	/** 加载进度框 */
	private AlertDialog loadingDialog;
	/** 记录添加照片的信息 */
	List<ImageItem> selectedImages = new ArrayList<ImageItem>();

	/**
	 * 将邀请函以网页形式分享到微信
	 * 
	 * @param uniqueID
	 *            分享的链接地址
	 */
	private void shareInvitationToWechat(String uniqueID) {
		// The link shared is whatever the submit request returned, and the text is the current
		// content of the edit box.
		Wechat.ShareParams sp = new Wechat.ShareParams();
		sp.shareType = Platform.SHARE_WEBPAGE;
		sp.title = getResources().getString(R.string.app_name);
		sp.text = contentEdit.getText().toString();
		sp.url = uniqueID + "";
		Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
		// Share outcomes come back through onComplete, onError and onCancel below.
		wechat.setPlatformActionListener(this); // 设置分享事件回调
		wechat.share(sp);
	}

	/**
	 * 提交邀请函，有图片时先上传图片
	 */
	final void submitInvitation() {
		// Trimming means text made only of spaces counts as empty and shows the tip instead of
		// submitting.
		if (contentEdit.getText().toString().trim().length() == 0) {
			new SlideTip(this, "您还未填写邀请内容", DensityUtil.dp2px(this, 48), 1500).show().setStyle(1);
		} else {
			// A picture is uploaded only if one was previewed and the cropped file still exists;
			// otherwise the card is sent with an empty picture field.
			if (hasPicture && FileUtils.exists(corePicPath)) {
				ImageUploader uploader = new ImageUploader(this, this);
				File file = new File(ImageUtils.compressImage(corePicPath, 800));
				uploader.uploadImage(file, 2);
				// The dialog stays up through the upload and the card submission that follows it,
				// because onFinish dismisses it only for the card task.
				loadingDialog = DensityUtil.showLoadingDialog(InvitationletterActivity.this);
			} else {
				// Concatenating with "" always yields a String, and a missing extra becomes the
				// text "null".
				String truename = getIntent().getStringExtra("truename") + "";
				String sex = getIntent().getStringExtra("sex") + "";
				requestManager.submitInvitationCard("1", truename, sex, "", contentEdit.getText().toString());
				loadingDialog = DensityUtil.showLoadingDialog(InvitationletterActivity.this);
			}
		}
	}

	public void cropImage(Uri uri, int requestCode) {
		// Each crop writes to a new file named by the current time, and corePicPath is set before
		// the crop starts so onActivityResult can read the result from it.
		corePicPath = StoragePaths.cameraFileDir + System.currentTimeMillis() + ".jpg";
		// Stored preferences give the crop aspect and output size. When none are stored, the crop
		// is 568 by 423.
		int outputX = PrefUtils.getInt("pictureWidth", 568);
		int outputY = PrefUtils.getInt("pictureHeight", 423);
		((MainApplication) getApplication()).lastActionTime = System.currentTimeMillis();
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", outputX);// 宽之比(宽高没用，主要看比例)
		intent.putExtra("aspectY", outputY);// 高之比(宽高没用，主要看比例)
		intent.putExtra("outputX", outputX);// 输出图片的宽
		intent.putExtra("outputY", outputY);// 输出图片的高
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());// 输出格式
		intent.putExtra("output", Uri.fromFile(new File(corePicPath)));
		intent.putExtra("noFaceDetection", true); // no face detection
		// With return-data off, the cropped image reaches the app only through the output file at
		// corePicPath.
		intent.putExtra("return-data", false);// 不返回裁剪后的数据
		startActivityForResult(intent, requestCode);
	}

	/**
	 * 请求任务到来的回调
	 */
	@Override
	public void onSuccess(String taskName, Object result) {
		super.onSuccess(taskName, result);
		// Step one of the picture path: the uploaded Pic's source is passed on into the card
		// request.
		if (taskName.equals("uploadImage")) {
			Pic picture = (Pic) result;
			String truename = getIntent().getStringExtra("truename") + "";
			String sex = getIntent().getStringExtra("sex") + "";
			requestManager.submitInvitationCard("1", truename, sex, picture.getPicsrc() + "", contentEdit.getText()
					.toString());
		} else if (taskName.equals("submitInvitationCard")) {
			// Step two: the card request result, turned into a string, becomes the shared URL.
			shareInvitationToWechat(result + "");
			if (loadingDialog != null && loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
		}
	}

	@Override
	public void onFinish(String taskName, Object result) {
		super.onFinish(taskName, result);
		if (taskName.equals("submitInvitationCard")) {
			if (loadingDialog != null && loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
		}
	}

	@Override
	public void onError(String taskName, Object result) {
		super.onError(taskName, result);
		// A failure in either step of the chain dismisses the dialog.
		if (taskName.equals("uploadImage") || taskName.equals("submitInvitationCard")) {
			if (loadingDialog != null && loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
		}
	}

	@Override
	public void initViews() {
		inflateContent(R.layout.activity_invitationletter);
		setTitleBarLayout(R.layout.titlebar_invitationletter);
		backView = findViewById(R.id.linear_titlebar_invitationletter_back);
		topPictureView = (ImageView) findViewById(R.id.invitationletter_toppicture_iv);
		editPictureView = (ImageView) findViewById(R.id.invitationletter_picture_edit_iv);
		contentEdit = (EditText) findViewById(R.id.invitationletter_content_et);
		sendView = findViewById(R.id.invitationletter_send);
		requestManager = new AccountApi(this, this);
	}

	@Override
	public void initData() {
		ShareSDK.initSDK(this);
	}

	@Override
	public void bindData() {

	}

	@Override
	public boolean handleMessage(Message msg) {
		// arg1 carries the status set by the platform callbacks: 1 complete, 2 error, 3 cancel.
		// Any other value leaves the action name from arg2 as the text.
		String text = MainActivity.getActionName(msg.arg2);
		switch (msg.arg1) {
		case 1: {
			// 成功
			text = getString(R.string.share_completed);
		}
			break;
		case 2: {
			// 失败
			String expName = msg.obj.getClass().getSimpleName();
			if ("WechatClientNotExistException".equals(expName)) {
				text = getString(R.string.wechat_client_inavailable);
			} else if ("WechatTimelineNotSupportedException".equals(expName)) {
				text = getString(R.string.wechat_client_inavailable);
			} else {
				text = getString(R.string.share_failed);
			}
		}
			break;
		case 3: {
			// 取消
			text = getString(R.string.share_canceled);
		}
			break;
		default:
			break;
		}
		new SlideTip(this, text + "", 1500, getTitleBar()).show();
		// Returning false reports the message as not fully handled.
		return false;
	}

	@Override
	public void bindListeners() {
		editPictureView.setOnClickListener(new InvitationletterPhotoClickListener(this));
		sendView.setOnClickListener(new InvitationletterSubmitClickListener(this));
		backView.setOnClickListener(new InvitationletterBackClickListener(this));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 12579: 拍照返回；16675: 相册选图返回；20771: 裁剪返回
		if (requestCode == 12579) {
			// The camera result is read from the file at tempPicPath, so data is not checked here.
			if (FileUtils.exists(tempPicPath)) {
				cropImage(Uri.fromFile(new File(tempPicPath)), 20771);
			}
		} else if (requestCode == 16675 && data != null) {
			// Only the first selected image is cropped; an empty or missing list does nothing.
			selectedImages = (List<ImageItem>) data.getSerializableExtra("imageItems");
			if (selectedImages != null && selectedImages.size() > 0) {
				tempPicPath = selectedImages.get(0).imagePath;
				cropImage(Uri.fromFile(new File(tempPicPath)), 20771);
			}
		} else if (requestCode == 20771 && data != null && FileUtils.exists(corePicPath)) {
			try {
				Bitmap preview = BitmapFactory.decodeFile(corePicPath);
				if (topPictureView != null && preview != null) {
					topPictureView.setImageBitmap(preview);
					hasPicture = true;
				}
			} catch (Exception e) {
				// 解码失败时不显示预览
			} catch (OutOfMemoryError e) {
				// 内存不足时不显示预览
			}
		}
	}

	@Override
	public void onCancel(Platform platform, int action) {
		// Status 3 is routed through UIHandler so handleMessage builds the tip.
		Message msg = new Message();
		msg.arg1 = 3;
		msg.arg2 = action;
		msg.obj = platform;
		UIHandler.sendMessage(msg, this);
	}

	@Override
	public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
		Message msg = new Message();
		msg.arg1 = 1;
		msg.arg2 = action;
		msg.obj = platform;
		UIHandler.sendMessage(msg, this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// After recreation, the saved paths are read again and the preview is rebuilt from the
		// cropped file if it still exists.
		if (savedInstanceState != null) {
			tempPicPath = savedInstanceState.getString("picTempPath", null);
			corePicPath = savedInstanceState.getString("picCorePath", null);
			if (FileUtils.exists(corePicPath)) {
				try {
					Bitmap preview = BitmapFactory.decodeFile(corePicPath);
					if (topPictureView != null && preview != null) {
						topPictureView.setImageBitmap(preview);
						hasPicture = true;
					}
				} catch (Exception e) {
					// 解码失败时不显示预览
				} catch (OutOfMemoryError e) {
					// 内存不足时不显示预览
				}
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onError(Platform platform, int action, Throwable throwable) {
		throwable.printStackTrace();

		// Status 2 carries the throwable itself, whose class name handleMessage inspects.
		Message msg = new Message();
		msg.arg1 = 2;
		msg.arg2 = action;
		msg.obj = throwable;
		UIHandler.sendMessage(msg, this);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		// Restoring both paths keeps a crop or camera result that arrives after recreation pointed
		// at the right files.
		tempPicPath = savedInstanceState.getString("picTempPath", null);
		corePicPath = savedInstanceState.getString("picCorePath", null);
		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Both paths are saved because the camera and crop steps run in other activities and this
		// one may be recreated meanwhile.
		outState.putString("picTempPath", tempPicPath);
		outState.putString("picCorePath", corePicPath);
		super.onSaveInstanceState(outState);
	}
}
