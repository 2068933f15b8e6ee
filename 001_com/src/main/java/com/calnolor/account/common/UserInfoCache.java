/*
 * Holds the current user's info in a static field, first filled from a serialized "userInfo" cache
 * file. It is then refreshed from the shared login preferences and from an object the caller
 * passes in. getUserInfo loads the field lazily. updateUserInfo creates the object if needed,
 * copies profile fields from AccountPrefs when logged in, then overlays school, hometown and
 * manager fields from its argument. getToken reads the stored token unless debug mode is on.
 */
package com.calnolor.account.common;

import android.content.Context;
import android.text.TextUtils;

import com.calnolor.account.model.UserInfoObject;
import com.calnolor.account.storage.AccountPrefs;
import com.calnolor.account.storage.ObjectFileCache;

/**
 * 用户信息cache
 */
public final class UserInfoCache {
	/**调试模式*/
	public static final boolean debug = AppConfig.debugMode;
	
	/**
	 * Stays null until a load finds the file or updateUserInfo creates it, and every reader shares
	 * this one instance.
	 */
	private static UserInfoObject currentUserInfo;


	
	public static String cachedUrl = "";
	public static String cachedToken="";
	
	/**
	 * 
	 * 获取当前手机存储的用户信息
	 */
	public static UserInfoObject getUserInfo(Context ctx){
		// An absent or unreadable file leaves the field null, so the next call tries the file
		// again.
		if(null == currentUserInfo){
			ObjectFileCache<UserInfoObject> objectCache = new ObjectFileCache<UserInfoObject>();
			UserInfoObject obj = (UserInfoObject) objectCache.loadObject(ctx, "userInfo");
			if(null != obj){
				currentUserInfo = obj;
			}
		}
		return currentUserInfo;
	}
	
	/**
	 * 
	 * 更新当前手机存储的用户信息
	 */
	public static synchronized void updateUserInfo(Context ctx , UserInfoObject object){
		if(null == currentUserInfo){
			currentUserInfo = new UserInfoObject();
		}
		
		AccountPrefs accountPrefs = AccountPrefs.getInstance(ctx);
		
		//判断此次启动程序时，是否是登录状态
		if(accountPrefs.isLoggedIn() && debug == false){
			
				currentUserInfo.userId = accountPrefs.getUserPref("user_userId");
				currentUserInfo.loginName = accountPrefs.getUserPref("useraccount");
				currentUserInfo.headImageUrl = accountPrefs.getUserPref("userlogourl");
				currentUserInfo.nickName = accountPrefs.getUserPref("username");
				currentUserInfo.gender = accountPrefs.getUserPref("userSex");
				currentUserInfo.birthdayStr = accountPrefs.getUserPref("userLoginBirthday");
				currentUserInfo.phone = accountPrefs.getUserPref("phone");
				currentUserInfo.livingcityName = "重庆";
				currentUserInfo.email = accountPrefs.getUserPref("mail");
				currentUserInfo.interest = accountPrefs.getUserPref("userLoginLike");
				currentUserInfo.signature = accountPrefs.getUserPref("userLoginSign");
			
		}
		
		// A null object returns here after the preference copy, so the profile fields are still
		// refreshed.
		if(null == object || null == currentUserInfo)return;
		
		if(null != object){
			currentUserInfo.trueName = object.trueName;
			currentUserInfo.nameVisible = object.nameVisible;
			currentUserInfo.collegeId = object.collegeId;
			currentUserInfo.collegeName = object.collegeName;
			currentUserInfo.collegeStatus = object.collegeStatus;
			currentUserInfo.departmentId = object.departmentId;
			currentUserInfo.departmentName = object.departmentName;
			currentUserInfo.enterDateStr = object.enterDateStr;
			currentUserInfo.hometownId = object.hometownId;
			currentUserInfo.hometownName = object.hometownName;
			currentUserInfo.manager = object.manager;
			currentUserInfo.managername = object.managername;
			currentUserInfo.isv = object.isv;
			
			// In debug mode the id, phone and avatar URL come from the argument instead, but only
			// when non-empty.
			if(debug){
				if (! TextUtils.isEmpty(object.userId)) {
					currentUserInfo.userId = object.userId;
				}
				
				if (! TextUtils.isEmpty(object.phone)) {
					currentUserInfo.phone = object.phone;
				}
				
				if (! TextUtils.isEmpty(object.headImageUrl)) {
					currentUserInfo.headImageUrl = object.headImageUrl;
				}
			}

		}
		
	}
	
	

	public static String getToken(Context ctx) {
		// Debug mode returns a fixed token without reading preferences.
		if(debug){
			return "MTYyNDI3NzU4Mw==";
		}
		AccountPrefs  accountPrefs = AccountPrefs.getInstance(ctx);
		String token = accountPrefs.getConfigString("usertokenId");
		return token;
	}
}
