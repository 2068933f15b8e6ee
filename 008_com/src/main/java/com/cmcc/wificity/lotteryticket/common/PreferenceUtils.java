package com.cmcc.wificity.lotteryticket.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 彩票插件自己的设置项（如首次提示是否已显示）
 */
public class PreferenceUtils {

	private static final String NAME = "lottery_setting";
	private static PreferenceUtils instance;
	private final SharedPreferences prefs;

	private PreferenceUtils(Context context) {
		prefs = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
	}

	public static synchronized PreferenceUtils getInstance(Context context) {
		if (instance == null) {
			instance = new PreferenceUtils(context);
		}
		return instance;
	}

	public boolean getSettingBool(String key, boolean defValue) {
		return prefs.getBoolean(key, defValue);
	}

	public void SetSettingBoolean(String key, boolean value) {
		prefs.edit().putBoolean(key, value).commit();
	}
}
