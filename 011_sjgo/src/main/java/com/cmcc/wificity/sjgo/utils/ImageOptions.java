package com.cmcc.wificity.sjgo.utils;

import android.content.Context;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/** 011's names for the image loader's setup: see {@link ImageLoaderUtils}. */
public final class ImageOptions {

	private ImageOptions() {
	}

	public static void init(Context context) {
		ImageLoaderUtils.initImageLoader(context);
	}

	public static DisplayImageOptions getOptions(boolean cacheOnDisc) {
		return ImageLoaderUtils.createDisplayOptions(cacheOnDisc);
	}
}
