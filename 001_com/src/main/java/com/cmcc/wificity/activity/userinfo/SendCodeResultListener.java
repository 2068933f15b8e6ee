/*
 * Handles the reply to an SMS code request from DynamicPhoneSendCodeActivity. Progress is shown on
 * start and hidden on every outcome. The result is a string array whose first element is a return
 * code. "000000" toasts that the code was sent and opens DynamicLoginActivity for a result with
 * the phone number; other codes choose the toast text.
 */
package com.cmcc.wificity.activity.userinfo;

import android.content.Intent;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;

/**
 * 获取验证码回调函数
 * 
 * @ClassName: SendCodeResultListener
 */
final class SendCodeResultListener implements AbstractWebLoadManager.OnWebLoadListener {

	final DynamicPhoneSendCodeActivity sendCodeActivity;

	SendCodeResultListener(
			DynamicPhoneSendCodeActivity dynamicPhoneSendCodeActivity) {
		sendCodeActivity = dynamicPhoneSendCodeActivity;
	}

	@Override
	public void OnCancel() {
		DynamicPhoneSendCodeActivity.hideProgress(sendCodeActivity);
	}

	@Override
	public void OnError(String error) {
		DynamicPhoneSendCodeActivity.hideProgress(sendCodeActivity);
	}

	@Override
	public void OnPaserComplete(Object obj) {
		String[] result = (String[]) obj;
		DynamicPhoneSendCodeActivity.hideProgress(sendCodeActivity);
		// Arrays shorter than two elements are rejected, though only the first element is read
		// below.
		if (result == null || result.length < 2) {
			NewToast.makeToast(sendCodeActivity.getApplicationContext(),
					"抱歉，请重新获取短信密码！", NewToast.SHOWTIME).show();
		} else {
			String showTxt = "抱歉，请重新获取短信密码！";
			if ("000000".equals(result[0])) {
				showTxt = "短信密码已发送，请查收！";
				NewToast.makeToast(sendCodeActivity.getApplicationContext(),
						showTxt, NewToast.SHOWTIME).show();
				Intent intent = new Intent(sendCodeActivity,
						DynamicLoginActivity.class);
				intent.putExtra("PhoneNumber", sendCodeActivity.phoneNumber);
				sendCodeActivity.startActivityForResult(intent,
						101);
				// Returning here skips the final toast, so only the sent message appears.
				return;
			}
			// These are independent ifs rather than else-if. The codes are distinct, so at most
			// one matches, and an unlisted code keeps the default retry text. For example,
			// "999999" shows the retry message.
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

			NewToast.makeToast(sendCodeActivity.getApplicationContext(),
					showTxt, NewToast.SHOWTIME).show();
		}
	}

	@Override
	public void OnStart() {

		DynamicPhoneSendCodeActivity.showProgress(sendCodeActivity);
	}
}
