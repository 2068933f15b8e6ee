package com.cmcc.wificity.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import android.content.res.Resources;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.List;

/**
 * Small helpers of the host: sizes in dp, opening a page or a screen named by a web page, and
 * whether an app or screen is there.
 */
public final class WicityUtils {

	public static int dip2px(float dp) {
		return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
	}

	public static int dpToPx(float dp) {
		return dip2px(dp);
	}

	public static int dipToPx(float dp) {
		return dip2px(dp);
	}

	/** Opens url in the phone's browser. */
	public static void openUrl(Context context, String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**
	 * Opens the screen a web page names: "appId∮∮appKey∮∮name∮∮package∮∮class[∮∮{json extras}]".
	 */
	public static void openRedirectUrl(Context context, String param) {
		String[] values = param.split("∮∮");
		if (values.length < 5) {
			return;
		}
		String pkg = values[3].replace("com.cylalix.wicity.chongqing", "com.cmcc.wificity");
		String className = values[4].replace("com.cylalix.wicity.chongqing", "com.cmcc.wificity");
		Intent intent = new Intent();
		intent.setClassName(pkg, className.startsWith(".") ? pkg + className : className);
		intent.putExtra("businessname", values[2]);
		intent.putExtra("PAPPID", values[0]);
		intent.putExtra("PAPPKEY", values[1]);
		if (values.length == 6) {
			try {
				JSONObject json = new JSONObject(values[5].replace("\\", ""));
				Iterator<String> keys = json.keys();
				while (keys.hasNext()) {
					String key = keys.next();
					intent.putExtra(key, json.optString(key));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (isIntentAvailable(context, intent)) {
			context.startActivity(intent);
		}
	}

	public static void handleRedirect(Context context, String param) {
		openRedirectUrl(context, param);
	}

	/** A recommendation whose rule names an app already installed is left out. */
	public static boolean isFiltered(Context context, String appRule) {
		return !TextUtils.isEmpty(appRule) && isAppInstalled(context, appRule);
	}

	public static boolean isIntentAvailable(Context context, Intent intent) {
		return !context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
	}

	public static boolean isAppInstalled(Context context, String packageName) {
		try {
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/** The activity on top of the current task, or null when it cannot be read. */
	public static ComponentName getTopComponent(Context context) {
		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> tasks = manager == null ? null : manager.getRunningTasks(1);
		return tasks == null || tasks.isEmpty() ? null : tasks.get(0).topActivity;
	}
}
