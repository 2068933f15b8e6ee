/*
 * When the adapter reports an item, switches the chat input into reply mode. It records the
 * question id as the parent post, sets replyMode to 1, fills the input with a reply prefix naming
 * the sender, and relabels the chat button.
 */
package com.cmcc.wificity.violation.activity;

import android.view.inputmethod.InputMethodManager;

import com.cmcc.wificity.violation.adapter.ChatExpandableAdapter;

/**
 * 回复留言监听器
 *
 */
final class ReplyItemListener implements ChatExpandableAdapter.ReportListener {

	final CarDetailActivity activity;
	
	ReplyItemListener(CarDetailActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onReport(String sender, String questionId) {
		activity.parentPostId = questionId;
		activity.placeholderText = "回复给" + sender + ":";
		activity.replyMode = 1;
		
		//获得焦点并将光标移到末尾
		activity.chatInput.setFocusable(true);
		// The focus flags are set before requestFocus, which does nothing on a view that is not
		// focusable.
		activity.chatInput.setFocusableInTouchMode(true);
		activity.chatInput.requestFocus();
		activity.chatInput.setText(activity.placeholderText);
		// The cursor goes after the prefix; for sender "ab" the prefix is 6 characters, so the
		// selection lands at 6.
		activity.chatInput.setSelection(activity.placeholderText.length());
		activity.chatButton.setText("回复");
		//强制显示虚拟键盘
		activity.inputMethodManager.showSoftInput(activity.chatInput, InputMethodManager.SHOW_FORCED);
	}

}
