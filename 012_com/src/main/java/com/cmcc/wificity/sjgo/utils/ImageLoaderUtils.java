package com.cmcc.wificity.sjgo.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/** The image loader's setup and the display options of the plug-in's pictures. */
public final class ImageLoaderUtils {

	private ImageLoaderUtils() {
	}

	/** Sets the loader up once; later calls do nothing. */
	public static void initImageLoader(Context context) {
		if (!ImageLoader.getInstance().isInited()) {
			ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
		}
	}

	/** Kept in memory always; on disc only when cacheOnDisc (goods pictures, not the splash ad). */
	public static DisplayImageOptions createDisplayOptions(boolean cacheOnDisc) {
		return new DisplayImageOptions.Builder().bitmapConfig(Bitmap.Config.RGB_565).cacheInMemory(true)
				.cacheOnDisc(cacheOnDisc).build();
	}

	public static int dpToPx(Context context, float dp) {
		return ScreenUtils.dpToPx(context, dp);
	}
}
