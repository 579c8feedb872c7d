package com.fenrirel.util;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件读写：目录、缓存文本、图片
 */
public class FileUtils {

	/** 目录不存在时创建 */
	public static void checkDir(String dir) {
		File file = new File(dir);
		if (!file.exists()) {
			file.mkdirs();
		}
	}

	public static boolean exists(String path) {
		return new File(path).exists();
	}

	public static boolean exists(String dir, String name) {
		return new File(dir, name).exists();
	}

	public static void copyFile(String from, String to) throws FileNotFoundException {
		InputStream in = new FileInputStream(from);
		try {
			OutputStream out = new FileOutputStream(to);
			try {
				byte[] buffer = new byte[8192];
				int n;
				while ((n = in.read(buffer)) != -1) {
					out.write(buffer, 0, n);
				}
			} finally {
				out.close();
			}
		} catch (FileNotFoundException e) {
			throw e;
		} catch (IOException e) {
			e.printStackTrace();
			new File(to).delete();
			FileNotFoundException failure = new FileNotFoundException("copy to " + to + " failed");
			failure.initCause(e);
			throw failure;
		} finally {
			try {
				in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/** 把文本写入 dir 下的文件 name（UTF-8），覆盖原内容 */
	public static void writeFile(String dir, String name, String text) {
		checkDir(dir);
		try {
			OutputStream out = new FileOutputStream(new File(dir, name));
			try {
				out.write(text.getBytes("UTF-8"));
			} finally {
				out.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
			new File(dir, name).delete();
		}
	}

	/** 读出 dir 下文件 name 的文本，文件不存在或读不出时为 null */
	public static String readFile(String dir, String name) {
		File file = new File(dir, name);
		if (!file.exists()) {
			return null;
		}
		try {
			InputStream in = new FileInputStream(file);
			try {
				byte[] data = new byte[(int) file.length()];
				int read = 0;
				while (read < data.length) {
					int n = in.read(data, read, data.length - read);
					if (n == -1) {
						break;
					}
					read += n;
				}
				return new String(data, 0, read, "UTF-8");
			} finally {
				in.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	/** 把图片以 PNG 存为 dir 下的文件 name */
	public static void saveBitmap(String dir, String name, Bitmap bitmap) {
		checkDir(dir);
		try {
			OutputStream out = new FileOutputStream(new File(dir, name));
			try {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			} finally {
				out.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
			new File(dir, name).delete();
		}
	}
}
