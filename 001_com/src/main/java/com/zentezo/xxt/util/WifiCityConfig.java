package com.zentezo.xxt.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

/**
 * 无线城市类
 * 
 */
public final class WifiCityConfig {
	private static WifiCityConfig instance;

	private Context context;

	/**
	 * 无线城市类构造函数
	 * 
	 * @param context
	 */
	private WifiCityConfig(Context context) {
		this.context = context;
	}

	/**
	 * 如果instance为空，就新建一个实例
	 * 
	 * @return 返回instance
	 */
	public static WifiCityConfig getInstance(Context context) {
		if (instance == null) {
			instance = new WifiCityConfig(context);
		}
		return instance;
	}

	/**
	 * 创建打开com.cmcc.wificity验证登录界面的Intent
	 * 
	 * @return
	 */
	public static Intent createValidationIntent() {
		Intent intent = new Intent();
		intent.setClassName("com.cmcc.wificity", "com.cmcc.wificity.activity.WicityValidationLoginActivity");
		return intent;
	}

	/**
	 * 获取配置信息
	 * 
	 * @return
	 */
	public SharedPreferences getPrefs() {
		SharedPreferences preference = null;
		try {
			Context wicityctx = context.createPackageContext("com.cmcc.wificity", Context.CONTEXT_IGNORE_SECURITY);
			preference = wicityctx.getSharedPreferences("base_config", Context.MODE_WORLD_READABLE);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return preference;
	}
}
