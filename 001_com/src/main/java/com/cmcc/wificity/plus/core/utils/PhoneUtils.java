/*
 * Reads device, SIM, screen, network and package details from Android system services and files,
 * and sends SMS. Most methods are independent lookups; getDeviceId is the stateful one, keeping
 * one lowercase device identifier in two stores, a file through PersistentHelper and the IMEI
 * preference, and filling whichever is empty from the other or from a new value. Several methods
 * swallow exceptions and return defaults such as 0, empty text, null or an empty PhoneInfo instead
 * of throwing.
 */
package com.cmcc.wificity.plus.core.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;

import com.cmcc.wificity.entity.PhoneInfo;
import com.cmcc.wificity.plus.core.manager.PersistentHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.UUID;

/**
 *手机基本参数获取
 */
public class PhoneUtils {

	/**
	 * 检测SIM卡是否就绪
	 * 
	 * @param context
	 * @return true=就绪 false=未就绪
	 */
	public static boolean IsExistsSimCard(Context context) {
		// Only SIM_STATE_READY counts; absent, locked or unknown states all return false.
		TelephonyManager mTelephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		return mTelephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY;
	}

	/**
	 * 获取屏幕的高、宽、像素密度
	 * 
	 * @param context
	 * @return INT[] 0=widthPixels 1=heightPixels 2=densityDpi
	 */
	public static int[] getScreenInfo(Context context) {
		// Casts the context to Activity, so any other Context throws ClassCastException.
		DisplayMetrics dm = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay()
				.getMetrics(dm);
		return new int[] { dm.widthPixels, dm.heightPixels, dm.densityDpi };
	}

