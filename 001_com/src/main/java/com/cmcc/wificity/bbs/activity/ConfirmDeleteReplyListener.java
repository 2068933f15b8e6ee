/*
 * Positive-button handler of the reply delete dialog, which deletes the reply's post through the
 * detail activity.
 */
package com.cmcc.wificity.bbs.activity;

import android.content.DialogInterface;

import com.cmcc.wificity.bbs.bean.ReplyBean;

final class ConfirmDeleteReplyListener implements DialogInterface.OnClickListener {

	final DeleteReplyClickListener parent;
	private final ReplyBean reply;

	ConfirmDeleteReplyListener(DeleteReplyClickListener parent, ReplyBean reply) {
		this.parent = parent;
		this.reply = reply;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// -1 is passed where comment deletion passes the comment's list index.
		BBSCommonDetailActivity.deletePost(parent.adapter.activity, reply.getPostid(),
				-1);
	}
}
