/*
 * Handles the reply to a verification-code request. When the result is "000000", it starts the
 * resend countdown and begins watching the SMS content provider so the code can be read
 * automatically. Whenever a reply arrives, the server's description is shown as a toast; a missing
 * reply shows a fixed failure text.
 */
package com.cmcc.wificity.zhifu;

import android.net.Uri;

import com.cmcc.wificity.lotteryticket.sms.SmsObserver;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.zhifu.bean.MessageBean;

/**
 * 发送验证码回调
 *
 */
final class HuafeiSendCodeListener implements AbstractWebLoadManager.OnWebLoadListener {

	final HuafeiZhiFuActivity activity;

	HuafeiSendCodeListener(HuafeiZhiFuActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void OnCancel() {
		activity.dismissProgress();
	}

	@Override
	public final void OnError(String message) {
		activity.dismissProgress();
		NewToast.makeToast(activity.getApplicationContext(), message,
				NewToast.SHOWTIME).show();
	}

	@Override
	public final void OnPaserComplete(Object obj) {
		MessageBean messageBean = (MessageBean) obj;
		activity.dismissProgress();
		if (messageBean != null) {
			if ("000000".equals(messageBean.getResult())) {
				HuafeiZhiFuActivity.startCountDown(activity);

				// Unregistering the previous observer first means repeated code requests leave
				// only one observer registered.
				if (activity.smsObserver != null) {
					activity.getContentResolver().unregisterContentObserver(
							activity.smsObserver);
				}
				activity.smsObserver = new SmsObserver(activity.handler);
				activity.getContentResolver().registerContentObserver(
						Uri.parse("content://sms/"), true,
						activity.smsObserver);
			}
			NewToast.makeToast(activity.getApplicationContext(),
					messageBean.getResultdesc(), NewToast.SHOWTIME).show();
		} else {
			NewToast.makeToast(activity.getApplicationContext(), "发送验证码失败",
					NewToast.SHOWTIME).show();
		}
	}

	@Override
	public final void OnStart() {
		activity.showProgress();
	}
}
