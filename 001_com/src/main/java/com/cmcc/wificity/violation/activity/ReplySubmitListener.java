/*
 * When a chat child item asks for a reply, puts the input into reply mode. It stores the question
 * id as the parent post, sets replyMode to 1, prefills the sender-specific reply prefix, relabels
 * the button and forces the soft keyboard open.
 */
package com.cmcc.wificity.violation.activity;

import android.view.inputmethod.InputMethodManager;

import com.cmcc.wificity.violation.adapter.ChatExpandableAdapter;

/**
 * 聊天点击回复监听器
 *
 */
final class ReplySubmitListener implements ChatExpandableAdapter.OnChildItemListener {

	final CarDetailActivity activity;
	
	ReplySubmitListener(CarDetailActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onReply(String sender, String questionId) {
		activity.parentPostId = questionId;
		activity.placeholderText = "回复给" + sender + ":";
		activity.replyMode = 1;
		
		//获得焦点并将光标移到末尾
		activity.chatInput.setFocusable(true);
		// Focusability must be enabled first; otherwise requestFocus has no effect and the
		// keyboard would open without a focused input.
		activity.chatInput.setFocusableInTouchMode(true);
		activity.chatInput.requestFocus();
		activity.chatInput.setText(activity.placeholderText);
		// The selection is placed at the prefix length so that typing continues after the prefix
		// instead of before it.
		activity.chatInput.setSelection(activity.placeholderText.length());
		activity.chatButton.setText("回复");
		//强制显示虚拟键盘
		activity.inputMethodManager.showSoftInput(activity.chatInput, InputMethodManager.SHOW_FORCED);
	}

}
