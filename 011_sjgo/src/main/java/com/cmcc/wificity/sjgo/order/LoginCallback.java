/*
 * Handles the parsed login response. The submit button is unclickable while the request runs and
 * becomes clickable again on every ending. Only result code "000000" goes on: it may show an
 * auto-registration toast, initializes LoginManager, starts its service and then calls
 * loadStoreId.
 */
package com.cmcc.wificity.sjgo.order;

import android.app.Activity;

import com.cmcc.wificity.sjgo.bean.LoginBean;
import com.cmcc.wificity.sjgo.utils.LoginManager;
import com.cylalix.afinal.callback.ParseCallback;

final class LoginCallback implements ParseCallback {
	final OrderFragment fragment;

	LoginCallback(OrderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void OnStart() {
		fragment.submitButton.setClickable(false);
	}

	@Override
	public void OnCancel() {
		fragment.submitButton.setClickable(true);
	}

	@Override
	public void OnError(String paramString) {
		fragment.submitButton.setClickable(true);
	}

	@Override
	public void OnPaserComplete(Object data) {
		LoginBean loginBean = (LoginBean) data;
		fragment.submitButton.setClickable(true);
		// A null bean or any other result code ends here silently, after the button is re-enabled.
		if (loginBean == null || !"000000".equals(loginBean.getResult_code())) {
			return;
		}
		if ("1".equals(loginBean.getPassword())) {// 密码为“1”表示系统已自动帮你注册了重庆城
			fragment.showToast("系统已自动帮您注册了重庆城，请查收注册短信。");
		}

		Activity activity = fragment.getActivity();
		LoginManager.init(fragment.getActivity());
		activity.startService(LoginManager.getServiceIntent());
		fragment.loadStoreId();
	}
}
