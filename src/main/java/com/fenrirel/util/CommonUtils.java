/*
 * Static helpers that show times relative to now, read a combined version string from the device's
 * raw contacts, produce MD5 hex digests, and round and format distances given in meters.
 * formatTimeString parses a yyyy-MM-dd HH:mm:ss string and passes it to formatRelativeTime.
 * formatDistance uses roundUpToTen for values under 1 km.
 */
package com.fenrirel.util;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 公用工具类
 * 
 *
 */
@SuppressLint("UseValueOf")
public class CommonUtils {
	public static SimpleDateFormat DATE_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	public static SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm");

	public static SimpleDateFormat MONTH_DAY_TIME_FORMAT = new SimpleDateFormat("MM-dd HH:mm");

	public static String formatRelativeTime(long timeInMillis) {
		// A time in the future gives a negative delta and lands in the first branch.
		Long delta = System.currentTimeMillis() - timeInMillis;
		Date date = new Date();

		// Minutes are truncated, so 119 seconds counts as 1 minute and still takes the first
		// branch. For example, 90 minutes ago at 14:00 is above 59 and below 840, the minutes
		// since midnight, so it shows 90/60 = 1 hour.
		long deltaMinutes = delta / 60000;
		if (deltaMinutes <= 1) { // 一分钟内
			return "刚刚";
		} else if (deltaMinutes <= 59) { // 59分钟内
			return deltaMinutes + "分钟前";
		} else if (deltaMinutes < (date.getHours() * 60 + date.getMinutes())) { // 今天内
			// The today test compares against minutes elapsed since local midnight. The next
			// branch adds 24 hours to cover yesterday, and anything older shows month, day and
			// time.
			return (deltaMinutes / 60) + "小时前";
		} else if (deltaMinutes < ((24 + date.getHours()) * 60 + date.getMinutes())) { // 昨天内
			// 昨天
			return "昨天" + TIME_FORMAT.format(new Date(timeInMillis));
		} else {
			return (MONTH_DAY_TIME_FORMAT.format(new Date(timeInMillis))).toString();
		}
	}

	/**
	 * 获取手机联系人的版本号
	 * 
	 * @param context
	 * @return
	 */
	public static String getContactsVersion(Context context) {
		StringBuffer sb = new StringBuffer();
		try {
			ContentResolver contentResolver=context.getContentResolver();
	      // Each raw contact's version column is appended with no separator, so a change to any
	      // contact's version changes the string. A failed query or read is caught and returns
	      // whatever was appended so far.
	      Cursor cur=contentResolver.query(ContactsContract.RawContacts.CONTENT_URI , null, null,null, null);
	      try {
					while (cur.moveToNext()) {
						sb.append(cur.getString(cur.getColumnIndex("version")));
	            }
	      } finally {
	            cur.close();
	      }

		} catch (Exception e) {
			e.printStackTrace();
		}
		return sb.toString();
	}

	public static String md5(String string) {
		byte[] hash;
		try {
			// getBytes uses the platform's default charset.
			hash = MessageDigest.getInstance("MD5").digest(string.getBytes());
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			return null;
		}

		StringBuilder hex = new StringBuilder();
		for (byte b : hash) {
			// Bytes are not zero-padded, so 0x0A becomes "a" and the result can be shorter than 32
			// characters.
			hex.append(Integer.toHexString((b & 0xFF)));
		}
		return hex.toString();
	}
	
	
	public static String formatTimeString(String dateStr){
		try {
			return formatRelativeTime(DATE_TIME_FORMAT.parse(dateStr).getTime());
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// On a parse failure the input is returned unchanged; a null dateStr throws.
		return new StringBuilder(dateStr).toString();
	}
	
	@SuppressLint("UseValueOf")
	public static int roundUpToTen(String str) {
		// Adds 5, then truncates to tens: 44 gives 40 and 45 gives 50. Results of 10 or less
		// become 10, so 0 gives 10. Text that is not an integer throws NumberFormatException.
		int num = new Integer(str);
		Integer round = num + 5;
		int resultInt = new Integer(round) / 10;
		int result = new Integer(resultInt) * 10;
		return result > 10 ? result : 10;
	}
	
	public static String formatDistance(String distanceString){
		//＜1km , 精确到10米，1~10km精确到0.1km，10~100km 精确到100米，>100km 显示">100km"
		String result="";
		try{
			// Input is in meters. 850.4 is cut to 850 and shows 850m, 2345 shows 2.3km, 45678
			// shows 45.7km and 150000 shows >100km. Unparseable input is caught and returns an
			// empty string.
			double doubleTemp= Double.parseDouble(distanceString);
			DecimalFormat df = new DecimalFormat("#.0");
			if(doubleTemp/1000.0 <1.0){
				result = roundUpToTen(new StringBuilder(String.valueOf((int) doubleTemp)).toString()) + "m";
			}else if(doubleTemp/1000.0 >=1.0 && doubleTemp/1000.0 < 10.0){
				result = df.format(doubleTemp / 1000.0) + "km";
			}else if(doubleTemp/1000.0 >=10.0 && doubleTemp/1000.0 < 100.0){
				result = df.format(doubleTemp / 1000.0) + "km";
			}else if(doubleTemp/1000.0 >=100.0){
				result = ">100km";
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return result;
	}
		
}
