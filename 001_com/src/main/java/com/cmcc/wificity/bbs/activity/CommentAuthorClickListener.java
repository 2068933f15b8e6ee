/*
 * Opens a profile screen for a comment's author on click, choosing the signed-in user's own page
 * or another user's page by comparing user ids.
 */
package com.cmcc.wificity.bbs.activity;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.bbs.bean.CommentBean;
import com.cmcc.wificity.bbs.util.LoginSession;

final class CommentAuthorClickListener implements View.OnClickListener {
	final BBSCommonDetailActivity.CommentViewHolder holder;
	private final CommentBean comment;

	CommentAuthorClickListener(BBSCommonDetailActivity.CommentViewHolder holder,
			CommentBean comment) {
		this.holder = holder;
		this.comment = comment;
	}

	@Override
	public final void onClick(View v) {
		// The session's user id is the receiver of equals, so it must be non-null here; a match
		// opens the own-profile screen with no extras, otherwise userid and username go to the
		// other-user screen.
		if (LoginSession.getInstance(holder.activity)
				.getUserId().equals(comment.getUserid())) {
			Intent intent = new Intent(holder.activity,
					BBSUserActivity.class);
			holder.activity.startActivity(intent);
		} else {
			Intent intent = new Intent(holder.activity,
					BBSOtherUserActivity.class);
			intent.putExtra("userid", comment.getUserid());
			intent.putExtra("username", comment.getUsername());
			holder.activity.startActivity(intent);
		}
	}
}
