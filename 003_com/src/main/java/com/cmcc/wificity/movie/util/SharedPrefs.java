package com.cmcc.wificity.movie.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 电影插件自己的配置（开机图地址、是否显示、显示时长）
 */
public final class SharedPrefs {

	private static SharedPrefs instance;

	public final SharedPreferences preferences;

	private SharedPrefs(Context context) {
		preferences = context.getSharedPreferences("movie_config", Context.MODE_PRIVATE);
	}

	public static synchronized SharedPrefs getInstance(Context context) {
		if (instance == null) {
			instance = new SharedPrefs(context.getApplicationContext() != null ? context.getApplicationContext() : context);
		}
		return instance;
	}

	public void putBoolean(String key, boolean value) {
		preferences.edit().putBoolean(key, value).commit();
	}
}
