/*
 * Keeps local SQLite tables for cities, contacts and search history behind one process-wide
 * instance. getInstance builds the BookDatabaseHelper on the first call, and later calls reuse it
 * whatever context they pass. Every method opens a database through that helper, reads with a
 * Cursor, and closes the cursor and the database before returning, so no connection is held
 * between calls. The save methods look for a matching row first and insert only when none is
 * found.
 */
package com.fenrirel.api;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.fenrirel.models.City;
import com.fenrirel.util.BookDatabaseHelper;
import com.fenrirel.util.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocalDatabase {

	private static BookDatabaseHelper dbHelper;

	private static LocalDatabase instance;

	private LocalDatabase() {
	}

	/**
	 * Synchronized so two threads calling at once cannot build two helpers; the first caller's
	 * context is the one the helper keeps.
	 */
	public static synchronized LocalDatabase getInstance(Context context) {
		if (instance == null) {
			dbHelper = new BookDatabaseHelper(context);
			instance = new LocalDatabase();
		}
		return instance;
	}

	/**
	 * Returns one map per contacts row with keys name and num, where num is read from the
	 * phoneNumber column; an empty table gives an empty list.
	 */
	public List<Map<String, String>> getContacts() {

		List<Map<String, String>> list = new ArrayList<Map<String, String>>();
		SQLiteDatabase db = dbHelper.getReadableDatabase();

		Cursor cursor = db.rawQuery("select * from contacts", null);

		while (cursor.moveToNext()) {
			Map<String, String> map = new HashMap<String, String>();
			map.put("name",
					cursor.getString(cursor.getColumnIndex("name")));
			map.put("num", cursor.getString(cursor
					.getColumnIndex("phoneNumber")));
			list.add(map);
		}

		cursor.close();
		db.close();

		return list;
	}

	/**
	 * Treats keyword as a prefix of pinyin, shortpinyin or the city name, sorted by pinyin; for
	 * example bei matches a pinyin starting with bei. The keyword is bound as an argument, and %
	 * or _ inside it still act as LIKE wildcards.
	 */
	public List<City> searchCities(String keyword) {

		List<City> list = new ArrayList<City>();
		SQLiteDatabase db = dbHelper.getReadableDatabase();

		Cursor cursor = db
				.rawQuery(
						"select * from city " + " where  pinyin"
								+ " like ?" + " or shortpinyin"
								+ " like ?" + " or city"
								+ " like ?"
								+ " order by pinyin asc", new String[] {
								keyword + "%", keyword + "%", keyword + "%" });

		while (cursor.moveToNext()) {
			City city = new City();
			city.setCity(cursor.getString(cursor.getColumnIndex("city")));
			city.setProvince(cursor.getString(cursor
					.getColumnIndex("province")));
			city.setPinyin(cursor.getString(cursor.getColumnIndex("pinyin")));
			city.setShortpinyin(cursor.getString(cursor
					.getColumnIndex("shortpinyin")));
			list.add(city);
		}

		cursor.close();
		db.close();

		return list;
	}

	/**
	 * Deletes every history row of the given kind; isquick is bound as text, so 1 becomes the
	 * string 1.
	 */
	public void deleteSearchHistory(int isquick) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		db.execSQL("DELETE FROM searchhistory where isquick =?",
				new Object[] { "" + isquick });
		db.close();
	}

	/**
	 * Inserts a city only when no row has the same city name. The stored pinyin is recomputed from
	 * the name by DensityUtil.toPinyin, while shortpinyin is taken from the City as given.
	 */
	public void saveCity(City city) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();

		Cursor cursor = db.rawQuery("select * from city"
				+ " where city" + "=?",
				new String[] { city.getCity() });

		boolean isExists = false;

		while (cursor.moveToNext()) {
			isExists = true;
		}

		cursor.close();

		if (!isExists) {

			db.execSQL("insert into city(city"
					+ ",province" + ",pinyin" + ",shortpinyin" + ") values("
					+ "?,?,?,?) ", new String[] { city.getCity(), city.getProvince(),
					DensityUtil.toPinyin(city.getCity()), city.getShortpinyin()
					});

		}
		db.close();// 释放数据库
	}

	public void saveSearchHistory(String str, int isQuiet) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();

		Cursor cursor = db.rawQuery("select * from searchhistory" + " where "
				+ "content" + "=?", new String[] { str });

		boolean isExists = false;

		while (cursor.moveToNext()) {
			isExists = true;
		}

		cursor.close();

		if (!isExists) {

			db.execSQL("insert into searchhistory(" + "content" + ",isquick" +

			") values(" + "?,?) ", new Object[] { str, "" + isQuiet

			});
		} else {
			// A repeated entry gets a new time instead of a second row.
			updateSearchHistoryTime(str, isQuiet);
		}

		db.close();// 释放数据库
	}

	/**
	 * Deduplicates on phoneNumber alone: a second contact with the same number is not stored, even
	 * if its id or name differ.
	 */
	public void saveContact(String contacts_id, String name, String phoneNumber) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();

		Cursor cursor = db.rawQuery("select * from contacts" + " where "
				+ "phoneNumber" + "=?", new String[] { phoneNumber });

		boolean isExists = false;

		while (cursor.moveToNext()) {
			isExists = true;
		}

		cursor.close();

		if (!isExists) {

			db.execSQL("insert into contacts(" + "contacts_id" + ",name"
					+ ",phoneNumber" + ") values(" + "?,?,?) ", new String[] {
					contacts_id, name, phoneNumber

			});
		}

		db.close();// 释放数据库
	}

	public void clearContacts() {

		SQLiteDatabase db = dbHelper.getWritableDatabase();
		db.execSQL("delete from contacts ", new Object[] {});
		db.close();
	}

	/**
	 * Sets time to the current epoch milliseconds on rows matching both content and isquick, which
	 * moves them to the top of getSearchHistory's newest-first order.
	 */
	public void updateSearchHistoryTime(String content, int isquick) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		db.execSQL("update searchhistory" + " set " + "time" + "=?" + " where "
				+ "content" + "=?" + " and isquick=?",
				new Object[] { System.currentTimeMillis(), content,
						"" + isquick });
		db.close();
	}

	/**
	 * Returns at most ten entries of the given kind whose content starts with content, newest
	 * first by time.
	 */
	public List<String> getSearchHistory(String content, int isquick) {

		List<String> list = new ArrayList<String>();

		SQLiteDatabase db = dbHelper.getReadableDatabase();

		Cursor cursor = db.rawQuery("select * from searchhistory" + " where "
				+ "content" + " like ?" + " and isquick=?"
				+ " order by "+ "time" + " desc limit 0,10",
				new String[] { content + "%", "" + isquick });

		while (cursor.moveToNext()) {
			// Prefixing an empty string turns a null column into the text null instead of a null
			// reference.
			String name = "" + cursor.getString(cursor.getColumnIndex("content"));

			// 对获取的数据进行加工处理
			if (!TextUtils.isEmpty(content)) {
				if (!TextUtils.isEmpty(name) && name.startsWith(content)) {
					list.add(name);
				}
			} else {
				list.add(name);
			}

		}

		cursor.close();
		db.close();
		return list;

	}

	public void clearCities() {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		db.execSQL("delete from city ", new Object[] {});
		db.close();
	}

	/**
	 * Returns 26 lists, one per letter A to Z in that order, each holding the cities whose pinyin
	 * starts with that letter, sorted by pinyin. A letter with no cities still gets an empty list,
	 * so index 0 is always A. Since LIKE ignores ASCII case, lowercase pinyin such as beijing
	 * falls under B.
	 */
	public List<List<City>> getCitiesByLetter() {
		List<List<City>> list = new ArrayList<List<City>>();

		String[] letters = new String[] { "A", "B", "C", "D", "E", "F", "G",
				"H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S",
				"T", "U", "V", "W", "X", "Y", "Z" };

		SQLiteDatabase db = dbHelper.getReadableDatabase();

		for (int i = 0; i < letters.length; i++) {
			List<City> cities = new ArrayList<City>();
			Cursor cursor = db.rawQuery("select city,province,pinyin,shortpinyin from city"
					+ " where"
					+ " pinyin"
					+ " like '"
					+ letters[i]
					+ "%'"
					+ " order by pinyin asc", null);

			while (cursor.moveToNext()) {
				City city = new City();
				city.setCity(cursor.getString(cursor.getColumnIndex("city")));
				city.setProvince(cursor.getString(cursor
						.getColumnIndex("province")));
				city.setPinyin(cursor.getString(cursor.getColumnIndex("pinyin")));
				city.setShortpinyin(cursor.getString(cursor
						.getColumnIndex("shortpinyin")));
				cities.add(city);
			}
			
			// Each cursor is closed inside the loop, while the one database stays open for all 26
			// queries.
			cursor.close();
			list.add(cities);
		}

		db.close();

		return list;
	}

	public List<City> getAllCities() {
		List<City> list = new ArrayList<City>();

		SQLiteDatabase db = dbHelper.getReadableDatabase();

		Cursor cursor = db
				.rawQuery(
						"select * from city " + " order by pinyin asc", null);

		while (cursor.moveToNext()) {
			City city = new City();
			city.setCity(cursor.getString(cursor.getColumnIndex("city")));
			city.setProvince(cursor.getString(cursor
					.getColumnIndex("province")));
			city.setPinyin(cursor.getString(cursor.getColumnIndex("pinyin")));
			city.setShortpinyin(cursor.getString(cursor
					.getColumnIndex("shortpinyin")));
			list.add(city);
		}

		cursor.close();
		db.close();

		return list;
	}

}
