package com.pelvirex.plugin.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Package info of an archive that is not installed, with its activities.
 */
public class PackageUtil {

	public static PackageInfo getPackageInfo(Context context, String apkPath) {
		return context.getPackageManager().getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
	}
}
