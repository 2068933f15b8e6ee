/*
 * Routes the user to a live TV web page and then closes itself; all the work happens in onResume.
 * If WicityApplication.isFinishLogin is true, the screen closes at once. On a network whose type
 * name is "cmwap", it opens the fixed WAP address instead. Otherwise it requires a stored login
 * and phone number, joins the phone, the first non-loopback IP and the current time, URL-encodes
 * and lowercases them, and hands the result to BrowserWapActivity. Without a login it starts the
 * login screen but stays open, so the checks run again on the next resume.
 */
package com.cmcc.wificity.zyouxiandianshijiaofei;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import com.cmcc.wificity.R;
import com.cmcc.wificity.WicityApplication;
import com.cmcc.wificity.activity.BrowserWapActivity;
import com.cmcc.wificity.activity.WicityValidationLoginActivity;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.utils.WicityUtils;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;

public class LiveTVActivity extends BrowserWapActivity{
 	private LinearLayout contentLayout;
 	
 	String phone;
 	
    String wapUrl = "http://203.0.113.10/wap";
    String wapParamUrl = "http://203.0.113.10/wap?par=";
    String stznUrl = "http://203.0.113.20:18000/httpecd_csswww.broadcast.example/stzn";
    
    
	
	/**
	 * Back finishes the screen and reports the key as handled; every other key gets
	 * BrowserWapActivity's handling.
	 */
	@Override
	public boolean onKeyDown (int keyCode, KeyEvent event){     
    	boolean exitFlag =false;
         if (keyCode == KeyEvent.KEYCODE_BACK) {
        	 finish();
        	 exitFlag=true;
         }else{
        	 exitFlag=super.onKeyDown(keyCode, event);
         } 
         return exitFlag;
	}
	
	/**
	 * isFinishLogin is cleared here so that a true value left from earlier does not close this
	 * screen on its first onResume.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WicityApplication.getAppInstance().addActivity(this);
		contentLayout=(LinearLayout) findViewById(R.id.content);  
		WicityApplication.isFinishLogin = false;  
	}
	
	protected void onResume() {
		// The flag is reset before finishing, so it closes only one screen. Each early return
		// still calls super.onResume, which Android requires.
		if(WicityApplication.isFinishLogin){
		    WicityApplication.isFinishLogin = false;
		    finish();
		    super.onResume();
		    return;
		}
		
		String networkType = getNetworkType();
		// getNetworkType returns null when there is no active network, and that case counts as not
		// WAP.
		boolean netTypeIsWap = (networkType == null) ? false : networkType
				.equalsIgnoreCase("cmwap");
		if (netTypeIsWap) {
			WicityUtils.openUrl(this, wapUrl);
			finish();
			super.onResume();
			return;
		}
		
		boolean isLogin = PreferenceUtils.getInstance().getSettingBool("is_login", false);
		// Both is_login and a non-empty "phone" setting are needed; the phone goes into the field
		// used to build the URL below.
		if(isLogin ){
				if(null!=PreferenceUtils.getInstance().getSettingStr("phone", null)&&!"".equals(PreferenceUtils.getInstance().getSettingStr("phone", null))){
					phone = PreferenceUtils.getInstance().getSettingStr("phone", null);
				}else{
					NewToast.makeToast(getApplicationContext(),"没有获取到手机号，可能是您还没用绑定手机号码，请先绑定", NewToast.SHOWTIME).show();
					finish();
					super.onResume();
					return;
				}
	        }else{
	        	// The screen does not finish here, so when the user returns from the login screen,
	        	// onResume runs these checks again.
	        	NewToast.makeToast(getApplicationContext(),"您没有登录无法使用该业务，请登录！", NewToast.SHOWTIME).show();
	        	Intent intent = new Intent(LiveTVActivity.this,WicityValidationLoginActivity.class);
				startActivity(intent);
				super.onResume();
				return;
			}
		
		try {
			String stznSecretUrl = (new StringBuilder(String.valueOf(phone)))
					.append(",")
					.append(getLocalIpAddress()).append(",")
					.append(getLoginTimeString()).toString();
			
			stznSecretUrl = URLEncoder.encode(stznSecretUrl,"utf-8");
			// Lowercasing covers the hex escapes too, so "%2C" becomes "%2c" and "%3A" becomes
			// "%3a".
			stznSecretUrl = stznSecretUrl.toLowerCase();
			stznSecretUrl = wapParamUrl + stznSecretUrl;
			
			String title = getIntent().getStringExtra("businessname");
			// A missing or empty "businessname" extra falls back to the app name.
			if (title == null || "".equals(title)) {
				title = this.getText(R.string.app_name).toString();
			}
			
			Intent intent = new Intent(LiveTVActivity.this, BrowserWapActivity.class);
			intent.putExtra("StartWidgetUUID", stznSecretUrl);
			intent.putExtra("TITLE", title);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
			finish();
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onResume();
	}
	
    
    /**
     * 获取本机IP地址
     */
    public String getLocalIpAddress() {
        // Interfaces and their addresses are taken in enumeration order, and the first
        // non-loopback address found wins; it may be IPv4 or IPv6. The method returns null when no
        // such address exists or a SocketException occurs.
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements();) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                    	return inetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (SocketException ex) {
        }
        return null;
    }
    
    
    /**
     * 获取当前时间
     */
    public String getLoginTimeString() {
        // Gives the current time in the default time zone as 24-hour "yyyy-MM-dd HH:mm:ss". A new
        // formatter is built on each call, so no formatter state is shared.
        String logintime = "";
        Date dt = new Date(System.currentTimeMillis());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        logintime = sdf.format(dt);
        return logintime;
    }
    
	public String getNetworkType() {
		// "connectivity" is the value of Context.CONNECTIVITY_SERVICE. Returns null when no
		// network is active; otherwise returns the active network's type name.
		ConnectivityManager connectivity = (ConnectivityManager) this
				.getSystemService("connectivity");
		NetworkInfo info = connectivity.getActiveNetworkInfo();
		if (info == null)
			return null;
		return info.getTypeName();
	}
}
