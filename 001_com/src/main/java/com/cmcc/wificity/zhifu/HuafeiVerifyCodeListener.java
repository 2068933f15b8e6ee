/*
 * Handles the reply to code verification. On result "000000" it saves the entered phone number and
 * starts the payment; otherwise it shows the server's description or a fixed failure text.
 * Progress is shown on start and hidden on every other callback.
 */
package com.cmcc.wificity.zhifu;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.zhifu.bean.MessageBean;

/**
 * 验证码校验回调
 *
 */
final class HuafeiVerifyCodeListener implements AbstractWebLoadManager.OnWebLoadListener {

	final HuafeiZhiFuActivity activity;

	HuafeiVerifyCodeListener(HuafeiZhiFuActivity activity) {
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
		if (messageBean != null
				&& "000000"
						.equals(messageBean.getResult())) {
			// The phone number is stored under "zhifu_mobile" before startPayment runs, so it is
			// saved even if the payment step later fails.
			PreferenceUtils
					.getInstance()
					.SetSettingString(
							"zhifu_mobile",
							activity.phoneEdit.getText().toString());
			activity.startPayment();
		} else if (messageBean != null) {
			NewToast.makeToast(activity.getApplicationContext(),
					messageBean.getResultdesc(), NewToast.SHOWTIME)
					.show();
		} else {
			// Reached only when no reply was parsed.
			NewToast.makeToast(activity.getApplicationContext(),
					"验证码校验失败", NewToast.SHOWTIME).show();
		}
	}

	@Override
	public final void OnStart() {
		activity.showProgress();
	}
}
