/*
 * Handles the reply to deleting the selected messages. The server's response is compared with the
 * number of ids sent, and a match counts as success. On success the fragment is reset to a fresh
 * first page outside edit mode, the state listener and a broadcast are notified, and the list
 * reloads.
 */
package com.cmcc.wificity.bbs.home;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.cmcc.wificity.bbs.util.LoadingDialogHelper;
import com.cmcc.wificity.bbs.net.RequestHelper;

/**
 * 删除选中消息请求的回调
 */
final class DeleteMessagesCallback implements RequestHelper.RequestCallback {
	private final String ids;
	final PrivateMsgFragment fragment;
	DeleteMessagesCallback(PrivateMsgFragment fragment,String ids) {
		this.fragment = fragment;
		this.ids = ids;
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
		try {
			// The count comes from the comma-separated ids built for the request, e.g. ids "3,7,9"
			// give 3, so only the response "3" counts as success.
			int count = ids.split(",").length;
			if ((new StringBuilder(String.valueOf(count))).toString().equals(
					response)) {
				Toast.makeText(fragment.getActivity(), "", Toast.LENGTH_SHORT)
						.show();
				// 更新页面
				fragment.pageNumber = 1;
				fragment.adapter = null;
				fragment.messages = null;
				fragment.editMode = 0;
				// 重置全选框
				fragment.selectAllBox.setChecked(false);
				fragment.operateBar.setVisibility(View.GONE);
				if (fragment.stateListener != null) {
					fragment.stateListener.onEditModeChanged(true);
				}
				// The "msg" broadcast carries mode 0, matching the editMode reset above.
				Intent intent = new Intent("msg");
				intent.putExtra("mode", 0);
				fragment.getActivity().sendBroadcast(intent);
				fragment.loadMessages();
			} else {
				Toast.makeText(fragment.getActivity(), "", Toast.LENGTH_SHORT)
						.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	@Override
	public void onFailure(String errorMessage) {
		LoadingDialogHelper.dismissLoading();
		// Both checks guard the toast: a null message has nothing to show, and a detached fragment
		// has no activity to show it in.
		if (null != errorMessage
				&& null != fragment.getActivity()) {
			Toast.makeText(fragment.getActivity(),
					errorMessage, Toast.LENGTH_SHORT).show();
		}
	}
	
}
