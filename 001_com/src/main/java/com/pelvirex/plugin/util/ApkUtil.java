package com.pelvirex.plugin.util;

import android.content.Context;

import java.io.File;

/**
 * Version code of a plug-in archive as shipped in the native library dir ("lib_cqc_<appId>...").
 */
public class ApkUtil {

	/** The last archive found whose name starts with appId; 0 when there is none. */
	public static int getLibVersionCode(Context context, String appId) {
		File dir = new File(context.getApplicationInfo().nativeLibraryDir);
		String[] names = dir.list();
		int code = 0;
		if (names != null) {
			for (String name : names) {
				if (name.startsWith(appId)) {
					code = ApkVersion.getVersionCode(context, new File(dir, name).getAbsolutePath());
				}
			}
		}
		return code;
	}

	public static int getVersionCode(Context context, String appId) {
		return getLibVersionCode(context, appId);
	}
}
