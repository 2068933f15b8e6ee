/*
 * Toggles a comment's praise: if already praised it calls cancelPraise, otherwise praise, each
 * time with type 0, the post id and the TextView given at construction.
 */
package com.cmcc.wificity.bbs.activity;

import android.view.View;
import android.widget.TextView;

import com.cmcc.wificity.bbs.bean.CommentBean;

final class PraiseToggleClickListener implements View.OnClickListener {
	final BBSCommonDetailActivity.CommentViewHolder holder;
	private final CommentBean comment;
	private final TextView view;

	PraiseToggleClickListener(BBSCommonDetailActivity.CommentViewHolder holder,
			CommentBean comment, TextView title) {
		this.holder = holder;
		this.comment = comment;
		this.view = title;
	}

	@Override
	public final void onClick(View v) {
		// The flag is only read here; this listener does not change it.
		if (comment.isPraised()) {
			holder.activity.cancelPraise(0,
					comment.getPostid(), view);
		} else {
			holder.activity.praise(0,
					comment.getPostid(), view);
		}
	}
}
