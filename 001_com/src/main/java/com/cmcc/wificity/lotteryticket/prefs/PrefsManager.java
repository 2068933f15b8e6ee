/*
 * Shares one instance for preference access. Reads go through PreferenceUtils with "" as the
 * default, and writes commit to the private cpt_config preferences of the stored context.
 */
package com.cmcc.wificity.lotteryticket.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.cmcc.wificity.plus.core.utils.PreferenceUtils;

/**
 * 偏好设置
 * 
 */
public final class PrefsManager {

	private static PrefsManager instance = null;// 实例对象
	private Context context;
	private SharedPreferences preferences;

	private PrefsManager(Context context) {
		this.context = context;
	}

	/**
	 * Only the first caller's context is kept; later calls return that instance and ignore their
	 * argument.
	 */
	public static PrefsManager getInstance(Context context) {
		if (instance == null) {
			instance = new PrefsManager(context);
		}
		return instance;
	}

	public static String getSetting(String key) {
		return PreferenceUtils.getInstance().getSettingStr(key, "");
	}

	public final void saveSetting(final String key, final String value) {
		preferences = context.getSharedPreferences("cpt_config",
				Context.MODE_PRIVATE);
		preferences.edit().putString(key, value).commit();
	}

}
