/*
 * Builds explicit intents that target activities and a service in the host application package,
 * and reads the host's shared base_config preferences for login state, phone and user id. The
 * intent builders are static and need no instance. The preference readers go through a lazily made
 * singleton, whose stored context opens the host's package context. Many public methods are
 * aliases that forward to one of these builders or readers.
 */
package com.cmcc.wificity.sjgo.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class WicityIntents
{
	/**
	 * Keeps the context from the first getInstance call; later calls with another context still
	 * get this one.
	 */
	private static WicityIntents instance;
	public static List<Activity> activities = new ArrayList<Activity>() ;

	private Context context;

	/**
	 * Package-private, so outside code gets the object through getInstance, init or getSession.
	 */
	WicityIntents(Context context)
	{
		this.context = context;
	}

	public static Intent newBrowserIntent(String widgetUUID,String title)
	{
		final Intent intent = new Intent();

		// Naming both package and class makes the intent resolve only to that activity in the host
		// package.
		intent.setClassName("com.cmcc.wificity", "com.cmcc.wificity.sjgo.activity.SJGOBrowserWapActivity");

		intent.putExtra("StartWidgetUUID", widgetUUID);
		intent.putExtra("TITLE",title);
		return intent;
	}
	
	public static Intent newLoginDialogIntent(String phone)
	{
		final Intent intent = new Intent();

		intent.setClassName("com.cmcc.wificity", "com.cmcc.wificity.activity.userinfo.LoginDialogActivity");

		intent.putExtra("USERPHONE", phone);
		return intent;
	}


	public static WicityIntents getInstance(Context context)
	{
		if (instance == null)
		{
			instance = new WicityIntents(context);
		}
		return instance;
	}
	public static Intent newLoginServiceIntent(){
		
        Intent intent = new Intent();
        intent.setClassName("com.cmcc.wificity", "com.cmcc.wificity.service.LoginService");
        return intent;
	}
	
	public static Intent newValidationLoginIntent() {
        Intent intent = new Intent();
        intent.setClassName("com.cmcc.wificity", "com.cmcc.wificity.activity.WicityValidationLoginActivity");
        return intent;
    }

	
	// 读取宿主应用 com.cmcc.wificity 的基础配置
	private SharedPreferences getBaseConfig() {
        Context cx;
        try {
            // If the host package is not installed this throws, and the method returns null, which
            // each reader turns into an empty string or false.
            cx = context.createPackageContext("com.cmcc.wificity", Context.CONTEXT_IGNORE_SECURITY);
            return cx.getSharedPreferences("base_config", Context.MODE_WORLD_WRITEABLE);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }
	
	public final String getPreferenceValue(String key) {
        SharedPreferences spf = getBaseConfig();
        if(spf!= null){
            // A null or empty key falls back to the user id, so getPreferenceValue("") equals
            // getUserId(); an absent key yields "".
            if (key == null || "".equals(key)) {
                return spf.getString("user_userId","");
            } else {
                return spf.getString(key, "");
            }
        }else{
            return "";
        }

    }
	
	public final boolean isLoggedIn() {
        SharedPreferences sp = getBaseConfig();
        if(sp!= null){
            // Reports logged out both when the flag is unset and when the host preferences cannot
            // be opened.
            return sp.getBoolean("is_login", false);
        }else{
            return false;
        }
    }
	public final String getPhone() {
        SharedPreferences sp = getBaseConfig();
        if(sp!= null){
            return sp.getString("phone","");
        }else{
            return "";
        }
    }

	public static Intent createWebIntent(String widgetUUID, String title) {
		return newBrowserIntent(widgetUUID, title);
	}

	public static Intent buildWebIntent(String widgetUUID, String title) {
		return newBrowserIntent(widgetUUID, title);
	}

	public static Intent buildLoginIntent(String phone) {
		return newLoginDialogIntent(phone);
	}

	/**
	 * Unlike the phone overload, the no-argument form opens the validation login screen rather
	 * than the login dialog.
	 */
	public static Intent buildLoginIntent() {
		return newValidationLoginIntent();
	}

	public static Intent getLoginIntent() {
		return newValidationLoginIntent();
	}

	public static Intent createLoginIntent() {
		return newValidationLoginIntent();
	}

	public static Intent getServiceIntent() {
		return newLoginServiceIntent();
	}

	public static void init(Context context) {
		getInstance(context);
	}

	public static WicityIntents getSession(Context context) {
		return getInstance(context);
	}

	/** Intent of the host's payment screen for an order of this plug-in. */
	public static Intent createIntent(String payInfo, String title) {
		Intent intent = new Intent();
		intent.setClassName("com.cmcc.wificity", "com.cmcc.wificity.zhifu.ZhiFuActivityForSJGo");
		// Both extras are passed through as given; this method does not check them.
		intent.putExtra("payInfo", payInfo);
		intent.putExtra("TITLE", title);
		return intent;
	}

	public final String getString(String key) {
		// Alias of getPreferenceValue, so a null or empty key also returns the user id.
		return getPreferenceValue(key);
	}

	public final String getValue(String key) {
		// Same alias as getString, with the same fallback for an empty key.
		return getPreferenceValue(key);
	}

	public final String getUserId() {
		return getPreferenceValue("user_userId");
	}

	/**
	 * Alias of isLoggedIn, with the same false default.
	 */
	public final boolean isLogin() {
		return isLoggedIn();
	}
}
