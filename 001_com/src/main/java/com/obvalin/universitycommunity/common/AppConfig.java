package com.obvalin.universitycommunity.common;

import android.os.Environment;

import com.obvalin.universitycommunity.model.UniversityObject;

public final class AppConfig {
	/**
	 * DebugLogger reads UserInfoManager.debugMode, not this flag.
	 */
	public static boolean debugMode = false;
	/**
	 * Worked out once when the class loads, from the external storage path. The trailing slash
	 * lets file names be appended directly.
	 */
	public static final String imageDir = Environment.getExternalStorageDirectory().getPath() + "/" + "wificity" + "/images/";
	public static final UniversityObject defaultUniversity = new UniversityObject("40288a883b7sdbad013b7f16d6dc0001", "重庆大学");

}
