/*
 * Handles the reply of a third-party login request: on retCode "000000" the bean's result goes to
 * the launcher's handleThirdLoginResult, and on any other code a short toast saying that login
 * failed appears.
 */
package com.cmcc.wificity.activity;

import android.widget.Toast;

import com.cmcc.wificity.activity.bean.ThirdLoginBean;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

final class ThirdLoginResultListener implements AbstractWebLoadManager.OnWebLoadListener {
	ThirdLoginResultListener(WicityLauncherActivity launcherActivity) {
		this.activity = launcherActivity;
	}

	@Override
	public void OnCancel() {
	}

	@Override
	public void OnError(String errorMessage) {
	}

	@Override
	public void OnPaserComplete(Object result) {
		ThirdLoginBean loginBean = (ThirdLoginBean) result;
		if (loginBean != null) {
			if ("000000".equals(loginBean.getRetCode())) {
				this.activity.handleThirdLoginResult(loginBean
								.getResult());
				return;
			}

			// A null result, an error or a cancel shows nothing, so this toast covers only a
			// parsed reply with a failing code.
			Toast.makeText(this.activity.getApplicationContext(), "登录失败",
					Toast.LENGTH_SHORT).show();

		}
	}

	@Override
	public void OnStart() {
	}

	final WicityLauncherActivity activity;
}
