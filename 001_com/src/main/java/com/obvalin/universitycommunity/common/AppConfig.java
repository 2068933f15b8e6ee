package com.obvalin.universitycommunity.common;

import android.content.Context;
import android.os.Environment;

import com.obvalin.universitycommunity.model.UniversityObject;
import com.obvalin.universitycommunity.model.UserInfoObject;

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

	/** The community runs inside the host app, not as an app of its own. */
	public static final boolean isStandalone = false;
	public static final boolean isHostMode = true;
	public static final String appCode = "CAMPUS";
	/** The host's PAPPID and PAPPKEY of the community, set by the first screen that receives them. */
	public static String appId;
	public static String appKey;

	public static UserInfoObject getUserInfo(Context context) {
		return UserInfoManager.getUserInfo(context);
	}

	public static void updateUserInfo(Context context, UserInfoObject userInfo) {
		UserInfoManager.refreshUserInfo(context, userInfo);
	}

	public static String getTokenId(Context context) {
		return UserInfoManager.getUserToken(context);
	}

}
