package com.cmcc.wificity.bbs.home;

import android.widget.Toast;

import com.cmcc.wificity.bbs.net.RequestHelper;
import com.cmcc.wificity.bbs.util.LoadingDialogHelper;

/**
 * 删除单条私信请求的回调: state "1" reloads the first page.
 */
final class DeleteMessageCallback implements RequestHelper.RequestCallback {
	final PrivateMsgFragment fragment;

	DeleteMessageCallback(PrivateMsgFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onStart() {
		LoadingDialogHelper.showLoading(fragment.getActivity(), "");
	}

	@Override
	public void onSuccess(Object result) {
		LoadingDialogHelper.dismissLoading();
		if ("1".equals(result)) {
			fragment.pageNumber = 1;
			fragment.adapter = null;
			fragment.messages = null;
			fragment.loadMessages();
		} else if (fragment.getActivity() != null) {
			Toast.makeText(fragment.getActivity(), "删除失败", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onFailure(String errorMessage) {
		LoadingDialogHelper.dismissLoading();
		if (null != errorMessage && null != fragment.getActivity()) {
			Toast.makeText(fragment.getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
		}
	}
}
