/*
 * Opens the profile of a comment's author. If the logged-in user wrote the comment, it opens their
 * own page with no extras; otherwise it opens the other-user page with the author's id and name.
 */
package com.cmcc.wificity.bbs.activity;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.bbs.bean.CommentBean;
import com.cmcc.wificity.bbs.util.LoginSession;

/**
 * 评论点击监听
 *
 */
final class CommentUserClickListener implements View.OnClickListener {
	final BBSActionDetailActivity.CommentAdapter adapter;
	private final CommentBean comment;

	CommentUserClickListener(BBSActionDetailActivity.CommentAdapter commentAdapter,
			CommentBean commentBean) {
		adapter = commentAdapter;
		comment = commentBean;
	}

	@Override
	public void onClick(View v) {
		// The comparison calls equals on the session user id, so that id must be non-null here.
		if (LoginSession.getInstance(adapter.activity).getUserId()
				.equals(comment.getUserid())) {
			Intent intent = new Intent(
					adapter.activity, BBSUserActivity.class);
			adapter.activity.startActivity(intent);
		} else {
			Intent intent = new Intent(
					adapter.activity, BBSOtherUserActivity.class);
			intent.putExtra("userid", comment.getUserid());
			intent.putExtra("username", comment.getUsername());
			adapter.activity.startActivity(intent);
		}

	}

}
