package com.fenrirel.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.fenrirel.app.StoragePaths;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 图片的读取、压缩与显示前处理
 */
public class ImageUtils {

	/** 按目标宽高取 2 的幂次采样读入图片，读出的图片不小于目标宽高 */
	public static Bitmap decodeSampled(String path, int width, int height) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sampleSize = 1;
		while (options.outWidth / (sampleSize * 2) >= width && options.outHeight / (sampleSize * 2) >= height) {
			sampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sampleSize;
		return BitmapFactory.decodeFile(path, options);
	}

	/**
	 * 把图片缩到长边不超过 maxSize，以 JPEG 存入待上传目录，返回新文件的路径
	 */
	public static String compressImage(String path, int maxSize) {
		Bitmap bitmap = decodeSampled(path, maxSize, maxSize);
		if (bitmap == null) {
			return path;
		}
		int longSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
		if (longSide > maxSize) {
			bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * maxSize / longSide,
					bitmap.getHeight() * maxSize / longSide, true);
		}
		FileUtils.checkDir(StoragePaths.toBeUpdatedDir);
		File file = new File(StoragePaths.toBeUpdatedDir, new File(path).getName());
		try {
			OutputStream out = new FileOutputStream(file);
			try {
				bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
			} finally {
				out.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
			file.delete();
			return path;
		}
		return file.getPath();
	}

	/** 头像显示前裁成圆形 */
	public static Bitmap processForDisplay(Bitmap bitmap) {
		int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
		Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
		new Canvas(output).drawCircle(size / 2f, size / 2f, size / 2f, paint);
		return output;
	}
}
