/*
 * Reads login state, user profile values and config strings from the "base_config" shared
 * preferences of another installed package, reached through a package context. A single lazily
 * created instance keeps the first Context passed in. The class also builds explicit intents for
 * that package's login and payment-method screens and holds a static list of activities.
 */
package com.calnolor.account.storage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.calnolor.account.common.UserInfoCache;

import java.util.ArrayList;
import java.util.List;

/**
 * 偏好设置
 */
public final class AccountPrefs {
	private static AccountPrefs instance;
	private Context context;
	
	/** activity集合 */
	public static List<Activity> activities = new ArrayList<Activity>();
	
	
	private AccountPrefs(Context ctx){
		this.context = ctx;
	}
	
	/**
	 * Later calls return the first instance even when they pass a different Context.
	 */
	public static AccountPrefs getInstance(Context ctx){
		if(null == instance){
			instance = new AccountPrefs(ctx);
		}
		
		return instance;
	}
	
	
	/**
	 * 构造启动登录Activity的intent
	 */
	public static Intent buildLoginIntent(){
		Intent intent = new Intent();
		intent.setClassName("com.cmcc.wificity", "com.cmcc.wificity.activity.WicityValidationLoginActivity");
		return intent;
	}
	
	
	
	
	/**
	 * 构造启动选择支付方式Activity的intent
	 * @param orderId 订单id
	 */
	public static Intent buildPayIntent(String orderId){
		Intent intent = new Intent();
		intent.setClassName("com.cmcc.wificity", "com.cmcc.wificity.zhifu.ZhiFuXuanZeActivity");
		intent.putExtra("ORDER_ID", orderId);
		return intent;
	}
	

	
	/**
	 * Returns null when the package is not installed, and each caller then falls back to an empty
	 * string or false.
	 */
	private SharedPreferences getBaseConfigPrefs(){
		SharedPreferences prefs = null;
		
		try {
		    Context c = context.createPackageContext("com.cmcc.wificity", Context.CONTEXT_IGNORE_SECURITY);
		    prefs = c.getSharedPreferences("base_config", Context.MODE_WORLD_READABLE);
		} catch (PackageManager.NameNotFoundException e1) {
			e1.printStackTrace();
		}
		
		return prefs;
	}
	

	
	/**
	 * 
	 * 获取用户信息
	 * @param key 所需获取的信息key
	 */
	public final String getUserPref(String key){
		// In debug mode the user id comes from the cached user info, not from preferences.
		if (UserInfoCache.debug && "user_userId".equals(key)) {
			return UserInfoCache.getUserInfo(context).userId;
		}
		
		String v = "";
		SharedPreferences prefs = getBaseConfigPrefs();
		if(null != prefs ){
			v = prefs.getString(key, "");
		}
		
		return v;
	}
	

	
	/**
	 * 
	 * 此次启动程序是否是在登录状态
	 */
	public final boolean isLoggedIn() {
		boolean isLogin = false;
		SharedPreferences prefs = getBaseConfigPrefs();
		if (null != prefs) {
			isLogin = prefs.getBoolean("is_login", false);
		}
		
		// Debug mode reports logged in whatever the stored flag says.
		if (UserInfoCache.debug) {
			isLogin = true;
		}
		
		return isLogin;
	}
	
	
	
	public final String getConfigString(String key){
		SharedPreferences prefs = getBaseConfigPrefs();
		String value = "";
		if (null != prefs) {
			value = prefs.getString(key, "");
		}
		return value;
	}
}
