/*
 * Reads the host app's login state by opening that package's context and its base_config
 * preferences. This goes through a lazily created singleton that keeps the first context it
 * receives. Each getter reloads the preferences and returns false or an empty string when the
 * package cannot be found.
 */
package com.cmcc.wificity.bbs.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public final class LoginSession {

    private static LoginSession instance;
    private Context context;
    public static List<Activity> activities = new ArrayList<Activity>();

    private LoginSession(Context context) {
        this.context = context;
    }

    /**
     * Later calls ignore their context argument and return the instance made with the first one.
     */
    public static LoginSession getInstance(Context context) {
        if (instance == null) {
            instance = new LoginSession(context);
        }
        return instance;
    }

    /**
     * Targets a fixed package and activity class by name, so a change to either name breaks the
     * launch.
     */
    public static Intent createLoginIntent() {
        //启动登录Activity
        Intent intent = new Intent();
        intent.setClassName("com.cmcc.wificity", "com.cmcc.wificity.activity.WicityValidationLoginActivity");
        return intent;
    }

    private SharedPreferences getBaseConfigPrefs() {
        Context baseContext = null;
        SharedPreferences preferences = null;
        try {
            // Returns null when the package is absent; NameNotFoundException is logged and callers
            // fall back to defaults.
            baseContext = context.createPackageContext("com.cmcc.wificity", Context.CONTEXT_IGNORE_SECURITY);
            preferences = baseContext.getSharedPreferences("base_config", Context.MODE_WORLD_READABLE);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return preferences;
    }

    public final boolean isLoggedIn() {
        SharedPreferences preferences = getBaseConfigPrefs();
        // Missing preferences and a missing key both give false.
        return preferences != null ? preferences.getBoolean("is_login", false) : false;
    }

    public final String getUserId() {
        SharedPreferences preferences = getBaseConfigPrefs();
        return preferences != null ? preferences.getString("user_userId", "") : "";
    }

    public final String getToken() {
        SharedPreferences preferences = getBaseConfigPrefs();
        return preferences != null ? preferences.getString("usertokenId", "") : "";
    }

}
