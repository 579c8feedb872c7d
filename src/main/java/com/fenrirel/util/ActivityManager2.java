package com.fenrirel.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.fenrirel.models.ImageBucket;
import com.fenrirel.models.ImageItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 相册图片数据：从媒体库读出全部图片，按所在相册分组，结果缓存到 release 为止
 */
public class ActivityManager2 {
	private static ActivityManager2 instance;

	private ContentResolver contentResolver;

	/** 已读出的相册分组，null 表示尚未读取 */
	private List<ImageBucket> buckets;

	private ActivityManager2() {
	}

	public static ActivityManager2 getInstance() {
		if (instance == null) {
			instance = new ActivityManager2();
		}
		return instance;
	}

	public void init(Context context) {
		if (contentResolver == null) {
			contentResolver = context.getContentResolver();
		}
	}

	/**
	 * Reads the media store once, newest first, and groups the images by album; refresh reads it
	 * again.
	 */
	public List<ImageBucket> loadImageBuckets(boolean refresh) {
		if (buckets != null && !refresh) {
			return buckets;
		}
		Map<String, String> thumbnails = new HashMap<String, String>();
		Cursor cursor = contentResolver.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Thumbnails.IMAGE_ID, MediaStore.Images.Thumbnails.DATA }, null, null, null);
		if (cursor != null) {
			while (cursor.moveToNext()) {
				thumbnails.put(cursor.getString(0), cursor.getString(1));
			}
			cursor.close();
		}
		Map<String, ImageBucket> bucketMap = new LinkedHashMap<String, ImageBucket>();
		cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME },
				null, null, MediaStore.Images.Media.DATE_MODIFIED + " desc");
		if (cursor != null) {
			while (cursor.moveToNext()) {
				String bucketName = cursor.getString(2);
				ImageBucket bucket = bucketMap.get(bucketName);
				if (bucket == null) {
					bucket = new ImageBucket();
					bucket.bucketName = bucketName;
					bucket.imageList = new ArrayList<ImageItem>();
					bucketMap.put(bucketName, bucket);
				}
				ImageItem item = new ImageItem();
				item.imageId = cursor.getString(0);
				item.imagePath = cursor.getString(1);
				item.thumbnailPath = thumbnails.get(item.imageId);
				bucket.imageList.add(item);
				bucket.count++;
			}
			cursor.close();
		}
		buckets = new ArrayList<ImageBucket>(bucketMap.values());
		return buckets;
	}

	/**
	 * Drops the cached albums, so the next load reads the media store again.
	 */
	public void release() {
		buckets = null;
		contentResolver = null;
	}
}
