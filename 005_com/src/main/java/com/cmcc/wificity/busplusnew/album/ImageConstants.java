package com.cmcc.wificity.busplusnew.album;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

/**
 * 发帖图片：拍照输出文件，上传前压缩
 */
public final class ImageConstants {

	/** 压缩后长边不超过此像素 */
	private static final int MAX_SIDE = 1024;
	private static final int QUALITY = 80;

	/** 拍照输出的新文件；外部存储不可用时返回 null */
	public static Uri getOutputMediaFileUri() {
		File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "buscygc");
		if (!dir.exists() && !dir.mkdirs()) {
			return null;
		}
		return Uri.fromFile(new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg"));
	}

	/** 把 srcPath 的图片缩到长边不超过 MAX_SIDE，存成 JPEG 到 targetPath；读不出图片时返回原文件 */
	public static File CompressImageFile(Context context, String srcPath, String targetPath) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(srcPath, opts);
		int sample = 1;
		while (Math.max(opts.outWidth, opts.outHeight) / sample > MAX_SIDE) {
			sample *= 2;
		}
		opts.inJustDecodeBounds = false;
		opts.inSampleSize = sample;
		Bitmap bitmap = BitmapFactory.decodeFile(srcPath, opts);
		if (bitmap == null) {
			return new File(srcPath);
		}
		File target = new File(targetPath);
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(target);
			bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
			return target;
		} catch (IOException e) {
			return new File(srcPath);
		} finally {
			bitmap.recycle();
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
				}
			}
		}
	}
}
