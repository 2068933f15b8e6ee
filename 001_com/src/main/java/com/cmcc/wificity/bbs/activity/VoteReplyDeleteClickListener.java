package com.cmcc.wificity.bbs.activity;

import android.app.AlertDialog;
import android.view.View;

import com.cmcc.wificity.bbs.bean.ReplyBean;

final class VoteReplyDeleteClickListener implements View.OnClickListener {
	
	private final ReplyBean bean;
	final BBSVoteDetailActivity.CommentAdapter adapter;

	VoteReplyDeleteClickListener(BBSVoteDetailActivity.CommentAdapter adapter,
			ReplyBean bean) {
		this.adapter = adapter;
		this.bean = bean;
	}

	/**
	 * Deletion happens only after the user confirms in this dialog. Cancelling leaves the comment
	 * untouched.
	 */
	@Override
	public void onClick(View v) {
		android.app.AlertDialog.Builder builder = new AlertDialog.Builder(adapter.activity);
		builder.setTitle("提示");
		builder.setMessage("确定删除此评论?");
		builder.setNegativeButton("取消",  new DeleteCancelListener(this));
		// The confirm handler gets the reply bean directly.
		builder.setPositiveButton("确定",  new DeleteConfirmListener(this, bean));
		builder.show();
	}

}
