/*
 * When the delete dialog is confirmed, asks the vote-detail screen, reached through the owning
 * listener's adapter, to delete the reply's post.
 */
package com.cmcc.wificity.bbs.activity;

import android.content.DialogInterface;

import com.cmcc.wificity.bbs.bean.ReplyBean;

final class DeleteConfirmListener implements DialogInterface.OnClickListener {

	/**
	 * The reply this dialog was built for; only its post id is used.
	 */
	private final ReplyBean bean;
	final VoteReplyDeleteClickListener owner;
	
	DeleteConfirmListener(VoteReplyDeleteClickListener owner, ReplyBean bean) {
		this.owner = owner;
		this.bean = bean;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		BBSVoteDetailActivity.deletePost(owner.adapter.activity, bean.getPostid(), -1);
	}
	
}
