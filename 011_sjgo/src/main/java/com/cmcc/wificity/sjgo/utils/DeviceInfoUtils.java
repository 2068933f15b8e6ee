package com.cmcc.wificity.sjgo.utils;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;

/** Device facts the web pages and the home request are told about. */
public final class DeviceInfoUtils {

	/** The SIM's subscriber id, null when unknown or not allowed. */
	public static final class SimInfo {
		public String imsi;
	}

	private DeviceInfoUtils() {
	}

	public static String getUcode(Context context) {
		return AppLauncher.getDeviceId3(context);
	}

	public static int[] getScreenSize(Activity activity) {
		return AppLauncher.getScreenSize(activity);
	}

	public static SimInfo getSimInfo(Context context) {
		SimInfo info = new SimInfo();
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			info.imsi = tm.getSubscriberId();
		} catch (SecurityException e) {
			info.imsi = null;
		}
		return info;
	}

	public static SimInfo getDeviceInfo(Context context) {
		return getSimInfo(context);
	}
}
