package com.cylalix.wicity.core;

import java.io.File;

import android.content.Context;

/**
 * Prepares the cache directory of the shared runtime: external storage when mounted, else the app's own.
 */
public final class CacheUtils {

	private static File sCacheDir;

	public static void init(Context context) {
		File dir = context.getExternalCacheDir();
		if (dir == null) {
			dir = context.getCacheDir();
		}
		if (!dir.exists()) {
			dir.mkdirs();
		}
		sCacheDir = dir;
	}

	static File getCacheDir() {
		return sCacheDir;
	}
}
