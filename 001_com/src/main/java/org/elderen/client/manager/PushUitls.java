/*
 * Static helpers for push: bindAccount passes a device id and mobile number to
 * BindAndoridMobile.bind against the fixed endpoint sUrl, and startSevice starts the push
 * ServiceManager with the launcher icon set for notifications.
 */
package org.elderen.client.manager;

import android.content.Context;

import com.cmcc.wificity.R;

import org.elderen.client.ServiceManager;

public class PushUitls {
	
	protected static final String TAG = PushUitls.class.getSimpleName();
	
	public static final String sUrl = "http://203.0.113.10:17079/apimgt/service/api";

	public static void bindAccount(Context context  , String deviceId, String mobile) {
		BindAndoridMobile bindAndoridMobile = new BindAndoridMobile(sUrl);
		// Both callbacks are empty, so nothing here reacts to the bind result.
		bindAndoridMobile.setLoadListener(new AbstractManager.OnLoadListener<ReturnBean>() {

			@Override
			public void start() {

			}

			@Override
			public void end(ReturnBean data) {
			
			}
		});
		bindAndoridMobile.bind(context ,deviceId, mobile);
	}
	/**
	 * 开启推送服务
	 * 
	 * @param context
	 */
	public static void startSevice(Context context) {
		ServiceManager serviceManager = new ServiceManager(context);
		serviceManager.setNotificationIcon(R.drawable.ic_launcher_wicity);
		serviceManager.startService();
	}
}
