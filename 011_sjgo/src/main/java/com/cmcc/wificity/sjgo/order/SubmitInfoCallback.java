/*
 * Handles the parsed response of an info submission. The result is kept in lastResult whatever it
 * is. On a "200" code the dialog is dismissed if showing and statisticalPayTypeMsg continues the
 * flow. Any other outcome shows a failure toast and leaves the dialog open.
 */
package com.cmcc.wificity.sjgo.order;

import android.app.Dialog;

import com.cmcc.wificity.sjgo.common.ResultBean;
import com.cmcc.wificity.sjgo.utils.LoadingUtil;
import com.cylalix.afinal.callback.ParseCallback;

final class SubmitInfoCallback implements ParseCallback {
	final OrderFragment fragment;
	private final Dialog dialog;

	SubmitInfoCallback(OrderFragment fragment, Dialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}

	@Override
	public void OnCancel() {
		LoadingUtil.hide();
	}

	@Override
	public void OnError(String paramString) {
		LoadingUtil.hide();
		fragment.showToast("提交信息失败");
	}

	@Override
	public void OnPaserComplete(Object data) {
		// Stored before the code check, so lastResult also holds failed or null responses.
		fragment.lastResult = (ResultBean) data;
		LoadingUtil.hide();
		if (fragment.lastResult != null && "200".equals(fragment.lastResult.getResult_code())) {
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}
			fragment.statisticalPayTypeMsg();
		} else {
			fragment.showToast("提交信息失败");
		}
	}

	@Override
	public void OnStart() {
		LoadingUtil.show(fragment.getActivity());
	}
}
