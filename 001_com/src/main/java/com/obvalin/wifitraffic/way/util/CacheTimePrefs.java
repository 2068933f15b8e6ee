package com.obvalin.wifitraffic.way.util;

import android.content.Context;
import android.content.SharedPreferences;

/** The time (epoch millis as text) the image caches were last cleared. */
public class CacheTimePrefs {

	private final SharedPreferences prefs;

	public CacheTimePrefs(Context context) {
		prefs = context.getSharedPreferences("way_cache_time", Context.MODE_PRIVATE);
	}

	public String getSavedTime() {
		return prefs.getString("time", "");
	}

	public void saveTime(String time) {
		prefs.edit().putString("time", time).commit();
	}

	public String getSaveTime() {
		return getSavedTime();
	}

	public void setSaveTime(String time) {
		saveTime(time);
	}
}
