/*
 * Wraps the "base_config" shared preferences in a process-wide singleton that must be created with
 * init2 before getInstance2 is used; callers read booleans and strings and write strings through
 * it.
 */
package com.cmcc.wificity.core.device;

import android.content.Context;
import android.content.SharedPreferences;

public final class BaseConfig {
	private static BaseConfig instance;
    private SharedPreferences prefs;

    private BaseConfig(Context context) {  
        prefs = context.getSharedPreferences("base_config", Context.MODE_WORLD_READABLE);
    }

    /**
     * Throws IllegalArgumentException until init2 has run once.
     */
    public static final BaseConfig getInstance2() {
        if(instance == null) {
            throw new IllegalArgumentException("You must call init() method before call getInstance()");
        }
        return instance;
    }

    /**
     * Only the first call creates the instance, so contexts passed to later calls are ignored.
     */
    public static final void init2(Context context) {
        if(instance == null) {
            instance = new BaseConfig(context);
        }
    }

    public final Boolean getBoolean(String key, boolean defaultValue) {
        return Boolean.valueOf(this.prefs.getBoolean(key, defaultValue));
    }

    public final String getString(String key, String defaultValue) {
        return this.prefs.getString(key, defaultValue);
    }
    
    public final void putString2(String key, String value) {
        // commit() writes synchronously before returning, and its success flag is dropped here.
        this.prefs.edit().putString(key, value).commit();
    }
}
