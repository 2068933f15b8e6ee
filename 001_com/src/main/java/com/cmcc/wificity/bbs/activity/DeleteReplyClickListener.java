/*
 * Shows a confirmation dialog when a reply's delete control is clicked; cancel only closes it,
 * while confirm hands the reply to ConfirmDeleteReplyListener, which issues the delete.
 */
package com.cmcc.wificity.bbs.activity;

import android.app.AlertDialog;
import android.view.View;

import com.cmcc.wificity.bbs.bean.ReplyBean;

final class DeleteReplyClickListener implements View.OnClickListener {
	final BBSCommonDetailActivity.CommentAdapter adapter;
	private final ReplyBean reply;

	DeleteReplyClickListener(BBSCommonDetailActivity.CommentAdapter adapter, ReplyBean reply) {
		this.adapter = adapter;
		this.reply = reply;
	}

	@Override
	public final void onClick(View v) {

		// A new dialog is built on each click and bound to the adapter's activity, so no dialog
		// state carries over between clicks.
		android.app.AlertDialog.Builder builder = new AlertDialog.Builder(
				adapter.activity);
		builder.setTitle("提示");
		builder.setMessage("确定删除此评论?");
		builder.setNegativeButton("取消", new CancelDeleteReplyListener(this));
		builder.setPositiveButton("确定", new ConfirmDeleteReplyListener(this, reply));
		builder.show();
	}
}
