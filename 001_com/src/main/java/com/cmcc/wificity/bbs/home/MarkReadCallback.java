/*
 * Handles the reply to marking one message read. A non-empty response other than "0" counts as
 * success: the shared unread counter drops by one, and the tip and "tips" broadcast follow the
 * same zero rules as page loading. The row is then redrawn as read. Start, finish and failure do
 * nothing.
 */
package com.cmcc.wificity.bbs.home;

import android.content.Intent;
import android.text.TextUtils;

import com.cmcc.wificity.bbs.bean.PrivateMsgBean;
import com.cmcc.wificity.bbs.net.RequestHelper;

/**
 * 标记为已读请求的回调
 */
final class MarkReadCallback implements RequestHelper.RequestCallback {
	private final PrivateMsgBean message;
	final PrivateMsgFragment fragment;

	MarkReadCallback(PrivateMsgFragment fragment,PrivateMsgBean message) {
		this.fragment = fragment;
		this.message = message;
	}
	
	@Override
	public void onFinish() {
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onSuccess(Object result) {
		String flag = (String) result;
		if (!TextUtils.isEmpty(flag) && !"0".equals(flag)) {
			UserFragment.privmsgCount--;
			if (UserFragment.privmsgCount == 0) {
				if (fragment.stateListener != null) {
					fragment.stateListener.setTipVisible(4, false);
				}
				if (UserFragment.dynamicCount == 0) {
					fragment.getActivity().sendBroadcast(new Intent("tips"));
				}
			}
			message.setIsread("1");
			fragment.adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onFailure(String errorMessage) {
	}
}