	/**
	 * 获取屏幕的实际分辨率
	 * 
	 * @param activity
	 * @return INT[] 0=widthPixels 1=heightPixels
	 */
	@SuppressLint("NewApi")
	public static int[] getDisplayScreenResolution(Context activity) {
		// Picks the size source by API level: below 13 the plain metrics, 13
		// getRealWidth/getRealHeight by reflection, 14 to 16 getRawWidth/getRawHeight by
		// reflection, 17 and up getRealMetrics. If reflection throws, the values from getMetrics
		// are kept.
		int sdkVersion = Build.VERSION.SDK_INT;
		DisplayMetrics dm = new DisplayMetrics();
		Display display = ((android.view.WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		display.getMetrics(dm);
		int heightPixels = dm.heightPixels;
		int widthPixels = dm.widthPixels;
		if (sdkVersion < 13) {
			heightPixels = dm.heightPixels;
			widthPixels = dm.widthPixels;
		} else if (sdkVersion == 13) {
			// 通过反射读取隐藏的真实尺寸
			try {
				heightPixels = (Integer) display.getClass()
						.getMethod("getRealHeight").invoke(display);
				widthPixels = (Integer) display.getClass()
						.getMethod("getRealWidth").invoke(display);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (sdkVersion > 13 && sdkVersion < 17) {
			try {
				heightPixels = (Integer) display.getClass()
						.getMethod("getRawHeight").invoke(display);
				widthPixels = (Integer) display.getClass()
						.getMethod("getRawWidth").invoke(display);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			display.getRealMetrics(dm);
			heightPixels = dm.heightPixels;
			widthPixels = dm.widthPixels;
		}
		return new int[] { widthPixels, heightPixels };
	}

	/**
	 * 获取手机系统SDK版本
	 * 
	 * @return 如API 17 则返回 17
	 */
	public static int getAndroidSDKVersion() {
		int version = 0;
		try {
			// parseStrToInt already catches parse errors, so a null, blank or non-numeric SDK
			// string yields 0 here.
			version = parseStrToInt(Build.VERSION.SDK);
		} catch (NumberFormatException e) {
		}
		return version;
	}

	/**
	 * 获取手机型号
	 * 
	 * @return String 型号
	 */
	public static String getShortUA() {
		// MODEL is a static field; the instance is only used to reach it.
		Build build = new Build();
		return build.MODEL;
	}

	public static String getLongUA() {
		// Browser-style user agent built from the OS release, default language, model and build
		// id, with a fixed WebKit tail.
		return "Mozilla/5.0 (Linux; U; Android "
				+ Build.VERSION.RELEASE
				+ " ; "
				+ Locale.getDefault().getLanguage()
				+ " ; "
				+ Build.MODEL
				+ " Build/"
				+ Build.ID
				+ " ) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 Mobile Safari/533.1";
	}

	/**
	 * 判断是否是OMS版本
	 * 
	 * @return true=是OMS false=否
	 */
	public static boolean isOMS() {
		// Only existence matters: the stream is opened and closed at once, and true means one of
		// the two property files could be opened.
		FileInputStream fis = getPropertyStream();
		if (fis == null)
			return false;
		try {
			fis.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return true;
	}

	/**
	 * Tries the first path, then the second; returns null if neither exists or opening throws. The
	 * caller owns the stream and must close it.
	 */
	private static FileInputStream getPropertyStream() {
		FileInputStream fis = null;
		try {
			File file = new File("/opl/etc/properties.xml");
			if (file.exists()) {
				fis = new FileInputStream(file);
			} else {
				file = new File("/opl/etc/product_properties.xml");
				if (file.exists()) {
					fis = new FileInputStream(file);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return fis;
	}

	public static String getWifiMacAddress(Context context) {
		WifiManager wifi = (WifiManager) context
				.getSystemService(Context.WIFI_SERVICE);
		if (null == wifi)
			return null;
		return wifi.getConnectionInfo().getMacAddress();
	}

	public static String getVersionName(Context context) {
		String sVersionName = "";
		try {
			PackageManager manager = context.getPackageManager();
			PackageInfo info = manager.getPackageInfo(context.getPackageName(),
					0);
			// Stays empty if the package lookup fails.
			sVersionName = info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}
		return sVersionName;
	}
	
	/**
	 * 获取设备标识：优先使用已保存的值，其次为IMEI，都没有时生成UUID
	 * @param context
	 * @return 小写的设备标识
	 */
	public static String getDeviceId(Context context) {
		// Sources in order: the file store, the IMEI preference, TelephonyManager, then a new
		// random UUID. The value found is written into whichever store is empty, and every return
		// is lowercased.
		String returnImei = "";
		if (PersistentHelper.getInstance().readImeiInfile() == null
				|| "".equals(PersistentHelper.getInstance().readImeiInfile())) {
			if (PreferenceUtils.getInstance().getSettingStr("IMEI", null) == null
					|| "".equals(PreferenceUtils.getInstance().getSettingStr(
							"IMEI", null))) {
				TelephonyManager tm = (TelephonyManager) context
						.getSystemService(Context.TELEPHONY_SERVICE);
				String deviceId = tm.getDeviceId();
				if (deviceId != null && !"".equals(deviceId)) {
					returnImei = deviceId.toLowerCase();
					PersistentHelper.getInstance().saveImeiInfile(
							returnImei);
					PreferenceUtils.getInstance().SetSettingString("IMEI",
							returnImei);
				} else {
					// A UUID string has 36 characters with 4 dashes; stripping them leaves 32
					// lowercase hex characters, and that same string is written to both stores and
					// returned.
					UUID uuid = UUID.randomUUID();
					PersistentHelper.getInstance().saveImeiInfile(
							uuid.toString().replaceAll("-", "").toLowerCase());
					PreferenceUtils.getInstance().SetSettingString(
							"IMEI",
							uuid.toString().replaceAll("-", "").toLowerCase());
					returnImei = uuid.toString().replaceAll("-", "").toLowerCase();
				}

			} else {
				// This repeats the outer test, so the preference value, lowercased, is copied into
				// the empty file store.
				if (PersistentHelper.getInstance().readImeiInfile() == null
						|| "".equals(PersistentHelper.getInstance()
								.readImeiInfile())) {
					PersistentHelper.getInstance().saveImeiInfile(
							PreferenceUtils.getInstance()
									.getSettingStr("IMEI", "").toLowerCase());
				}
				returnImei = PreferenceUtils.getInstance()
						.getSettingStr("IMEI", "").toLowerCase();
			}
		} else {
			// The file value wins; the preference is filled from it only when empty, and a
			// differing non-empty preference is left unchanged.
			if (PreferenceUtils.getInstance().getSettingStr("IMEI", null) == null
					|| "".equals(PreferenceUtils.getInstance().getSettingStr(
							"IMEI", null))) {
				PreferenceUtils.getInstance().SetSettingString("IMEI",
						PersistentHelper.getInstance().readImeiInfile().toLowerCase());
			}
			returnImei = PersistentHelper.getInstance().readImeiInfile().toLowerCase();
		}
		return returnImei;
	}

	/**
	 * 发送短信
	 * 
	 * @param phoneNumber
	 *            接收手机号
	 * @param message
	 *            短信内容
	 */
	public static void sendSMS(Context context, String phoneNumber,
			String message) {
		try {
			SmsManager smsMgr = SmsManager.getDefault();
			// One sent intent wrapping an empty Intent serves all parts, and no delivery reports
			// are requested. Any exception is swallowed, so a failed send is silent.
			PendingIntent mPending = PendingIntent
					.getBroadcast(context, 0, new Intent(), 0);
			ArrayList<String> msgs = smsMgr.divideMessage(message);
			ArrayList<PendingIntent> sents = new ArrayList<PendingIntent>();
			sents.add(mPending);
			smsMgr.sendMultipartTextMessage(phoneNumber, null, msgs, sents,
					null);
		} catch (Exception ex) {
		}
	}

	public static PhoneInfo getPhoneInfo(Context context) {
		int cid, lac;
		PhoneInfo pi = new PhoneInfo();
		// Without a ready SIM the PhoneInfo is returned with default field values.
		if (!IsExistsSimCard(context)) {
			return pi;
		}
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		pi.deviceId = tm.getDeviceId();
		pi.line1Number = tm.getLine1Number();
		pi.simSerialNumber = tm.getSimSerialNumber();
		pi.subscriberId = tm.getSubscriberId();
		pi.simState = tm.getSimState();
		Log.e("phoneinfo===>", tm.getSimState() + "");
		try {
			// The cast assumes a GSM cell location; a CDMA location or null throws, the exception
			// is swallowed, and cid and lac keep their defaults.
			GsmCellLocation gsmLoc = (GsmCellLocation) tm.getCellLocation();
			cid = gsmLoc.getCid();
			lac = gsmLoc.getLac();
			pi.cid = cid;
			pi.lac = lac;
		} catch (Exception e) {
		}
		return pi;
	}

	/**
	 * 把String类型的数值转int
	 */
	public static int parseStrToInt(String intvalue) {
		int result = 0;
		// trim is used only for the emptiness test, so the untrimmed text is parsed: " 17" passes
		// this check, then parseInt throws and the result is 0.
		if (intvalue == null || intvalue.trim().equals(""))
			return result;
		try {
			result = Integer.parseInt(intvalue);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;

	}
}
