/*
 * Deletes one message from its row: each listener holds that row's bean and passes only its
 * private-message id to the owning fragment's deleteMessage.
 */
package com.cmcc.wificity.bbs.home;

import android.view.View;

import com.cmcc.wificity.bbs.bean.PrivateMsgBean;

/**
 * 删除单个消息按钮监听器
 */
 final class DeleteMessageClickListener implements View.OnClickListener {
	private final PrivateMsgBean message;
	final PrivateMsgFragment.PrivateMsgAdapter adapter;
	DeleteMessageClickListener(PrivateMsgFragment.PrivateMsgAdapter adapter,PrivateMsgBean message) {
		this.adapter = adapter;
		this.message = message;
	}

	@Override
	public void onClick(View v) {
		adapter.owner.deleteMessage(message.getPrivmsgsId());
	}
}
