/*
 * Opens the profile of a reply's author on click, picking the own-profile screen or another user's
 * screen by comparing user ids.
 */
package com.cmcc.wificity.bbs.activity;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.bbs.bean.ReplyBean;
import com.cmcc.wificity.bbs.util.LoginSession;

final class ReplyAuthorClickListener implements View.OnClickListener {
	final BBSCommonDetailActivity.CommentViewHolder holder;
	private final ReplyBean reply;

	ReplyAuthorClickListener(BBSCommonDetailActivity.CommentViewHolder holder,
			ReplyBean reply) {
		this.holder = holder;
		this.reply = reply;
	}

	@Override
	public final void onClick(View v) {
		// The session user id must be non-null for equals; a match opens the own profile with no
		// extras, otherwise userid and username are passed along.
		if (LoginSession.getInstance(holder.activity)
				.getUserId().equals(reply.getUserid())) {
			Intent intent = new Intent(holder.activity,
					BBSUserActivity.class);
			holder.activity.startActivity(intent);
		} else {
			Intent intent = new Intent(holder.activity,
					BBSOtherUserActivity.class);
			intent.putExtra("userid", reply.getUserid());
			intent.putExtra("username", reply.getUsername());
			holder.activity.startActivity(intent);
		}
	}
}
