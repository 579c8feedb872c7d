/*
 * Shows the signed-in user's profile: nickname, avatar, masked phone, balance, red-envelope count
 * and the Sina Weibo and QQ binding state. Server responses come back through onSuccess and
 * onError keyed by tag strings; "getUserData" fills the profile rows and "getprofile" feeds
 * refreshOauthState. Changing the avatar runs the camera or the album, then the system crop
 * screen, then an upload, linked by request codes 1 or 0 and then 2, with picTempPath and
 * picCorePath carrying the files between steps and kept in the instance state. Binding goes
 * through ShareSDK authorization, whose callback calls bindOauth, and every bind or unbind success
 * reloads the profile to redraw the labels.
 */
package com.fenrirel.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.framework.utils.UIHandler;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;

import com.fenrirel.R;
import com.fenrirel.api.AccountApi;
import com.fenrirel.api.UserApi;
import com.fenrirel.app.ApiUrls;
import com.fenrirel.app.MainApplication;
import com.fenrirel.app.StoragePaths;
import com.fenrirel.customview.CustomDialog;
import com.fenrirel.customview.DialogBuilder;
import com.fenrirel.customview.SlideTip;
import com.fenrirel.image.ImageLoaderHelper;
import com.fenrirel.image.ImageUploader;
import com.fenrirel.models.ImageItem;
import com.fenrirel.models.OauthAccount;
import com.fenrirel.models.User;
import com.fenrirel.models.UserData;
import com.fenrirel.service.MSJPushService;
import com.fenrirel.util.FileUtils;
import com.fenrirel.util.PrefUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("NewApi")
public class MyInformationActivity  extends BaseActivity implements Handler.Callback,
		PlatformActionListener {

	private LinearLayout returnLayout;		//返回
	private ImageView headerImage;			//头像	
	private TextView nicknameText;			//昵称	
	private TextView phoneText;				//电话	
	private UserApi userInfoPresenter;		//接口
	AccountApi accountPresenter;			//接口
	private RelativeLayout headerLayout;	//头像布局	
	private RelativeLayout nicknameLayout;	//昵称布局	
	private RelativeLayout pwdLayout;		//密码布局	
	private RelativeLayout phoneLayout;		//电话布局		
	private TextView exitButton;			//退出按钮
	private RelativeLayout moneyLayout;		//余额行
	private TextView moneyText;				//余额
	private RelativeLayout redEnvelopeLayout;//红包数目
	private TextView redEnvelopeText;
	/**
	 * Sent to the album screen and replaced by the list it returns; only the first item goes on to
	 * the crop step.
	 */
	private List<ImageItem> selectedImages = new ArrayList<ImageItem>();// 选中的照片列表
	private ImageUploader imageUploader;
	/**
	 * Camera output file or chosen album image; the input of the crop step.
	 */
	private String picTempPath;
	/**
	 * File the crop screen writes to, uploaded when request code 2 returns.
	 */
	private String picCorePath;
	User user;												// 用户
	private List<OauthAccount> oauthAccounts;				//oauth账号列表
	/**
	 * Recomputed from oauthAccounts by refreshOauthState each time a profile arrives.
	 */
	boolean sinaBound = false;
	boolean qqBound = false;
	String sinaNick = "";
	String qqNick = "";
	String sinaUid = "";
	String qqUid = "";
	
	private UserData userData;

	/**
	 * 点击绑定按钮
	 * 
	 * @param platform
	 */
	void authPlatform(Platform platform) {
		// Removing stored credentials first means showUser always starts a fresh authorization,
		// even for an account already authorized.
		if (platform.isValid()) {// 如果用户凭证时有效的，表示已授权过，移除授权
			platform.removeAccount();
		}
		// Only Sina Weibo gets SSOSetting(true); every other platform gets false.
		if (SinaWeibo.NAME.equals(platform.getName())) {
			platform.SSOSetting(true);
		} else {
			platform.SSOSetting(false);
		}
		// Registers this activity so onComplete, onError and onCancel receive the outcome of
		// showUser.
		platform.setPlatformActionListener(this);
		platform.showUser(null);
	}

	/**
	 * 显示取消绑定账号dialog
	 * type 1-新浪微博，2-QQ
	 * */
	void showUnbindDialog(final String type, final String olsid) {
		DialogBuilder builder = new DialogBuilder(this);
		builder.setTitle("");
		// Any type other than "1" is labeled as QQ.
		builder.setMessage("解除" + ("1".equals(type) ? "新浪微博" : "QQ") + "账号绑定？");
		builder.setPositiveButton("确定",
				new UnbindConfirmListener(this, type, olsid));
		builder.setNegativeButton("取消",
				new CancelDialogListener(this));
		CustomDialog alertDialog = builder.create();
		alertDialog.setCanceledOnTouchOutside(false);
		alertDialog.show();
	}

	@Override
	public boolean handleMessage(Message msg) {// 主要进行dialog的显示
		// Only code 4, sent by the platform onError callback, shows a tip; codes 3 and 5 from
		// onCancel and onComplete reach this switch and do nothing, and false is returned in every
		// case.
		switch (msg.what) {
		case 4:
			SlideTip sTip = new SlideTip(this, getResources()
					.getString(R.string.auth_error), 1500, getTitleBar());
			sTip.show().setStyle(0);
			break;

		}
		return false;
	}

	/**
	 * 绑定第三方账号
	 * 
	 * @param platform
	 */
	void bindOauth(Platform platform) {
		if (platform != null) {
			if (SinaWeibo.NAME.equals(platform.getName())) {
				// Platform id "1" and tag "getBindoauth_sina" let onSuccess tell this reply from
				// QQ's "2" and "getBindoauth_qq"; the expiry time is appended to an empty string
				// so it is sent as text.
				accountPresenter.bindOauth("1", platform.getDb()
						.getUserId(), platform.getDb().getToken(), platform
						.getDb().getUserName(), platform.getDb()
						.getExpiresTime() + "", "getBindoauth_sina");
			} else if (QZone.NAME.equals(platform.getName())) {
				accountPresenter.bindOauth("2", platform.getDb()
						.getUserId(), platform.getDb().getToken(), platform
						.getDb().getUserName(), platform.getDb()
						.getExpiresTime() + "", "getBindoauth_qq");
			}
		} else {
			// A platform that is neither Sina Weibo nor QZone sends no request and shows no tip;
			// only a null platform reaches this tip.
			SlideTip mTip = new SlideTip(this, "获取登陆信息失败",
					1500, getTitleBar());
			mTip.show().setStyle(0);
		}
	}

	final void openAvatarCamera() {
		try {
			Intent intent = new Intent(
					MediaStore.ACTION_IMAGE_CAPTURE);
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				// A timestamped name gives each capture its own file, which onActivityResult
				// checks for under request code 1 before cropping.
				picTempPath = StoragePaths.cameraFileDir
						+ System.currentTimeMillis() + ".jpg";
				Uri originalUri = Uri.fromFile(new File(picTempPath));
				intent.putExtra(MediaStore.EXTRA_OUTPUT, originalUri);
				startActivityForResult(intent, 1);
			} else {
				SlideTip mTip = new SlideTip(this, "请检查内存卡",
						1500, getTitleBar());
				mTip.show();
			}
		} catch (Exception e) {
			// Any failure starting the camera, such as no app able to handle the capture intent,
			// ends here with a tip.
			SlideTip mTip = new SlideTip(this, "无法打开相机",
					1500, getTitleBar());
			mTip.show();
		}

	}

	/**
	 * 从本地相册中选择图片
	 */
	final void openAvatarAlbum() {
		Intent intent = new Intent(this, AlbumActivity.class);

		Bundle bundle = new Bundle();
		bundle.putInt("selectType", 0);
		bundle.putSerializable("imageItems", (Serializable) selectedImages);

		intent.putExtras(bundle);

		// Request code 0; onActivityResult reads the "imageItems" list from the result.
		startActivityForResult(intent, 0);
	}

	/**
	 * 上传照片
	 */
	private void uploadPicture() {
		try {
			File file = new File(picCorePath);
			if (imageUploader != null) {
				imageUploader.postImage(ApiUrls.uploadUserPicUrl, file, 1);
				// Calling onResume redraws the cached profile and, for a logged-in user, requests
				// fresh user data.
				onResume();
			}
		} catch (Exception e) {
		}
	}

	private void refreshOauthState(){
		// Flags and names are reset before the scan so an account unbound on the server shows as
		// unbound.
		sinaBound = false;
		qqBound = false;
		sinaNick = "";
		qqNick = "";
		sinaUid = "";
		qqUid = "";
		//检查olsid
		for (int i = 0; i < oauthAccounts.size(); i++) {
			OauthAccount account = oauthAccounts.get(i);
			if (account != null) { 
				// Olsid "1" is Sina Weibo and "2" is QQ; other values are ignored, and if two
				// entries share an olsid the later one wins.
				if(("1").equals(account.getOlsid())){
					sinaBound = true;
					sinaNick = account.getOauthunick() + "";
					sinaUid = account.getOauthuid() + "";
				}else if(("2").equals(account.getOlsid())){
					qqBound = true;
					qqNick = account.getOauthunick() + "";
					qqUid = account.getOauthuid() + "";
				}
			}

		}
		
		
		final View oauthSinaView = findViewById(R.id.oauth_sina_view);
		final View oauthQQView = findViewById(R.id.oauth_qq_view);
		TextView tvOauthSina = (TextView)findViewById(R.id.oauth_sina_title_tv);
		TextView tvOauthQQ = (TextView)findViewById(R.id.oauth_qq_title_tv);
		// The label is the bound nickname, "已绑定" when bound with an empty nickname, or "未绑定" when
		// not bound.
		tvOauthSina.setText(sinaBound ? ("".equals(sinaNick) ? "已绑定" : sinaNick) : "未绑定");
		// Listeners are reattached on every refresh, replacing the previous ones.
		oauthSinaView.setOnClickListener(new ShareWeiboClickListener(this));
		tvOauthQQ.setText(qqBound ? ("".equals(qqNick) ? "已绑定" : qqNick) : "未绑定");
		oauthQQView.setOnClickListener(new QZoneBindClickListener(this));
	}
	

	/**
	 * 跳转至剪切界面
	 * @param uri
	 * @param flag
	 */
	public void startCrop(Uri uri, int flag) {

		// A new timestamped path per crop, so picCorePath always names the newest crop output.
		picCorePath = StoragePaths.cameraFileDir + System.currentTimeMillis()
				+ ".jpg";

		// 修改头像大小
		int size_width = PrefUtils.getInt("pictureWidth", 300);
		int size_height = PrefUtils.getInt("pictureHeight", 300);

		((MainApplication) getApplication()).lastActionTime = System
				.currentTimeMillis();

		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", size_width);
		intent.putExtra("aspectY", size_height);
		intent.putExtra("outputX", size_width);
		intent.putExtra("outputY", size_height);
		intent.putExtra("outputFormat",
				Bitmap.CompressFormat.JPEG.toString());
		intent.putExtra("output",
				Uri.fromFile(new File(picCorePath)));
		intent.putExtra("noFaceDetection", true); // no face detection
		// With return-data false the cropped image comes back only as the file at picCorePath, not
		// inside the result intent.
		intent.putExtra("return-data", false);
		// flag becomes the request code; this class always passes 2, which routes the result to
		// the upload step.
		startActivityForResult(intent, flag);
	}
	

	@Override
	public void onSuccess(String action, Object obj) {
		super.onSuccess(action, obj);
		
		if (action.equals("getUserData")) {
			userData = (UserData) obj;
			if(userData != null){
				user = userData.getUser();
				if(user != null){
					nicknameText.setText(user.getNick());
					ImageLoaderHelper.getInstance(this).displayImageWithSize(headerImage,
							user.getPicsrc().getPicUrlwithSizePattern("userbig"), 48, 48);
					if(user.getPhone() != null && !user.getPhone().equals(""))
					{
						// Keeps the first three digits and everything from index 7: "13812345678"
						// becomes "138****5678".
						String strPhone = user.getPhone().substring(0, 3) + "****"
								+ user.getPhone().substring(7);
						phoneText.setText(strPhone);
					}
				}
				String strMoney = userData.getBalance();
				if (user != null) {
					// The balance is copied into user so the cached object matches what onResume
					// redraws later.
					user.setBalance(strMoney);
				}
				strMoney = "￥ " + strMoney;
				moneyText.setText(strMoney);// 显示余额
				// A null count shows as empty text instead of the word null.
				String redEnvelopecnt = userData.getRedenvelopecnt() == null ? "" : userData.getRedenvelopecnt();
				redEnvelopeText.setText(redEnvelopecnt);//显示红包数目
			}	
		} else if (action.equals("getprofile")) {
			@SuppressWarnings("unchecked")
			Map<String, Object> profileMap = (Map<String, Object>) obj;
			// The profile reply is a map whose "oauthList" entry holds the bound accounts; a null
			// list leaves the labels as they were.
			oauthAccounts = (List<OauthAccount>) profileMap.get("oauthList");
			if(oauthAccounts != null){
				refreshOauthState();
			}
		} else if ("getBindoauth_qq".equals(action)) {
			//刷新用户信息
			userInfoPresenter.loadProfile(PrefUtils.getString("uid", ""));
			SlideTip sTip = new SlideTip(this, "QQ账号绑定成功",
					1500, getTitleBar());
			sTip.show().setStyle(0);
		} else if ("getBindoauth_sina".equals(action)) {
			userInfoPresenter.loadProfile(PrefUtils.getString("uid", ""));
			SlideTip sTip = new SlideTip(this, "新浪微博账号绑定成功",
					1500, getTitleBar());
			sTip.show().setStyle(0);
		}else if ("getLoginunbindoauth".equals(action)) {
			userInfoPresenter.loadProfile(PrefUtils.getString("uid", ""));
			SlideTip sTip = new SlideTip(this, "解除账号成功",
					1500, getTitleBar());
			sTip.show().setStyle(0);
		}else if ("logout".equals(action)) {
				// A successful logout clears the login flag, uid and session id and sets
				// refreshMyInfo before leaving the screen.
				PrefUtils.putBoolean("islogin", false);
				PrefUtils.putString("uid", "");
				PrefUtils.putString("sessionid", "");
				PrefUtils.putBoolean("refreshMyInfo",true);
				finish();
		}
		
	}
	
	@Override
	public void onError(String action, Object obj) {
		super.onError(action, obj);
		if ("logout".equals(action)) {
				// 删除推送的token
				PrefUtils.remove("pushtoken");
				MSJPushService.restart(this);
				PrefUtils.putBoolean("islogin", false);
				PrefUtils.putString("uid", "");
				PrefUtils.putString("sessionid", "");
				PrefUtils.putBoolean("refreshMyInfo",true);
				finish();
		}
	}
	

	//标题栏
	@Override
	public void initViews() {
		inflateContent(R.layout.activity_setting);
		setTitleBarLayout(R.layout.titlebar_myinformation_activity);	
		
		exitButton = (TextView)findViewById(R.id.Activity_Exit_Button);
		returnLayout = (LinearLayout)findViewById(R.id.titlebar_myinformation_activity_return);
		nicknameText = (TextView) findViewById(R.id.tv_nickname_activity_setting);
		phoneText = (TextView) findViewById(R.id.tv_phone_activity_setting);
		moneyText = (TextView) findViewById(R.id.TextView_money_Setting);
		redEnvelopeText = (TextView)findViewById(R.id.TextView_redenvelope_Setting);
		nicknameLayout = (RelativeLayout) findViewById(R.id.Relativelayout_nicknameTextView);
		pwdLayout = (RelativeLayout) findViewById(R.id.Relativelayout_PwdImage);
		phoneLayout = (RelativeLayout) findViewById(R.id.Relativelayout_PhoneNumber);
		headerLayout = (RelativeLayout) findViewById(R.id.Relativelayout_HeaderImage);
		moneyLayout = (RelativeLayout) findViewById(R.id.rl_setting_money);
		redEnvelopeLayout = (RelativeLayout)findViewById(R.id.rl_setting_redenvelope);
		headerImage = (ImageView) findViewById(R.id.img_header);
	}

	@Override
	public void loadData() {
		userInfoPresenter = new UserApi(this,this);
		accountPresenter = new AccountApi(this,this);
		imageUploader = new ImageUploader(this,this);
		String uid=PrefUtils.getString("uid", "");
		// With no stored uid neither request in this block runs; the call after the block runs
		// either way.
		if(!uid.equals("")){
		userInfoPresenter.loadUserData(uid);
		userInfoPresenter.loadProfile(uid);
		}
		userInfoPresenter.loadUserData(PrefUtils.getString("uid", ""));
		// Placeholder that stays until a "getUserData" reply carries a non-empty phone.
		phoneText.setText("未绑定");
	}

	@Override
	public void initData() {
		
	}

	@Override
	public void bindListeners() {
		exitButton.setOnClickListener(new LogoutClickListener(this));
		moneyLayout.setOnClickListener(new  MyAccountOpenListener(this));
		returnLayout.setOnClickListener(new InfoBackClickListener(this));
		nicknameLayout.setOnClickListener(new NicknameEditClickListener(this));
		pwdLayout.setOnClickListener(new PwdEditOpenListener(this));
		phoneLayout.setOnClickListener(new PhoneEditOpenListener(this));
		headerLayout.setOnClickListener(new AvatarPickClickListener(this));
		redEnvelopeLayout.setOnClickListener(new  OpenRedEnvelopesListener(this));
		
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled camera, album or crop screen returns RESULT_CANCELED and is ignored, so the
		// chain stops at that step.
		if(resultCode != RESULT_CANCELED){ // 处理图库或拍照的错误
			switch (requestCode) {
			// Album result: the first returned image is cropped next under request code 2.
			case 0:
				// 修改头像之后
				selectedImages = (List<ImageItem>) data
						.getSerializableExtra("imageItems");
				if (selectedImages != null && selectedImages.size() > 0) {
					ImageItem imageItem = selectedImages.get(0);
					picTempPath = imageItem.imagePath;
					Uri tempUri = Uri.fromFile(new File(picTempPath));
					startCrop(tempUri, 2);
				}
				break;

			case 1:
				// The camera can return without writing the file, so its existence is checked
				// before cropping.
				if (FileUtils.exists(picTempPath)) {
					Uri originalUri = Uri.fromFile(new File(picTempPath));// 得到从本地取出的图片路径
					startCrop(originalUri, 2);
				}
				break;

			case 2:
				// 修改头像之后
				if (data != null) {
					if (FileUtils.exists(picCorePath)) {
						uploadPicture();
					}
				}
			default:
				break;

			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}


	@Override
	public void onCancel(Platform platform, int action) {
		if (action == Platform.ACTION_USER_INFOR) {
			// Message code 3 reaches handleMessage, which has no case for it.
			UIHandler.sendEmptyMessage(3, MyInformationActivity.this);
		}
	}

	@Override
	public void onComplete(Platform platform, int action,
			HashMap<String, Object> res) {
		if (action == Platform.ACTION_USER_INFOR) {
			// bindOauth runs right after the message is sent; only the ACTION_USER_INFOR action
			// that showUser in authPlatform starts is handled.
			UIHandler.sendEmptyMessage(5, MyInformationActivity.this);
			bindOauth(platform);
		}
	}

	@Override
	public void onError(Platform platform, int action, Throwable throwable) {
		if (action == Platform.ACTION_USER_INFOR) {
			UIHandler.sendEmptyMessage(4, MyInformationActivity.this);
		}
	}

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 使用ShareSDK
		ShareSDK.initSDK(this);
		
		// Restoring the paths lets a camera or crop result that arrives after the activity was
		// recreated still find its files.
		if (savedInstanceState != null) {
			picTempPath = savedInstanceState.getString("picTempPath", null);
			picCorePath = savedInstanceState.getString("picCorePath", null);
		}

	}

	@Override
	protected void onDestroy() {

		ShareSDK.stopSDK(this);
		super.onDestroy();
	}

	@SuppressLint("NewApi")
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		picTempPath = savedInstanceState.getString("picTempPath", null);
		picCorePath = savedInstanceState.getString("picCorePath", null);
		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Only for a logged-in user: cached data is redrawn at once, then fresh data is requested
		// and drawn again in onSuccess.
		if (PrefUtils.getBoolean("islogin", false)) {
			if(userData != null){
				String strMoney = userData.getBalance();
				if (user != null) {
					user.setBalance(strMoney);
				}
				strMoney = "￥  " + strMoney;
				moneyText.setText(strMoney);

				String redEnvelopecnt = userData.getRedenvelopecnt() == null ? "" : userData.getRedenvelopecnt();
				redEnvelopeText.setText(redEnvelopecnt);//显示红包数目
			}
			if(user != null){
				nicknameText.setText(user.getNick());
				ImageLoaderHelper.getInstance(MyInformationActivity.this).displayImageWithSize(headerImage,
						user.getPicsrc().getPicUrlwithSizePattern("userbig"), 48, 48);
				if(user.getPhone() != null && !user.getPhone().equals(""))
				{
					String strPhone = user.getPhone().substring(0, 3) + "****"
							+ user.getPhone().substring(7);
					phoneText.setText(strPhone);
				}
			}
			
			
			userInfoPresenter.loadUserData(PrefUtils.getString("uid", ""));
		}
		
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Both paths are saved under the keys that onCreate and onRestoreInstanceState read back.
		outState.putString("picTempPath", picTempPath);
		outState.putString("picCorePath", picCorePath);
		super.onSaveInstanceState(outState);
	}

}
