/*
 * Wraps one Android SharedPreferences file with typed getters and setters. By default the file is
 * "smart_bus_setting" in private mode, and every setter writes one key and commits synchronously
 * before returning.
 */
package com.cmcc.wificity.busplusnew.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地设置配置文件
 */
public class BusPreferenceUtils {
	private static final String SettingFileName = "smart_bus_setting";
	private SharedPreferences settings;

	/**
	 * Created lazily by getInstance from the first Context passed in; later calls ignore their
	 * Context and return the same object.
	 */
	private static BusPreferenceUtils mInstance = null;

	public BusPreferenceUtils(Context context) {
		settings = context.getSharedPreferences(SettingFileName,
				Context.MODE_PRIVATE);

	}

	/**
	 * Lets another file name and mode be used; such instances are separate from the shared one.
	 */
	protected BusPreferenceUtils(Context context, String fileName, int mode) {
		settings = context.getSharedPreferences(fileName, mode);
	}

	public static final BusPreferenceUtils getInstance(Context context) {
		if (mInstance == null) {
			mInstance = new BusPreferenceUtils(context);
		}
		return mInstance;
	}

	public void SetSettingBoolean(String key, boolean value) {
		settings.edit().putBoolean(key, value).commit();
	}

	public void SetSettingInt(String key, int value) {
		settings.edit().putInt(key, value).commit();
	}

	/**
	 * The value is unboxed for putLong, so passing null throws a NullPointerException.
	 */
	public void SetSettingLong(String key, Long value) {
		settings.edit().putLong(key, value).commit();
	}

	public void SetSettingString(String key, String value) {
		settings.edit().putString(key, value).commit();
	}

	/**
	 * Returns the live SharedPreferences, so edits made through it land in the same file the
	 * setters use.
	 */
	public SharedPreferences getPreferences() {
		return settings;
	}

	public Boolean getSettingBool(String key, boolean defValue) {
		return settings.getBoolean(key, defValue);
	}

	public int getSettingInt(String key, int defValue) {
		return settings.getInt(key, defValue);
	}

	public Long getSettingLong(String key, long defValue) {
		return settings.getLong(key, defValue);
	}

	public String getSettingStr(String key, String defValue) {
		return settings.getString(key, defValue);
	}

	/**
	 * 获取xml读取的str
	 * 
	 * @param key
	 * @param defValue
	 * @return
	 */
	public String getSettingXmlStr(String key, String defValue) {
		// If the key may be absent, defValue must be non-null, since replace is called on the
		// result. Only "&amp;" is unescaped: "a&amp;b" becomes "a&b", and other entities stay as
		// they are.
		return settings.getString(key, defValue).replace("&amp;", "&");
	}
}
