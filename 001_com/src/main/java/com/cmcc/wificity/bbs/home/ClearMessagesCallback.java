/*
 * Handles the reply to the clear-all request, with a loading dialog shown from start until a reply
 * arrives. onSuccess treats one exact response value as success: it shows a toast and rebuilds the
 * list from page one. Any other response only shows a toast, and a failure just closes the dialog.
 */
package com.cmcc.wificity.bbs.home;

import android.widget.Toast;

import com.cmcc.wificity.bbs.util.LoadingDialogHelper;
import com.cmcc.wificity.bbs.net.RequestHelper;

/**
 * 全部清空请求的回调
 */
 final class ClearMessagesCallback implements RequestHelper.RequestCallback {
	final PrivateMsgFragment fragment;
	ClearMessagesCallback(PrivateMsgFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onFinish() {
	}

	@Override
	public void onStart() {
		LoadingDialogHelper.showLoading(fragment.getActivity(), "");
		
	}

	@Override
	public void onSuccess(Object result) {
		String response = (String) result;
		LoadingDialogHelper.dismissLoading();
		if ("".equals(response)) {
			Toast.makeText(fragment.getActivity(), "", Toast.LENGTH_SHORT)
					.show();
			// 更新页面
			fragment.pageNumber = 1;
			// Nulling both adapter and messages makes the next load callback create a fresh list
			// rather than append to the old one.
			fragment.adapter = null;
			fragment.messages = null;
			fragment.loadMessages();
		} else {
			Toast.makeText(fragment.getActivity(), "", Toast.LENGTH_SHORT)
					.show();
		}
		
	}

	@Override
	public void onFailure(String errorMessage) {
		LoadingDialogHelper.dismissLoading();
	}
	
}
