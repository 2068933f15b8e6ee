package com.cmcc.wificity.newad;

import android.content.Context;
import android.os.Build;

import com.cmcc.wificity.plus.core.utils.PhoneUtils;

/**
 * The device fields of the ad requests.
 */
public final class DeviceInfo {

	public static String getUcode(Context context) {
		return PhoneUtils.getDeviceId(context);
	}

	/** The system, e.g. "android4.4", without doubling a release that names it already. */
	public static String getOperation(Context context) {
		return Build.VERSION.RELEASE.toUpperCase().indexOf("ANDROID") != -1 ? Build.VERSION.RELEASE
				: "android" + Build.VERSION.RELEASE;
	}

	public static String getClientVersion(Context context) {
		return PhoneUtils.getVersionName(context);
	}
}
