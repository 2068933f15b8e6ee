/*
 * Wraps the private sjgo_config SharedPreferences file with string getters and setters; getString
 * and putString only delegate to getValue and putValue.
 */
package com.cmcc.wificity.sjgo.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 全局变量封装类
 *
 */
public final class PrefsStore {

    private SharedPreferences prefs;

    public static PrefsStore instance;

    public PrefsStore(Context context) {
        prefs = context.getSharedPreferences("sjgo_config",
                Context.MODE_PRIVATE);
    }

    /**
     * 获取PrefsStore实例
     */
    public static final PrefsStore getInstance() {
        // The constructor does not set the static instance, so something must assign the public
        // field before this is called, or IllegalArgumentException is thrown.
        if (instance == null) {
            throw new IllegalArgumentException(
                    "You must call init() method before call getInstance()");
        }
        return instance;
    }


    /**
     * 获取字符串
     */
    public final String getValue(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    /**
     * 存储字符串
     */
    public final void putValue(String key, String value) {
        // commit writes to disk synchronously on the calling thread before it returns.
        prefs.edit().putString(key, value).commit();
    }


    public final String getString(String key, String defValue) {
        return getValue(key, defValue);
    }

    public final void putString(String key, String value) {
        putValue(key, value);
    }
}
