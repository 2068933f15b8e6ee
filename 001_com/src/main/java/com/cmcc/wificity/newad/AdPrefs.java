/*
 * Process-wide singleton that reads configuration from the "base_config" shared preferences of the
 * package com.cmcc.wificity, opened through a package context. Each getter reopens the preferences
 * and returns a fixed default when that package cannot be found.
 */
package com.cmcc.wificity.newad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取Config
 * */
public final class AdPrefs {
	/**
	 * Set on the first getInstance call; later calls ignore their context argument and return this
	 * same object.
	 */
	private static AdPrefs instance;
	private Context context;

	public static List<Activity> activities = new ArrayList<Activity>();

	private AdPrefs(Context context) {
		this.context = context;
	}

	// 获取单例
	public static AdPrefs getInstance(Context context) {
		if (instance == null) {
			instance = new AdPrefs(context);
		}

		return instance;
	}

	public static Intent newIntent() {
		return new Intent();
	}

	/**
	 * Returns null when createPackageContext throws NameNotFoundException, and every getter checks
	 * for that null.
	 */
	private SharedPreferences getPreferences() {
		SharedPreferences pref = null;
		try {
			Context context = this.context.createPackageContext(
					"com.cmcc.wificity",
					Context.CONTEXT_IGNORE_SECURITY);
			pref = context.getSharedPreferences("base_config",
					Context.MODE_WORLD_READABLE);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		return pref;
	}

	public final String getString(String key) {
		SharedPreferences pref = getPreferences();
		if (pref != null) {
			return pref.getString(key, "");
		}

		return "";
	}

	public final boolean isLoggedIn() {
		SharedPreferences pref = getPreferences();
		if (pref != null) {
			return pref.getBoolean("is_login", false);
		}

		return false;
	}

	public final String getCityCode() {
		SharedPreferences pref = getPreferences();
		if (pref != null) {
			// A city code missing from the preferences defaults to "500000", but when the
			// preferences cannot be opened the result is an empty string instead.
			return pref.getString("curr_citycode", "500000");
		}

		return "";
	}
}
