package com.fenrirel.util;

import android.graphics.Bitmap;

/**
 * 图片效果
 */
public class BitmapUtils {

	/** 模糊：横向、纵向各做一次半径为 radius 的均值模糊 */
	public static Bitmap blur(Bitmap source, int radius) {
		int width = source.getWidth();
		int height = source.getHeight();
		int[] pixels = new int[width * height];
		int[] temp = new int[width * height];
		source.getPixels(pixels, 0, width, 0, 0, width, height);
		boxBlur(pixels, temp, height, width, width, 1, radius);
		boxBlur(temp, pixels, width, height, 1, width, radius);
		return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
	}

	/** 对 lines 条长为 length 的像素线各做一次均值模糊，lineStep 为线间距，step 为线内像素间距 */
	private static void boxBlur(int[] in, int[] out, int lines, int length, int lineStep, int step, int radius) {
		for (int line = 0; line < lines; line++) {
			int base = line * lineStep;
			for (int i = 0; i < length; i++) {
				int a = 0, r = 0, g = 0, b = 0, count = 0;
				for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
					int p = in[base + k * step];
					a += p >>> 24;
					r += (p >> 16) & 0xff;
					g += (p >> 8) & 0xff;
					b += p & 0xff;
					count++;
				}
				out[base + i * step] = (a / count) << 24 | (r / count) << 16 | (g / count) << 8 | (b / count);
			}
		}
	}
}
