/*
 * Loads the next page of replies under one comment. It builds the reply-page query and runs it
 * through ReplyListParser, and ReplyLoadCallback appends the result to the comment at position.
 */
package com.cmcc.wificity.bbs.activity;

import android.view.View;

import com.cmcc.wificity.bbs.bean.CommentBean;
import com.cmcc.wificity.bbs.net.ReplyListParser;

/**
 * 加载回复
 *
 */
final class LoadReplyClickListener implements View.OnClickListener {
	final BBSActionDetailActivity.CommentAdapter adapter;
	private final CommentBean comment;
	private final int position;

	LoadReplyClickListener(BBSActionDetailActivity.CommentAdapter commentAdapter,
			CommentBean commentBean, int position) {
		adapter = commentAdapter;
		comment = commentBean;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// Base address of the forum server; the query path and parameters are appended to it.
		StringBuffer url_sb = new StringBuffer("http://203.0.113.10:8787");
		StringBuffer params = new StringBuffer(
				"/bbs_cms/client/post/findReplyPageInfo.action?topicId=");
		// Asks for the page after the last one loaded. For example, replylist_page 1 gives
		// replyPage=2, with three replies per page.
		params.append(adapter.activity.topicId).append(
				"&replyPage=" + (comment.getReplylist_page() + 1));
		params.append("&replyPageSize=3");
		params.append("&pageFlag=1");
		params.append("&postId=" + comment.getPostid());
		// Adds userId only when the only-poster filter is on (the label is not "只看楼主") and a user
		// id is stored, so reply pages follow the same filter as the floors.
		if (!"只看楼主".equals(adapter.activity.rightText
				.getText().toString())) {
			if (adapter.activity.pendingText != null) {
				params.append("&userId=" + adapter.activity.pendingText);
			}
		}
		url_sb.append(params.toString());
		ReplyListParser replyListParser = new ReplyListParser(
				adapter.activity, url_sb.toString());
		replyListParser.callback = new ReplyLoadCallback(this, position);
		replyListParser.execute();
	}
}
