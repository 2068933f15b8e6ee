package com.cmcc.wificity.sjgo.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/** Screen size in pixels, read once the first screen starts. */
public class AppInitializer {

	public static int screenWidth;
	public static int screenHeight;

	AppInitializer() {
	}

	public static void init(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
	}
}
