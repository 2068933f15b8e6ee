package com.cmcc.wificity.bbs.activity;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.bbs.bean.CommentBean;
import com.cmcc.wificity.bbs.util.LoginSession;

/**
 * Opens the profile of a comment's author: the own-profile screen for the logged-in user,
 * otherwise the other-user screen.
 */
final class VoteCommentAuthorClickListener implements View.OnClickListener {
	
	private final CommentBean bean;
	final BBSVoteDetailActivity.CommentAdapter adapter;

	VoteCommentAuthorClickListener(BBSVoteDetailActivity.CommentAdapter adapter, CommentBean bean) {
		this.adapter = adapter;
		this.bean = bean;
	}
	
	@Override
	public void onClick(View v) {
		String currentUserId = LoginSession.getInstance(adapter.activity).getUserId();
		// Your own profile needs no extras. Another user's screen gets the author's id and name.
		if(currentUserId.equals(bean.getUserid())){
			Intent intent = new Intent(adapter.activity, BBSUserActivity.class);
			adapter.activity.startActivity(intent);
		}else{
			Intent intent = new Intent(adapter.activity, BBSOtherUserActivity.class);
			intent.putExtra("userid", bean.getUserid());
			intent.putExtra("username", bean.getUsername());
			adapter.activity.startActivity(intent);
		}
	}

}
