/*
 * Saves an image held in Universal Image Loader's memory cache to the camera folder as a JPEG, and
 * tells the user the outcome with short toasts. The file name comes from the URL's hash code, so
 * the same URL always maps to the same file, and a file that already exists is not written again.
 * The caller supplies all three messages: failStr when the file can't be opened, splshStr when no
 * cached bitmap exists, and cmptStr on success or when the file is already there.
 */
package com.obvalin.wifipre.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.MemoryCacheUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * 保存图片至手机相册
 */
public final class ImageSaver {

	public static void saveImageToGallery(Context context,String imgUrl,String failStr,String splshStr,String cmptStr){
		
		String targetpath = "";
		if (TextUtils.isEmpty(imgUrl)) {
			targetpath = "";
		} else {
			// Example: a URL whose hashCode is -12345 becomes "-12345.jpg", since negative hashes
			// keep their minus sign.
			String nameString = String.valueOf(imgUrl.hashCode())+".jpg";
			
			StringBuilder imgpath = new StringBuilder();
			if (Environment.MEDIA_MOUNTED.equals(Environment
					.getExternalStorageState())) {
				imgpath.append(Environment.getExternalStorageDirectory()
						.getPath()).append("/DCIM/Camera/");
			}
			File f = new File(imgpath.toString());
			if (!f.exists()) {
				f.mkdirs();
			}
			imgpath.append(nameString);
			targetpath = imgpath.toString();

		}

		File target = new File(targetpath);
		if (!target.exists()) {

			Bitmap bitmap = null;
			List<Bitmap> bitmapCache = MemoryCacheUtil.findCachedBitmapsForImageUri(imgUrl, ImageLoader.getInstance().getMemoryCache());
			
			if (bitmapCache != null && !bitmapCache.isEmpty()) {
				// Only the first cached bitmap found for the URI is written.
				bitmap = bitmapCache.get(0);
			}
			
			if (bitmap != null) {

				FileOutputStream out = null;
				try {
					out = new FileOutputStream(target);
					// Quality 100 is the highest JPEG quality that Bitmap.compress accepts.
					bitmap.compress(Bitmap.CompressFormat.JPEG, 100,
							out);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
					Toast.makeText(context, failStr, Toast.LENGTH_SHORT).show();
					return;
				} finally {
					if (out != null) {
						try {
							out.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
				// 保存后通知系统相册刷新图片
				MediaScannerConnection.scanFile(context,
						new String[] { target.getPath() }, null, null);
			} else {
				Toast.makeText(context, splshStr,
						Toast.LENGTH_SHORT).show();
				return;
			}
		}
		Toast.makeText(context, cmptStr, Toast.LENGTH_SHORT).show();
	}
	
}
