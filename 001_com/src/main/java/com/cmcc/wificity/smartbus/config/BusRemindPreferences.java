/*
 * Wraps the app-private "smart_bus_setting" preferences in one lazily created shared instance,
 * offering int and string reads with fallback defaults and a string write.
 */
package com.cmcc.wificity.smartbus.config;

import android.content.Context;
import android.content.SharedPreferences;

public final class BusRemindPreferences {

    private static BusRemindPreferences instance = null;

    public SharedPreferences preferences;

    private BusRemindPreferences(Context context) {
        preferences = context.getSharedPreferences("smart_bus_setting",
                Context.MODE_PRIVATE);
    }

    public static final BusRemindPreferences getInstance(Context context) {
        // Only the first caller's context opens the preferences; later calls return that instance
        // and ignore their context.
        if (instance == null) {
            instance = new BusRemindPreferences(context);
        }
        return instance;
    }

    public final int getInt(String paramString, int paramInt) {
        return preferences.getInt(paramString, paramInt);
    }

    public final String getString(String key,
                                  String defValue) {
        return preferences.getString(key, defValue);
    }

    public final void putString(String key, String val) {
        // commit() writes synchronously, so the value is stored once this returns.
        preferences.edit().putString(key, val).commit();
    }
}
