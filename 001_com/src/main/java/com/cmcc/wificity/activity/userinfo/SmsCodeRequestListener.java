/*
 * Handles the reply to an SMS code request in DynamicLoginActivity. OnStart cancels the activity's
 * countdown, then shows progress, and every outcome hides progress. A first element of "000000"
 * registers an SmsObserver with the activity's handler on the SMS content URI. Each known code
 * picks a toast message, shown for any non-null array of two or more elements.
 */
package com.cmcc.wificity.activity.userinfo;

import android.net.Uri;

import com.cmcc.wificity.lotteryticket.sms.SmsObserver;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;

/**
 * 获取验证码回调函数
 * 
 * @ClassName: SmsCodeRequestListener
 */
final class SmsCodeRequestListener implements AbstractWebLoadManager.OnWebLoadListener {
	final DynamicLoginActivity activity;
	
	SmsCodeRequestListener(DynamicLoginActivity dynamicLoginActivity) {
		activity = dynamicLoginActivity;
	}

	@Override
	public void OnCancel() {
		DynamicLoginActivity.hideProgress(activity);
	}

	@Override
	public void OnError(String error) {
		DynamicLoginActivity.hideProgress(activity);
	}

	@Override
	public void OnPaserComplete(Object obj) {
		String[] result = (String[])obj;
		DynamicLoginActivity.hideProgress(activity);
		if (result == null || result.length < 2) {
			NewToast.makeToast(activity.getApplicationContext(), "抱歉，请重新获取短信密码！", NewToast.SHOWTIME).show();
		} else {
			String showTxt = "抱歉，请重新获取短信密码！";
			if ("000000".equals(result[0])) {
				showTxt = "短信密码已发送，请查收！";
				// 监听短信数据库的变化
				activity.smsObserver = new SmsObserver(activity.handler);
				activity.getContentResolver().registerContentObserver(
						Uri.parse("content://sms/"), true, activity.smsObserver);
			}
			if ("203008".equals(result[0])) {
				showTxt = "手机已被绑定";
			}
			if ("203016".equals(result[0])) {
				showTxt = "抱歉，请重新获取短信密码！";
			}
			if ("203005".equals(result[0])) {
				showTxt = "非本地移动手机号";
			}

			if ("100001".equals(result[0])) {
				showTxt = "失败";
			}

			if ("100000".equals(result[0])) {
				showTxt = "其他错误";
			}

			if ("100099".equals(result[0])) {
				showTxt = "参数错误";
			}

			if ("100098".equals(result[0])) {
				showTxt = "参数为空";
			}

			NewToast.makeToast(activity.getApplicationContext(), showTxt, NewToast.SHOWTIME).show();
		}
	}

	@Override
	public void OnStart() {

		// The countdown is stopped before progress shows, so it is not left running while the
		// request is pending.
		DynamicLoginActivity.cancelCountdown(activity);// 计时停止
		DynamicLoginActivity.showProgress(activity);
	}
}
