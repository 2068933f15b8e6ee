/*
 * Reads login state and settings from the "base_config" shared preferences of another installed
 * package, reached through a package context. A lazily created singleton keeps the first context
 * it is given. Each read opens the preferences again and falls back to "" or false when the
 * package cannot be found. UserInfoManager.debugMode overrides the login check and the user-id
 * lookup.
 */
package com.obvalin.universitycommunity.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.obvalin.universitycommunity.common.UserInfoManager;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * <B>工具类：</B>
 * </p>
 * <p>
 * session管理
 * </p>
 * 
 */
public final class SessionManager {
    private static SessionManager instance;
    public static List<Activity> activityList = new ArrayList<Activity>();
    private Context context;

    private SessionManager(Context c) {
        context = c;

    }

    /**
     * <p>
     * 标题 : 获取对象实例
     * </p>
     */
    public static SessionManager getInstance(Context c) {
        // Only the first caller's context is kept, and the context passed on later calls is
        // ignored.
        if (instance == null) {
            instance = new SessionManager(c);
        }
        return instance;
    }

    /**
     * Builds an explicit intent that names the other package's login activity. It carries no
     * extras.
     */
    public static Intent getLoginIntent() {
        Intent intent = new Intent();
        intent.setClassName("com.cmcc.wificity",
                "com.cmcc.wificity.activity.WicityValidationLoginActivity");
        return intent;

    }

    /**
     * <p>
     * <B>方法名称：getPreferences</B>
     * </p>
     * <p>
     * 功 能 描 述：读取wicity客户端的共享配置，取不到时返回null
     * </p>
     */
    private SharedPreferences getPreferences() {
        // Returns null when the package is not found, and every caller treats that as no data.
        SharedPreferences prefer = null;
        try {
            Context wicityContext = context.createPackageContext(
                    "com.cmcc.wificity", Context.CONTEXT_IGNORE_SECURITY);
            prefer = wicityContext.getSharedPreferences("base_config",
                    Context.MODE_WORLD_READABLE);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return prefer;
    }

    /**
     * <p>
     * <B>方法名称：getUserId</B>
     * </p>
     * <p>
     * 功 能 描 述：获取用户ID等配置值
     * </p>
     */
    public final String getUserId(String key) {

        String value = "";

        // In debug mode the "user_userId" key is served from UserInfoManager. Any other key, and
        // every key outside debug mode, is read from the preferences and gives "" when absent.
        if (UserInfoManager.debugMode && "user_userId".equals(key)) {

            value = UserInfoManager.getUserInfo(context).userId;
        } else {
            SharedPreferences preferences = getPreferences();
            if (preferences != null) {
                value = preferences.getString(key, "");
            }
        }
        return value;
    }

    /**
     * <p>
     * 方法名称 : isLoggedIn
     * </p>
     * <p>
     * 方法简述：判断用户是否登录
     * </p>
     * 
     * @return true已经登录
     */
    public final boolean isLoggedIn() {
        boolean isLoggedIn = false;
        SharedPreferences preferences = getPreferences();
        if (preferences != null) {
            isLoggedIn = preferences.getBoolean("is_login", false);
        }

        // Debug mode forces true after the stored flag has been read, so the stored flag only
        // matters outside debug mode.
        if (UserInfoManager.debugMode) {
            isLoggedIn = true;
        }

        return isLoggedIn;
    }

    /**
     * <p>
     * <B>方法名称：getPreference</B>
     * </p>
     * <p>
     * 功 能 描 述：读取wicity配置项
     * </p>
     */
    public final String getPreference(String keys) {
        SharedPreferences preferences = getPreferences();
        if (preferences == null) {
            return "";
        }
        return preferences.getString(keys, "");
    }
}
