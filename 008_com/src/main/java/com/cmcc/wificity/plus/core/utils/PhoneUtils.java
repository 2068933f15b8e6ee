/*
 * Static helpers that read device facts through Android system services and Build fields, plus one
 * that sends a text message. Most methods stand alone. getDeviceId is the one with state: it keeps
 * one lowercase identifier in two stores, a file handled by PersistentHelper and the "IMEI"
 * preference handled by PreferenceUtils, and copies it into whichever store is empty. isOMS relies
 * on getPropertyStream, and getAndroidSDKVersion relies on parseStrToInt. The two screen methods
 * need an Activity, because they reach the window manager through it.
 */
package com.cmcc.wificity.plus.core.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;

import com.cmcc.wificity.plus.core.manager.PersistentHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Locale;
import java.util.UUID;

public class PhoneUtils {

	/**
	 * 获取屏幕的高宽及无数像素
	 * @param context
	 * @return
	 */
	public static int[] getScreenInfo(Context context) {
		
		// Returns {width, height, densityDpi} for the default display. The context must be an
		// Activity, or the cast throws ClassCastException.
		DisplayMetrics dm = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm); 
		return new int[] {dm.widthPixels, dm.heightPixels, dm.densityDpi};
	}
	
	public static void sendSMS(Context context, String SentNum, String textMsg) {
		
		try {
			SmsManager sms = SmsManager.getDefault();
			// One broadcast PendingIntent for an empty Intent is the only entry in the
			// sent-intents list, even when the text is split into several parts. Any exception in
			// this block is caught and dropped, so the method reports nothing back.
			PendingIntent pendIntent = PendingIntent.getBroadcast(context, 0,
					new Intent(), 0);
			// divideMessage splits text that is longer than one SMS into parts, and
			// sendMultipartTextMessage sends them as one multipart message.
			ArrayList<String> messageArray = sms.divideMessage(textMsg);
			ArrayList<PendingIntent> sentIntents = new ArrayList<PendingIntent>();
			sentIntents.add(pendIntent);
			sms.sendMultipartTextMessage(SentNum, null, messageArray,
					sentIntents, null);
		} catch (Exception e) {
		}
	}
	
	/**
	 * 判断手机是否存在SIM卡
	 * 
	 * @param context
	 * @return
	 */
	public static boolean IsExistsSimCard(Context context) {
		boolean IsExists = false;
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		// Only SIM_STATE_READY counts, so a missing SIM, a locked SIM or one that is not ready yet
		// all give false.
		if (tm.getSimState() == TelephonyManager.SIM_STATE_READY) {
			IsExists = true;
		}
		return IsExists;
	}

	/**
	 * 获取Android api版本
	 * 
	 * @return
	 */
	public static int getAndroidSDKVersion() {
		int version = 0;
		try {
			// parseStrToInt already returns 0 for a blank or unparseable value, so the version is
			// 0 whenever the SDK string is not a number.
			version = parseStrToInt(Build.VERSION.SDK);
		} catch (NumberFormatException e) {
		}
		return version;
	}

	/**
	 * 单个字符串转换为Int
	 * 
	 * @param str
	 * @return
	 */
	public static int parseStrToInt(String str) {

		int i = 0;
		// trim is used only for the blank check, and the untrimmed string goes to parseInt. So "
		// 12" fails and gives 0, while "12" gives 12.
		if (str == null || str.trim().equals("")) {
			return i;
		}
		try {
			i = Integer.parseInt(str);
		} catch (Exception e) {
			
			e.printStackTrace();
		}
		return i;
	}

	public static String getShortUA() {
		Build blx = new Build();
		return Build.MODEL;
	}
	
	public static String getDeviceId(Context context){
		
		// The file copy wins. When the file holds a value, that value is returned and is only
		// written into the preference if the preference is empty; a different non-empty preference
		// is left as it is.
		if(PersistentHelper.getInstance().readImeiInfile()!= null && !"".equals(PersistentHelper.getInstance().readImeiInfile())){
			if(PreferenceUtils.getInstance().getSettingStr("IMEI", null) == null ||  
					"".equals((PreferenceUtils.getInstance().getSettingStr("IMEI", null)))){
				PreferenceUtils.getInstance().SetSettingString("IMEI", PersistentHelper.getInstance().readImeiInfile().toLowerCase());
			}
			return PersistentHelper.getInstance().readImeiInfile().toLowerCase();
		}else{
			if(PreferenceUtils.getInstance().getSettingStr("IMEI", null) == null ||  
					"".equals((PreferenceUtils.getInstance().getSettingStr("IMEI", null)))){
				// Neither store has an identifier yet, so the telephony device id is taken and
				// written to both stores.
				String imei = ((TelephonyManager) context
						.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
				if(imei == null || "".equals(imei)){
					// With no telephony id, a random UUID is used instead. Removing its four
					// dashes leaves 32 hex characters, which are stored in both places and
					// returned.
					imei = UUID.randomUUID().toString();
					PersistentHelper.getInstance().saveImeiInfile(imei.replaceAll("-", "").toLowerCase());
					PreferenceUtils.getInstance().SetSettingString("IMEI", imei.replaceAll("-", "").toLowerCase());
					return imei.replaceAll("-", "").toLowerCase();
				}
				PersistentHelper.getInstance().saveImeiInfile(imei.toLowerCase());
				PreferenceUtils.getInstance().SetSettingString("IMEI", imei.toLowerCase());
				return imei.toLowerCase();
			}else{
				// The preference holds the id but the file does not, so the file is refilled from
				// the preference to keep the two stores equal.
				if(PersistentHelper.getInstance().readImeiInfile() == null ||  
						"".equals((PersistentHelper.getInstance().readImeiInfile()))){
					PersistentHelper.getInstance().saveImeiInfile(PreferenceUtils.getInstance().getSettingStr("IMEI", "").toLowerCase());
				}
				return PreferenceUtils.getInstance().getSettingStr("IMEI", "").toLowerCase();
			}
		}
		
	}

	public static String getLongUA() {
		// Builds a browser-style user agent from the platform release, the language of the default
		// locale, the device model and the build id, followed by fixed engine tokens.
		return "Mozilla/5.0 (Linux; U; Android "
				+ android.os.Build.VERSION.RELEASE + " ; "
				+ Locale.getDefault().getLanguage() + " ; "
				+ Build.MODEL + " Build/" + Build.ID
				+ " ) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 Mobile Safari/533.1";
	}

	public static boolean isOMS() {
		// True when either properties file can be opened. The stream serves only as a presence
		// check and is closed at once.
		FileInputStream fileInputStream = getPropertyStream();
		if (fileInputStream != null) {
			try {
				fileInputStream.close();
			} catch (IOException e) {
			}
			return true;
		}
		return false;

	}

	private static FileInputStream getPropertyStream() {
		FileInputStream stream = null;
		try {
			// The first path is preferred, and the second is tried only when the first does not
			// exist. Any exception while opening gives null.
			File p1 = new File("/opl/etc/properties.xml");
			if (p1.exists()) {
				stream = new FileInputStream(new File(
						"/opl/etc/properties.xml"));
			} else {
				File p2 = new File("/opl/etc/product_properties.xml");
				if (p2.exists()) {
					stream = new FileInputStream(new File(
							"/opl/etc/product_properties.xml"));
				} else {
					stream = null;
				}
			}
		} catch (Exception e) {
			stream = null;
			e.printStackTrace();
		}
		return stream;
	}

	public static String getWifiMacAddress(Context context) {

		WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

		if(null == wifi)
			return null;

		WifiInfo info = wifi.getConnectionInfo();

		// Reads the address from the current Wi-Fi connection info. Null is returned early only
		// when no WifiManager is available.
		return info.getMacAddress();

	}
	
	@SuppressLint("NewApi") 
	public static int[] getDisplayScreenResolution(Activity mActivity){
		
		int screen_h;
		int screen_w;
		int ver=Build.VERSION.SDK_INT;

		screen_h=-1;
		screen_w=-1;
		DisplayMetrics  dm=new DisplayMetrics();  
		Display   display=mActivity.getWindowManager().getDefaultDisplay();  
		// The getMetrics values are the starting result, and each API-level branch below tries to
		// replace them with the full display size. For example, on API 13, if getRealHeight
		// succeeds and getRealWidth throws, the height is the real one and the width stays from
		// getMetrics.
		display.getMetrics(dm);  
		screen_h=dm.heightPixels;
		screen_w=dm.widthPixels;
		if (ver < 13)  
		{  
		  screen_h=dm.heightPixels;
		  screen_w=dm.widthPixels;
		}  
		else if (ver == 13)  
		{  
		  try  
		  {  
		  // The methods are looked up by name through reflection. Any lookup or call failure is
		  // printed, and the values already held are kept.
		  Method mt=display.getClass().getMethod("getRealHeight");  
		  screen_h=(Integer)mt.invoke(display);
		  Method mt_w=display.getClass().getMethod("getRealWidth");  
		  screen_w=(Integer)mt_w.invoke(display);
		  }  
		  catch (Exception e)  
		  {  
		  e.printStackTrace();
		  }    
		}  
		else if (ver >13 && ver <17)  
		{  
		  try  
		  {  
		  // Levels 14 to 16 use the raw size methods, also through reflection and with the same
		  // fallback on failure.
		  Method mt=display.getClass().getMethod("getRawHeight");  
		  screen_h=(Integer)mt.invoke(display);
		  Method mt_w=display.getClass().getMethod("getRawWidth");  
		  screen_w=(Integer)mt_w.invoke(display);
		  }  
		  catch (Exception e)  
		  {  
		  e.printStackTrace();
		  }       
		}  
		else  
		{  
		  // From API 17, getRealMetrics gives the full display size directly.
		  display.getRealMetrics(dm);  
		  screen_h=dm.heightPixels;
		  screen_w=dm.widthPixels;
		}  
		// Width comes first in the returned array, then height.
		return new int[]{ screen_w, screen_h};
	  
	}
	
    public static String getVersionName(Context c) {
		String versionName = "";
		try {
			// Reads the versionName of this app's own package. The empty string stays when the
			// package lookup fails.
			PackageInfo packageInfo = c.getPackageManager().getPackageInfo(c.getPackageName(), 0);
			versionName = packageInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}
		return versionName;
	}
}
