/*
 * Reads login state and settings from the host package's "base_config" preferences and builds
 * intents for it. The single instance keeps the context from the first getInstance call, and
 * contexts passed to later calls are ignored. Each read goes through getPreferences, which creates
 * a new package context.
 */
package com.cmcc.wificity.movie.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public final class LoginSession {

	private static LoginSession instance;
	private Context context;
	
	public static List<Activity> activities = new ArrayList<Activity>();
	private LoginSession(Context context) {
		this.context = context;
	}

	public static LoginSession getInstance(Context appContext) {
		if (instance == null)
			instance = new LoginSession(appContext);
		return instance;
	}

	public static Intent newIntent() {
		return new Intent();
	}

	/**
	 * Builds an explicit intent for the host package's payment activity, carrying the order id
	 * under ORDER_ID.
	 */
	public static Intent createPayIntent(String orderId) {
		Intent intent = new Intent();
		intent.setClassName("com.cmcc.wificity", "com.cmcc.wificity.zhifu.ZhiFuXuanZeActivity");
		intent.putExtra("ORDER_ID", orderId);
		return intent;
	}
	/**
	 * 通过包名读取宿主应用的base_config配置，找不到包时返回null
	 */
	private SharedPreferences getPreferences() {
		// Stays null when the host package is not found; getString then returns "" and isLoggedIn
		// returns false.
		SharedPreferences sp = null;
		try {
			Context hostContext = context.createPackageContext(
					"com.cmcc.wificity", Context.CONTEXT_IGNORE_SECURITY);
			sp = hostContext.getSharedPreferences("base_config", Context.MODE_WORLD_READABLE);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return sp;
	}

	public String getString(String key) {
		SharedPreferences preferences = getPreferences();
		String value = "";
		if (preferences != null) {
			value = preferences.getString(key, value);
		}
		return value;
	}
	
	public boolean isLoggedIn() {
		SharedPreferences preferences = getPreferences();
		boolean isLogin = false;
		if (preferences != null) {
			isLogin = preferences.getBoolean("is_login", false);
		}
		return isLogin;
	}
}
