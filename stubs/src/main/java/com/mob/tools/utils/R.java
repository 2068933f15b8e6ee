// Stand-in for the MobTools library of ShareSDK: the app's cache folder.
package com.mob.tools.utils;

import android.content.Context;

import java.io.File;

public class R {
	/** The app's cache folder, or its sub-folder named category; made if missing. */
	public static String getCachePath(Context context, String category) {
		File dir = category == null ? context.getCacheDir() : new File(context.getCacheDir(), category);
		dir.mkdirs();
		return dir.getAbsolutePath() + "/";
	}
}
