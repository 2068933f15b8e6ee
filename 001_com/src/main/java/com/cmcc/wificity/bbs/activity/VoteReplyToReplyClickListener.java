package com.cmcc.wificity.bbs.activity;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.cmcc.wificity.bbs.bean.ReplyBean;

/**
 * Reply to a reply: postText holds the parent comment's post id, and replyToPostId holds the reply
 * being answered.
 */
final class VoteReplyToReplyClickListener implements View.OnClickListener {
	
	private final String postId;
	private final ReplyBean bean;
	final BBSVoteDetailActivity.CommentAdapter adapter;

	VoteReplyToReplyClickListener(BBSVoteDetailActivity.CommentAdapter adapter, ReplyBean bean, String postId) {
		this.adapter = adapter;
		this.bean = bean;
		this.postId = postId;
	}

	@Override
	public void onClick(View v) {
		adapter.activity.postSubject = "回复给" + bean.getUsername() + ":";
		
		adapter.activity.postText = postId;
		
		adapter.activity.replyToPostId = bean.getPostid();
		
		adapter.activity.floorIndex = 1;
		
		adapter.activity.replyEdit.setText(adapter.activity.postSubject);
		adapter.activity.replyEdit.setSelection(adapter.activity.postSubject.length());
		adapter.activity.replyEdit.setTag(adapter.activity.postSubject.length() + "");
		adapter.activity.replyEdit.setFocusable(true);
		// Unlike a top-level reply, focus is requested here so the soft keyboard has a target.
		adapter.activity.replyEdit.setFocusableInTouchMode(true);
		adapter.activity.replyEdit.requestFocus();
		
		adapter.activity.inputMethodManager.showSoftInput(adapter.activity.replyEdit, InputMethodManager.SHOW_FORCED);
		
		BBSVoteDetailActivity.hideMoreView(adapter.activity);
	}
}
