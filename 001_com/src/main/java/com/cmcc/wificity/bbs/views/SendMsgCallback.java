/*
 * Handles the result of sending a private message: shows the shared loading dialog over the
 * dialog's activity when the request starts, and hides it on success, error or finish.
 */
package com.cmcc.wificity.bbs.views;

import android.widget.Toast;

import com.cmcc.wificity.bbs.util.LoadingDialogHelper;
import com.cmcc.wificity.bbs.net.RequestHelper;

final class SendMsgCallback implements RequestHelper.RequestCallback {
	final SendPrivateMsgDialog dialog;

	SendMsgCallback(SendPrivateMsgDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onStart() {
		LoadingDialogHelper.showLoading(dialog.activity);
	}

	@Override
	public final void onSuccess(Object object) {
		String num = (String) object;
		LoadingDialogHelper.dismissLoading();
		// The result is a code string. "0" means sent: a toast is shown and the dialog closes. "2"
		// means the recipient has turned off private messages. Any other value means the send
		// failed. In both of these cases the dialog stays open.
		if ("0".equals(num)) {
			Toast.makeText(dialog.activity, "发送成功", Toast.LENGTH_SHORT).show();
			dialog.dismiss();
		}
		else if ("2".equals(num)) {
			Toast.makeText(dialog.activity, "对方已关闭私信", Toast.LENGTH_SHORT).show();
		}
		else {
			Toast.makeText(dialog.activity, "发送失败", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public final void onError(String message) {
		LoadingDialogHelper.dismissLoading();
	}

	@Override
	public final void onFinish() {
		LoadingDialogHelper.dismissLoading();
	}
}
