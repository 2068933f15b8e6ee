package com.cmcc.wificity.sjgo.utils;

import android.content.Context;
import android.util.DisplayMetrics;

import com.cmcc.wificity.sjgo.view.CacheDirectory;

/** Screen size in pixels, preferences and image cache, set up when the first screen starts. */
public class AppInitializer {

	public static int screenWidth;
	public static int screenHeight;

	AppInitializer() {
	}

	public static void init(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		if (PrefsStore.instance == null) {
			PrefsStore.instance = new PrefsStore(context);
		}
		if (CacheDirectory.instance == null) {
			CacheDirectory.instance = new CacheDirectory(context);
		}
	}
}
