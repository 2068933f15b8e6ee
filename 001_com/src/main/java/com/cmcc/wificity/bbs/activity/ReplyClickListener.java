/*
 * Readies the vote-detail reply box to answer one comment. It stores a "reply to <user>:" prefix,
 * the comment's post id and a reset target, puts the prefix in the box with the cursor after it,
 * forces the keyboard up and hides the extra panel.
 */
package com.cmcc.wificity.bbs.activity;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.cmcc.wificity.bbs.bean.CommentBean;

final class ReplyClickListener implements View.OnClickListener {
	
	private final CommentBean bean;
	
	final BBSVoteDetailActivity.CommentAdapter adapter;

	ReplyClickListener(BBSVoteDetailActivity.CommentAdapter adapter, CommentBean bean) {
		this.adapter = adapter;
		
		this.bean = bean;
	}

	@Override
	public void onClick(View v) {
		adapter.activity.postSubject = "回复给" + bean.getUsername() + ":";
		
		// postText receives the comment's post id, not its text.
		adapter.activity.postText = bean.getPostid();
		
		adapter.activity.replyToPostId = "";
		
		adapter.activity.floorIndex = 1;
		
		adapter.activity.replyEdit.setText(adapter.activity.postSubject);
		adapter.activity.replyEdit.setSelection(adapter.activity.postSubject.length());
		// The tag holds the prefix length as text; for example, "8" for an eight-character prefix.
		adapter.activity.replyEdit.setTag(adapter.activity.postSubject.length() + "");
		adapter.activity.replyEdit.setFocusable(true);
		
		adapter.activity.inputMethodManager.showSoftInput(adapter.activity.replyEdit, InputMethodManager.SHOW_FORCED);
		
		BBSVoteDetailActivity.hideMoreView(adapter.activity);
	}
}
