/*
 * Opens the user center page for the author of one reply. It uses the reply adapter's context and
 * the userId of the comment captured when the listener was built.
 */
package com.obvalin.universitycommunity;

import android.view.View;

import com.obvalin.universitycommunity.common.ImageHelper;
import com.obvalin.universitycommunity.model.CommentInfoObject;

final class UserClickListener implements View.OnClickListener {
	final BigPictureActivity.ReplyAdapter holder;

	/**
	 * The comment is fixed per listener, so each reply row needs its own instance.
	 */
	private final CommentInfoObject commentInfo;

	UserClickListener(BigPictureActivity.ReplyAdapter replyAdapter, CommentInfoObject item) {
		holder = replyAdapter;
		commentInfo = item;
	}

	@Override
	public final void onClick(View v) {
		ImageHelper.openUserCenter(holder.context, commentInfo.userId);
	}
}
