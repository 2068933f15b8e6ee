package com.pelvirex.plugin.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Version code and signing certificate of an archive, or of the host when no path is given.
 */
public class ApkVersion {

	public static ApkVersion instance;

	public static int getVersionCode(Context context, String apkPath) {
		PackageInfo info = context.getPackageManager().getPackageArchiveInfo(apkPath, 0);
		return info == null ? 0 : info.versionCode;
	}

	/** The first signature as hex chars; null when it cannot be read. */
	@SuppressWarnings("deprecation")
	public static String getSignature(Context context, String apkPath) {
		PackageManager pm = context.getPackageManager();
		PackageInfo info = null;
		try {
			info = apkPath == null ? pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES)
					: pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
		if (info == null || info.signatures == null || info.signatures.length == 0) {
			return null;
		}
		return info.signatures[0].toCharsString();
	}
}
