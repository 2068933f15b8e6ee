package com.cmcc.wificity.smartbus.b;

import android.content.Context;
import android.content.SharedPreferences;

public final class SmartBusPrefs {

    private static SmartBusPrefs instance = null;

    public SharedPreferences preferences;

    private SmartBusPrefs(Context context) {
        preferences = context.getSharedPreferences("smart_bus_setting",
                Context.MODE_WORLD_WRITEABLE);
    }

    public static final SmartBusPrefs getInstance(Context context) {
        if (instance == null) {
            instance = new SmartBusPrefs(context);
        }
        return instance;
    }

    public final int getInt(String paramString, int paramInt) {
        return preferences.getInt(paramString, paramInt);
    }

    public final String getString(String paramString1,
                                  String paramString2) {
        return preferences.getString(paramString1, paramString2);
    }

    public final void putString(String key, String val) {
        preferences.edit().putString(key, val).commit();
    }
}
