/*
 * Opens the profile of a reply's author, using the same rule as for comments.
 */
package com.cmcc.wificity.bbs.activity;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.bbs.bean.ReplyBean;
import com.cmcc.wificity.bbs.util.LoginSession;

/**
 * 楼层回复点击监听
 *
 */
final class ReplyUserClickListener implements View.OnClickListener {
	final BBSActionDetailActivity.CommentAdapter adapter;
	private final ReplyBean reply;

	ReplyUserClickListener(BBSActionDetailActivity.CommentAdapter commentAdapter, ReplyBean repliduser) {
		adapter = commentAdapter;
		reply = repliduser;
	}

	@Override
	public void onClick(View v) {
		// Opens the user's own profile page with no extras when the logged-in user wrote the
		// reply.
		if (LoginSession.getInstance(adapter.activity).getUserId()
				.equals(reply.getUserid())) {
			Intent intent = new Intent(
					adapter.activity, BBSUserActivity.class);
			adapter.activity.startActivity(intent);
		} else {
			// Opens the other-user page for anyone else, passing their userid and username.
			Intent intent = new Intent(
					adapter.activity, BBSOtherUserActivity.class);
			intent.putExtra("userid", reply.getUserid());
			intent.putExtra("username", reply.getUsername());
			adapter.activity.startActivity(intent);
		}

	}

}
