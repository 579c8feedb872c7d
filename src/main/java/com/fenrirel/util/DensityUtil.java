package com.fenrirel.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.fenrirel.R;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.Calendar;
import java.util.Date;

/**
 * 屏幕密度换算，以及界面常用的登录检查、加载框、网络检查等
 */
public class DensityUtil {

	private static final String[] WEEK_DAYS = { "周日", "周一", "周二", "周三", "周四", "周五", "周六" };

	/**
	 * dp 转 px，四舍五入
	 */
	public static int dp2px(Context context, float dp) {
		float density = context.getResources().getDisplayMetrics().density;
		return (int) (dp * density + 0.5f);
	}

	/**
	 * sp 转 px，四舍五入
	 */
	public static int sp2px(Context context, float sp) {
		float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
		return (int) (sp * scaledDensity + 0.5f);
	}

	/**
	 * True when the "islogin" preference is set; otherwise opens LoginActivity and returns false.
	 */
	public static boolean checkLogin(Context context) {
		if (PrefUtils.getBoolean("islogin", false)) {
			return true;
		}
		context.startActivity(loginIntent(context));
		return false;
	}

	/**
	 * Like checkLogin(Context), but LoginActivity is started for a result with requestCode, so
	 * the caller can replay its action in onActivityResult.
	 */
	public static boolean checkLogin(Context context, int requestCode) {
		if (PrefUtils.getBoolean("islogin", false)) {
			return true;
		}
		((Activity) context).startActivityForResult(loginIntent(context), requestCode);
		return false;
	}

	private static Intent loginIntent(Context context) {
		return new Intent().setClassName(context, "com.fenrirel.activity.LoginActivity");
	}

	/**
	 * Shows a square loading dialog, a third of the screen width, with the spinning icon. The
	 * caller keeps it and dismisses it when its request finishes.
	 */
	public static AlertDialog showLoadingDialog(Context context) {
		AlertDialog loadingDialog = new AlertDialog.Builder(context).create();
		loadingDialog.show();
		// 注意此处要放在show之后 否则会报异常
		View view = LayoutInflater.from(context).inflate(R.layout.activity_dialog_loading, null);
		ImageView imageView = (ImageView) view.findViewById(R.id.iv_loading);
		Animation loadingAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate);
		imageView.setAnimation(loadingAnimation);
		loadingDialog.setContentView(view);

		Window window = loadingDialog.getWindow();
		loadingDialog.setCanceledOnTouchOutside(false);
		window.setGravity(Gravity.CENTER);
		WindowManager.LayoutParams params = window.getAttributes();
		int width = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
		params.height = width / 3;
		params.width = width / 3;
		window.setAttributes(params);
		return loadingDialog;
	}

	/**
	 * True when a network connection is up.
	 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * 星期几，如 "周三"
	 */
	public static String getWeekDay(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
	}

	public static void hideSoftInput(Context context, EditText editText) {
		InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		manager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
	}

	/**
	 * 汉字转小写无声调拼音，如 "北京" 为 "beijing"；其他字符原样保留
	 */
	public static String toPinyin(String text) {
		HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
		format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		StringBuilder pinyin = new StringBuilder();
		for (char c : text.toCharArray()) {
			String[] readings = null;
			try {
				readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
			} catch (BadHanyuPinyinOutputFormatCombination e) {
			}
			pinyin.append(readings != null && readings.length > 0 ? readings[0] : String.valueOf(c));
		}
		return pinyin.toString();
	}
}
