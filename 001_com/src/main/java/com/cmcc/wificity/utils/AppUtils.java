package com.cmcc.wificity.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import com.cmcc.wificity.WicityApplication;
import com.cmcc.wificity.entity.ResourceSchema;
import com.cmcc.wificity.newad.AssetUnzipper;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

/**
 * The host's shared flags and small helpers: the resource last opened, the screens of the user
 * centre and registration, the switches that hold back plug-in launches, version and address.
 */
public final class AppUtils {

	/** The resource the user opened last. */
	public static ResourceSchema resourceSchema;

	/** Screens of the profile edit flow, finished together. */
	public static List<Activity> activityList = new ArrayList<Activity>();

	/** Screens of the registration flow, finished together. */
	public static List<Activity> activityListJ = new ArrayList<Activity>();

	/** Screens of the campaign sign-up flow. */
	public static List<Activity> activityListG = new ArrayList<Activity>();

	public static List<Activity> userActivityList = new ArrayList<Activity>();

	public static boolean infoChanged;

	public static boolean userInfoChanged;

	public static boolean bindInfoChanged;

	public static boolean nicknameChanged;

	public static boolean userInfoUpdated;

	public static boolean checkFlag;

	/** Set while an account is being logged out: resource clicks are ignored. */
	public static boolean isLoggingOut;

	/** Set to hold back plug-in launches (one is already starting). */
	public static boolean pluginLaunchBlocked;

	public static boolean pluginDisabled;

	public static boolean pluginLaunching;

	public static boolean pluginLaunchDisabled;

	public static boolean pluginBusy;

	public static boolean isPluginRunning;

	public static boolean isPluginOpened;

	public static boolean isBlocked;

	public static boolean isCabinetShowing;

	/** Set to leave out the carrier (10088) account query. */
	public static boolean disable10088;

	public static boolean skip10088;

	/** The number in s, or 0 when s is no number. */
	public static int parseIntSafe(String s) {
		try {
			return Integer.parseInt(s.trim());
		} catch (Exception e) {
			return 0;
		}
	}

	/** Unpacks the bundled plug-in asset into the plug-in directory of appId. */
	public static void unzipAsset(Context context, String assetName, String appId) {
		AssetUnzipper.unzipAssets(context, assetName, appId);
	}

	/** Asks whether to leave the program; yes closes every screen of the host. */
	public static void showExitDialog(Activity activity) {
		new AlertDialog.Builder(activity).setTitle("提示").setMessage("确定要退出吗？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						WicityApplication.getInstance().exit();
					}
				}).setNegativeButton("取消", null).show();
	}

	/** The first IPv4 address of this device that is not the loop-back, or "". */
	public static String getIpAddress() {
		try {
			Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
			while (interfaces != null && interfaces.hasMoreElements()) {
				Enumeration<InetAddress> addresses = interfaces.nextElement().getInetAddresses();
				while (addresses.hasMoreElements()) {
					InetAddress address = addresses.nextElement();
					if (!address.isLoopbackAddress() && address.getAddress().length == 4) {
						return address.getHostAddress();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	public static boolean isServiceRunning(Context context, String className) {
		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(100);
		if (services != null) {
			for (ActivityManager.RunningServiceInfo info : services) {
				if (info.service.getClassName().equals(className)) {
					return true;
				}
			}
		}
		return false;
	}

	public static String getVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	public static int getVersionCode(Context context, String packageName) {
		try {
			return context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}
}
