/*
 * Opens a full-screen dialog for replying to the message's sender, using the sender's user id and
 * nickname, unless the row's type is "2", which gets a toast instead.
 */
package com.cmcc.wificity.bbs.home;

import android.view.View;
import android.widget.Toast;

import com.cmcc.wificity.bbs.bean.PrivateMsgBean;
import com.cmcc.wificity.bbs.views.SendPrivateMsgDialog;

/**
 * 回复单个消息按钮监听器
 */
 final class ReplyClickListener implements View.OnClickListener {
	private final PrivateMsgBean message;
	/**
	 * Message type passed in by the adapter; only "2" blocks replying.
	 */
	private final String type;
	final PrivateMsgFragment.PrivateMsgAdapter adapter;
	ReplyClickListener(PrivateMsgFragment.PrivateMsgAdapter adapter,String type,PrivateMsgBean message) {
		this.adapter =adapter;
		this.type = type;
		this.message = message;
	}

	@Override
	public void onClick(View v) {
		// 回复
		if ("2".equals(type)) {
			Toast.makeText(adapter.owner.getActivity(), "不能回复系统消息", Toast.LENGTH_SHORT).show();
		} else {
			new SendPrivateMsgDialog(adapter.owner.getActivity(), message
					.getPrivmsgsFromUserid(), message
					.getPrivmsgsFromUserNickname()).showFullScreen();
		}

	}
}
