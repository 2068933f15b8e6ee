/*
 * Gives lottery screens the host app's login state and explicit intents for its login,
 * registration, payment and background service components. It reads the login flag from the host
 * package's "base_config" preferences through a package context, keeps its own strings in
 * "cpt_config", and reads user fields through PreferenceUtils, so three separate stores are
 * involved.
 */
package com.cmcc.wificity.lotteryticket.login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.cmcc.wificity.plus.core.utils.PreferenceUtils;

public class LoginUtils {
	private static LoginUtils sInstance;
	
	//-----------------Ticket包定义的key---------
	public static final String USER_username = "username";
	/**
	 * Has the same value, "phone", as USER_phone, so both names refer to one stored entry.
	 */
	public static final String USER_mobnum = "phone";
	public static final String USER_mail = "mail";
	public static final String USER_password = "userpassword";
	//用户城市
	public static final String USER_city = "usercity";
	//用户账号
	public static final String USER_account = "useraccount";
	public static final String USER_phone = "phone";
	public static final String USER_nickname = "user_nickname";
	/**
	 * 用户登录成功保留用户信息
	 */
	public static final String USER_tokenId = "usertokenId";
	/**
	 * Same string as USER_tokenId, so the two are aliases for one entry.
	 */
	public static final String USER_usessionid = "usertokenId";
	/**
	 *  登录次数统计
	 */
	public static final String USER_loginTimes = "loginTimes";
	/*
	 * 保存用户的用户组ID
	 */
	public static final String USER_groupIds = "user_groupIds";
	
	public static final String USER_userId = "user_userId";
	public static final String USER_ticket = "user_ticket";
	
	public static final String CPT_userpwd = "cpt_userpwd";
	//----------------------------------------
	public static final String isAutoLogin = "is_auto_login";
	public static final String isLogin = "is_login";
	private SharedPreferences settings;
	
	private Context context;
	private LoginUtils(Context context){
		this.context = context;
	}
	
	/**
	 * The context from the first call is kept in the static instance; contexts passed later are
	 * ignored.
	 */
	public static LoginUtils getInstance(Context context) {
		if(sInstance == null){
			sInstance = new LoginUtils(context);
		}
		return sInstance;
	}
	public static final int WICITY_LOGIN = 0x00010000;
	private static final String PREFERENCES_NAME = "base_config";
	private static final String PACKAGE_NAME = "com.cmcc.wificity";
	private static final String PRIZE_NOTICE_SERVICE = "com.cmcc.wificity.service.PrizeNoticeService";
	private static final String LONGIN_ACTIVITY = "com.cmcc.wificity.activity.WicityValidationLoginActivity";
	private static final String PAY_ACTIVITY = "com.cmcc.wificity.zhifu.ZhiFuXuanZeActivity";
	private static final String HD_SERVICE = "com.cmcc.wificity.service.HDService";
	private static final String REGISTER_ACTIVITY = "com.cmcc.wificity.activity.WicityRegisterActivity";

	
	
	/**
	 * Returns null when the host package is not installed, after printing the stack trace, so
	 * callers must handle null.
	 */
	private SharedPreferences getPreferences(){
		SharedPreferences preferences = null;
		try {
			preferences = context.createPackageContext(PACKAGE_NAME, Context.CONTEXT_IGNORE_SECURITY).getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return preferences;
	}
	
	/**
	 * Reports false when the host preferences cannot be opened or hold no is_login entry.
	 */
	public boolean isUserLogin(){
		boolean loggedIn = false;
		SharedPreferences sp = getPreferences();
		if(sp != null){
			loggedIn = sp.getBoolean(LoginUtils.isLogin,false);
		}
		return loggedIn;
	}
	
	/**
	 * Reads through PreferenceUtils rather than either SharedPreferences file used in this class,
	 * so PreferenceUtils.init must have run first.
	 */
	public String getUserStr(String key){
		return PreferenceUtils.getInstance().getSettingStr(key, "");
	}
	
	 /**
     * 获取保存的string 
     */
    public String getSettingStr(String key,String defaultStr){
    	settings = context.getSharedPreferences("cpt_config", Context.MODE_PRIVATE);
        return settings.getString(key, defaultStr);
    }
    
    /**
     * 保存跟系统设置有关的信息
     * @param key
     * @param defaultStr
     */
    public void SetSettingString(String key, String defaultStr) {
    	settings = context.getSharedPreferences("cpt_config", Context.MODE_PRIVATE);
    	// commit writes synchronously, so the value is stored when this method returns.
    	settings.edit().putString(key, defaultStr).commit();
    }

	/**
	 * Each intent names its target component in the host package explicitly, so starting it fails
	 * when that package is absent.
	 */
	public Intent getLoginIntent() {
		Intent intent = new Intent();
		intent.setClassName(PACKAGE_NAME, LONGIN_ACTIVITY);
		return intent;
	}
	
	public Intent getHDService() {
		Intent intent = new Intent();
		intent.setClassName(PACKAGE_NAME, HD_SERVICE);
		return intent;
	}

	public Intent getPeizeService() {
		Intent intent = new Intent();
		intent.setClassName(PACKAGE_NAME, PRIZE_NOTICE_SERVICE);
		return intent;
	}
	
	public Intent getPayIntent(String order_id){
		Intent intent = new Intent();
		intent.setClassName(PACKAGE_NAME, PAY_ACTIVITY);
		// The order id travels in the ORDER_ID extra.
		intent.putExtra("ORDER_ID", order_id);
		return intent;
	}
	
	public Intent getRegisterIntent(){
		Intent intent = new Intent();
		intent.setClassName(PACKAGE_NAME, REGISTER_ACTIVITY);
		return intent;
	}
}
