/*
 * Reports the outcome of a third-party account binding request to the user. The web loader drives
 * it: OnStart shows the set-password screen's loading dialog, and each later callback dismisses
 * it. On a parsed result it only shows a short toast and changes no other state.
 */
package com.cmcc.wificity.activity.userinfo;

import android.widget.Toast;

import com.cmcc.wificity.activity.bean.ThirdLoginBean;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

final class BindThirdLoginLoadListener implements AbstractWebLoadManager.OnWebLoadListener {

	final UserRegisterSetPasswordActivity activity;

	BindThirdLoginLoadListener(UserRegisterSetPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void OnError(String arg0) {

		activity.dismissLoadingDialog();
	}

	@Override
	public final void OnStart() {
		activity.showLoadingDialog();
	}

	@Override
	public final void OnCancel() {
		activity.dismissLoadingDialog();
	}

	@Override
	public final void OnPaserComplete(Object arg0) {
		// A null bean only closes the dialog and shows no toast. A result code of "000000" shows
		// the success toast. Any other code, including null, shows the failure toast.
		ThirdLoginBean trr = (ThirdLoginBean) arg0;
		activity.dismissLoadingDialog();

		if (trr != null) {

			if ("000000".equals(trr.getRetCode())) {

				Toast.makeText(activity.getApplicationContext(), "绑定成功",
						Toast.LENGTH_SHORT).show();

			} else {
				Toast.makeText(activity.getApplicationContext(), "绑定失败",
						Toast.LENGTH_SHORT).show();

			}

		}
	}

}
