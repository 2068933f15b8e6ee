/*
 * Works with another installed app: it builds explicit intents that open that app's login screen
 * or its payment screen for an order, and reads that app's "base_config" preferences through a
 * package context. A single lazily created instance keeps the Context from the first call, and
 * later calls ignore their argument. Each read opens the preferences again, and if the package is
 * not installed the reads fall back to "" or false.
 */
package com.obvalin.wifipre.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 读取和wicity相同的preferences文件使用
 * 判断当前账号是否登录了wicity
 * 
 */
public final class WicityHelper {

    private Context context;

	private WicityHelper(Context context){
		this.context = context;
	}
	
    public static List<Activity> activities = new ArrayList<Activity>();

    private static WicityHelper instance;

    public static WicityHelper getInstance(Context context){
    	if(instance == null){
    		instance = new WicityHelper(context);
    	}
    	return instance;
    }
    
    public static Intent buildLoginIntent(){
        Intent intent = new Intent();
        // The component name is explicit, so the intent resolves only if that package and activity
        // exist on the device.
        intent.setClassName("com.cmcc.wificity", "com.cmcc.wificity.activity.WicityValidationLoginActivity");
        return intent;
    }
    public static Intent buildPayOrderIntent(String orderId){
    	Intent intent =new Intent();
    	intent.setClassName("com.cmcc.wificity", "com.cmcc.wificity.zhifu.ZhiFuXuanZeActivity");
    	intent.putExtra("ORDER_ID", orderId);
    	return intent;
    }
    
    private SharedPreferences openWicityPreferences(){
        SharedPreferences wicityPreferences = null;
        try {
            // CONTEXT_IGNORE_SECURITY asks for the package context without the usual security
            // checks. A missing package throws NameNotFoundException, which leaves the result
            // null.
            Context wicityContext = context.createPackageContext("com.cmcc.wificity",
                    Context.CONTEXT_IGNORE_SECURITY);

            wicityPreferences = wicityContext.getSharedPreferences(
                    "base_config", Context.MODE_WORLD_READABLE);

        } catch (PackageManager.NameNotFoundException e) {

            e.printStackTrace();
        }
        return wicityPreferences;
    }
    /**
     * 读取SharedPreferences的方式
     * @param key
     */
    public final String getPreferenceString(String key){
        SharedPreferences wicityPreferences = openWicityPreferences();
        if (wicityPreferences != null) {
            return wicityPreferences.getString(key,"");
        } else {
            return "";
        }
    }
    /**
     * 判断当前账号是否登录了wicity
     * @return
     */
    public final boolean isLoggedIn(){
        SharedPreferences wicityPreferences = openWicityPreferences();
        if (wicityPreferences != null) {
            return wicityPreferences.getBoolean("is_login", false);
        } else {
            return false;
        }

    }
    
}
