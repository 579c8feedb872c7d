/*
 * Uploads an image file as a multipart POST through an async HTTP client with a 20-second timeout.
 * postImage first adds a login cookie from preferences, or opens the login screen when the user is
 * not logged in. It then appends version, platform, app version and encoded device info to the
 * URL. Progress and results reach the ActionDispatcher through UploadResponseHandler.
 */
package com.fenrirel.image;

import android.content.Context;
import android.content.Intent;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.fenrirel.activity.LoginActivity;
import com.fenrirel.app.ApiUrls;
import com.fenrirel.core.ActionDispatcher;
import com.fenrirel.util.AppInfoHelper;
import com.fenrirel.util.DeviceInfo;
import com.fenrirel.util.PrefUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ImageUploader {
	private AsyncHttpClient client;
	private Context context;
	ActionDispatcher callback;

	public ImageUploader(Context context,ActionDispatcher callback) {
		this.context = context;
		this.client = new AsyncHttpClient();
		this.client.setTimeout(20000);// 设置20秒超时
		this.callback=callback;

	}

	/**
	 * For example, "up" becomes "up?version=1&platform=android&appversion=...&deviceinfo=..." with
	 * the device info URL-encoded. If UTF-8 encoding throws, the bare URL is returned.
	 */
	private String buildUrl(String u) {
		String u2 = u;
		try {
			u2 = u2 + "?" + "version="
					+ "1" + "&platform=android&appversion="
					+ AppInfoHelper.getVersionName(context)
					+ "&deviceinfo="
					+ URLEncoder.encode(DeviceInfo.getDeviceInfo(context),"UTF-8");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		return u2;
	}

	private void attachLoginCookie() {

		if (client != null) {
			// When islogin is false, the login screen is started but postImage continues and sends
			// the request without this cookie.
			if (PrefUtils.getBoolean("islogin", false) == false) {
				Intent in = new Intent(context, LoginActivity.class);
				context.startActivity(in);
			} else {
				// The value starts with a semicolon, giving ";UID=...;SESSIONID=..." built from
				// the stored uid and sessionid.
				StringBuffer sb = new StringBuffer(";").append("UID="
						+ PrefUtils.getString("uid", "")).append(";").append(
						"SESSIONID=" + PrefUtils.getString("sessionid", ""));
				client.addHeader("cookie", sb.toString());
			}
		}

	}

    public void uploadImage(File img,int picType){
        postImage(ApiUrls.uploadPicUrl,img,picType);
    }


	public void postImage(String url, File img,int picType) {

		attachLoginCookie();
		RequestParams params =new RequestParams();
		try {
			params.put("image",img);
			// A picType of -1 leaves out the type field.
			if(picType != -1)
			params.put("type",Integer.valueOf(picType));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		client.post(buildUrl(url),params, new UploadResponseHandler(this));


	}

}
